/*
 * Shows the score of a finished course test paper whose id comes from the intent. onCreate
 * requests the paper's questions, and isRight marks each one by comparing its answer with the
 * letters of its right options. The counts fill the right, wrong and rate labels. The loaded list
 * is kept for the analysis button, which serializes it to JSON.
 */
package com.velvinor.neuedu.activities.course;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.SingleCourseStartTestResponse;
import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 课程测试结果: loads the finished paper's questions with the user's answers, counts the right
 * and wrong ones, and opens the question screen in analysis mode (status 2).
 */
public class SingleCourseTestFinishedActivity extends BaseActivity {

    /**
     * Letter for each option position: position 0 is A, 1 is B, up to 6 as G.
     */
    private static final String[] optionIndex = new String[]{"A", "B", "C", "D", "E", "F", "G"};

    TextView tvRightRate;
    TextView tvTrue;
    TextView tvError;

    private int paperId;
    /**
     * Empty until the response arrives, so tapping analysis before then sends an empty JSON array.
     */
    List<SingleCourseStartTestResponse.DataBean> questions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_course_test_finished);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("课程测试");
        tvRightRate = findViewById(R.id.tv_right_rate);
        tvTrue = findViewById(R.id.tv_true);
        tvError = findViewById(R.id.tv_error);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_analysis).setOnClickListener(v -> {
            //查看解析
            Intent intent = new Intent();
            intent.setClass(this, SingleCourseTestQuestionActivity.class);
            // Questions travel as one JSON string extra rather than as parcelled objects.
            intent.putExtra("questions", JSON.toJSONString(questions));
            intent.putExtra("paperStatus", 2);
            intent.putExtra("questionIndex", 0);
            intent.putExtra("paperId", paperId);
            startActivity(intent);
        });
        initResult();
    }

    private void initResult() {
        showProgress();
        String url = Urls.doGetCourseTestQuestionListUrl(paperId, NeuEduApplication.getUser_2().getToken());
        Log.e("17doit.com", "course test request");
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("17doit.com", response);
                hideProgress();
                SingleCourseStartTestResponse resp = parseJson(response, SingleCourseStartTestResponse.class);
                if (resp.getCode() == 200) {
                    questions = resp.getData();
                    int right = 0;
                    for (SingleCourseStartTestResponse.DataBean question : questions) {
                        if (isRight(question)) {
                            right++;
                        }
                    }
                    tvTrue.setText("答对 " + right + " 题");
                    tvError.setText("答错 " + (questions.size() - right) + " 题");
                    // Whole percent, truncated: 7 right of 9 gives 700 / 9 = 77; a paper with no
                    // questions shows 0 instead of dividing by zero.
                    tvRightRate.setText("正确率 " + (questions.size() == 0 ? 0 : right * 100 / questions.size()) + "%");
                } else {
                    showMsg(resp.getMsg());
                }
            }
        });
    }

    /**
     * A question counts as right when its answer letters are exactly the letters of its right
     * options, in option order (the way the question screen writes them).
     */
    private boolean isRight(SingleCourseStartTestResponse.DataBean question) {
        // E.g. right options at positions 0 and 2 build "AC", which must equal answerContent
        // exactly, so "CA" or "ac" counts as wrong.
        String rightOptions = "";
        for (int i = 0; i < question.getOptionVoList().size(); i++) {
            if (question.getOptionVoList().get(i).getIsRight() == 1) {
                rightOptions = rightOptions + optionIndex[i];
            }
        }
        // Comparing from rightOptions means a null answerContent gives false instead of throwing.
        return rightOptions.equals(question.getAnswerContent());
    }

    @Override
    protected void handleIntent(Intent intent) {
        // 0 when the extra is absent.
        paperId = intent.getIntExtra("paperId", 0);
    }

    @Override
    protected void onDestroy() {
        // Cancels the tagged result request so its callback does not update a destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
