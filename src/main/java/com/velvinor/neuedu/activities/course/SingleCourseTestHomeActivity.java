/*
 * Fills the test home screen from intent extras read in handleIntent: paper id, status, question
 * count and chapter name. Status picks the start button's text and whether the result button
 * shows. Starting fetches the paper's questions and forwards them with the paper id and a status
 * to the question screen. The result button opens the score screen instead, and both paths close
 * this screen.
 */
package com.velvinor.neuedu.activities.course;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.SingleCourseStartTestResponse;
import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 课程测试首页: names a section's test paper and its question count, and starts, continues or
 * retakes it, or opens the result of a finished one. paperStatus: 0 not answered, 1 answered in
 * part, 2 finished.
 */
public class SingleCourseTestHomeActivity extends BaseActivity {

    TextView btnStartTest;
    TextView btnSeeAnalysis;

    private int paperId;
    private int paperStatus;
    private int questionQuantity;
    private String chapterName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_course_test_home);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvChapterName = findViewById(R.id.tv_chapter_name);
        TextView tvQuestionQuantity = findViewById(R.id.tv_question_quantity);
        btnStartTest = findViewById(R.id.btn_start_test);
        btnSeeAnalysis = findViewById(R.id.btn_see_analysis);
        // Course tests keep no wrong-question collection.
        findViewById(R.id.btn_mistakes_collection).setVisibility(View.GONE);

        tvTitle.setText("课程测试");
        // The fields were filled by handleIntent; a missing chapter name leaves the label empty.
        tvChapterName.setText(chapterName);
        tvQuestionQuantity.setText("共" + questionQuantity + "道题");
        // Status 2 offers a retake and shows the result button; any other value hides it, with 1
        // reading "continue" and every other value "start".
        if (paperStatus == 2) {
            btnStartTest.setText("重新测试");
            btnSeeAnalysis.setVisibility(View.VISIBLE);
        } else {
            btnStartTest.setText(paperStatus == 1 ? "继续测试" : "开始测试");
            btnSeeAnalysis.setVisibility(View.GONE);
        }

        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        btnStartTest.setOnClickListener(v -> startTest());
        btnSeeAnalysis.setOnClickListener(v -> {
            //查看测试结果与解析
            Intent intent = new Intent();
            intent.setClass(this, SingleCourseTestFinishedActivity.class);
            intent.putExtra("paperId", paperId);
            startActivity(intent);
            // finish keeps this screen off the back stack, so going back from the results skips
            // it.
            finish();
        });
    }

    /**
     * Loads the paper's questions (with the answers given so far) and opens the question screen.
     * A finished paper is opened as a retake (status 3), which clears the old answers there.
     */
    private void startTest() {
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
                    Intent intent = new Intent();
                    intent.setClass(SingleCourseTestHomeActivity.this, SingleCourseTestQuestionActivity.class);
                    intent.putExtra("questions", JSON.toJSONString(resp.getData()));
                    // E.g. status 2 goes as 3, while 0 and 1 pass through unchanged.
                    intent.putExtra("paperStatus", paperStatus == 2 ? 3 : paperStatus);
                    // Always opens at the first question, even when continuing a partly answered
                    // paper.
                    intent.putExtra("questionIndex", 0);
                    intent.putExtra("paperId", paperId);
                    startActivity(intent);
                    finish();
                } else {
                    showMsg(resp.getMsg());
                }
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {
        paperId = intent.getIntExtra("paperId", 0);
        // Defaults are 0, which reads as not answered.
        paperStatus = intent.getIntExtra("paperStatus", 0);
        questionQuantity = intent.getIntExtra("questionQuantity", 0);
        chapterName = intent.getStringExtra("chapterName");
    }

    @Override
    protected void onDestroy() {
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
