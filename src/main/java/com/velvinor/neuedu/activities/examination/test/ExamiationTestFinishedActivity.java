/*
 * Loads the result of one finished practice paper from the server and shows it: the numbers of
 * correct, wrong and given-up answers, the accuracy, and an answer card grid. handleIntent
 * supplies paperId and questionBankUserPaperId. onCreate wires the views and the card adapter,
 * then initQuestions sends the request with the signed-in user's token, or opens the login screen
 * when there is no token. The response refills the list the adapter already holds. The card and
 * the analysis link both go through showAnalysis, which opens the question screen in finished mode
 * at a chosen question.
 */
package com.velvinor.neuedu.activities.examination.test;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.activities.examination.adapter.ExaminationCardFinishAdapter;
import com.velvinor.neuedu.activities.examination.bean.ExaminationRealFinishedBean;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.utils.Tools;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 练习结果：按 paperId 和 questionBankUserPaperId 取答题结果，显示对/错/弃答数、正确率和答题卡，
 * 点题号或“查看解析”进入该份练习的解析。
 */
public class ExamiationTestFinishedActivity extends BaseActivity {

    TextView tvTrue;
    TextView tvError;
    TextView tvGiveUp;
    TextView tvRight;
    GridView gvAnswer;

    UserBean userBean;

    private int paperId;

    private int questionBankUserPaperId;

    private ExaminationCardFinishAdapter examinationCardFinishAdapter;

    /**
     * Shared with examinationCardFinishAdapter, which is built before the request. The response
     * only clears and refills this same list object, so the adapter always reads the current
     * answers.
     */
    List<ExaminationRealFinishedBean.DataDTO.AnswerVoListDTO> questions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examiation_test_finished);
        tvTrue = findViewById(R.id.tv_true);
        tvError = findViewById(R.id.tv_error);
        tvGiveUp = findViewById(R.id.tv_give_up);
        tvRight = findViewById(R.id.tv_right);
        gvAnswer = findViewById(R.id.gv_answer);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        // The analysis link always starts at index 0. A card tap passes its own 0-based grid
        // position instead.
        findViewById(R.id.tv_analysis).setOnClickListener(v -> showAnalysis(0));

        examinationCardFinishAdapter = new ExaminationCardFinishAdapter(this, questions);
        gvAnswer.setAdapter(examinationCardFinishAdapter);
        gvAnswer.setOnItemClickListener((parent, view, position, id) -> showAnalysis(position));

        initQuestions();
    }

    /**
     * 请求答题结果
     */
    private void initQuestions() {
        userBean = NeuEduApplication.getUser_2();
        // A missing user or a blank token skips the request and opens LoginActivity instead. This
        // screen stays behind it with its empty counts.
        if (userBean != null && !Tools.isBlank(userBean.getToken())) {
            showProgress();
            String url = Urls.doGetExamineviewResultUrl(paperId, userBean.getToken(), questionBankUserPaperId);
            OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    hideProgress();
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("17doit.com", response);
                    ExaminationRealFinishedBean result = parseJson(response, ExaminationRealFinishedBean.class);
                    if (result.getCode() == 200) {
                        questions.clear();
                        questions.addAll(result.getData().getAnswerVoList());
                        // Numbers the answers from 1 in response order, so the first answer gets 1
                        // and the tenth gets 10.
                        for (int i = 0; i < questions.size(); i++) {
                            questions.get(i).setQuestionIndex(i + 1);
                        }
                        examinationCardFinishAdapter.notifyDataSetChanged();
                        ExaminationRealFinishedBean.DataDTO.PaperInfoDTO paperInfo = result.getData().getPaperInfo();
                        tvTrue.setText("正确" + "\n" + paperInfo.getAnswerTotal());
                        tvError.setText("错误" + "\n" + paperInfo.getWrongAnswerTotal());
                        tvGiveUp.setText("弃答" + "\n" + paperInfo.getGiveUpTotal());
                        // Accuracy is the correct count times 100 divided by the number of answers
                        // returned; for example, 8 of 10 shows 80%. An empty list shows 0 instead
                        // of dividing by zero.
                        tvRight.setText("正确率" + "\n" + (questions.size() == 0 ? 0 : paperInfo.getAnswerTotal() * 100 / questions.size()) + "%");
                    } else {
                        showMsg(result.getMsg());
                    }
                    // Runs after both the success path and the error-message path. onError also
                    // hides the progress indicator but shows no message.
                    hideProgress();
                }
            });
        } else {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 解析：以已完成状态（2）打开这份练习，从第 index 题看起
     */
    private void showAnalysis(int index) {
        Intent intent = new Intent();
        intent.setClass(this, ExaminationTestQuestionActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("paperStatus", 2);
        intent.putExtra("questionIndex", index);
        // The question screen loads the paper from this URL, built from the same paperId, token
        // and questionBankUserPaperId as the result request.
        intent.putExtra("url", Urls.doGetExamineTestQuestionListUrl(paperId, userBean.getToken(), questionBankUserPaperId));
        startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Both ids default to 0 when an extra is missing, and that 0 then goes into both request
        // URLs.
        paperId = intent.getIntExtra("paperId", 0);
        questionBankUserPaperId = intent.getIntExtra("questionBankUserPaperId", 0);
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests started with tag(this), so no callback writes to the views after
        // the screen is gone.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
