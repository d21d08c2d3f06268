/*
 * Shows the graded result of a finished real exam. It reads paperId and questionBankUserPaperId
 * from the launching intent and requests that paper's results. The reply refills the shared
 * questions list behind the answer-card grid and sets the correct, wrong, given-up, score,
 * accuracy and duration texts. Tapping a grid cell or the analysis button opens
 * ExaminationRealQuestionActivity with paperStatus 2, a start index and the whole list as JSON.
 * The request runs only for a stored user with a non-blank token; otherwise the login screen
 * opens.
 */
package com.velvinor.neuedu.activities.examination.real;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.activities.examination.adapter.ExaminationCardFinishAdapter;
import com.velvinor.neuedu.activities.examination.bean.ExaminationRealFinishedBean;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.utils.DateUtils;
import com.velvinor.neuedu.utils.Tools;
import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ExamiationRealFinishedActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gv_answer)
    GridView gv_answer;
    @BindView(R.id.tv_true)
    TextView tv_true;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.tv_give_up)
    TextView tv_give_up;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_time)
    TextView tv_time;





    /**
     * Fetched again from NeuEduApplication on each initQuestions call; only its token is used
     * here.
     */
    UserBean userBean;

    /**
     * Set by handleIntent, 0 when the extra is absent; sent both in the result request and in
     * every launch of the question screen.
     */
    private int paperId;

    private ExaminationCardFinishAdapter examinationCardFinishAdapter;
    /**
     * Sent in the result request to pick the user's answered copy of the paper; 0 when the intent
     * lacks it.
     */
    private int questionBankUserPaperId;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place and the adapter
     * notified; assigning a new list would leave the grid showing the old one.
     */
    List<ExaminationRealFinishedBean.DataDTO.AnswerVoListDTO> questions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_examination_real_finish);
        // Binding has to come before initView, which uses tvTitle and gv_answer at once and would
        // otherwise hit null fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("考试");

        // The adapter starts over the still-empty list, so the grid is blank until the result
        // response fills it.
        examinationCardFinishAdapter = new ExaminationCardFinishAdapter(this, questions);
        gv_answer.setAdapter(examinationCardFinishAdapter);

        initQuestions();
        gv_answer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is zero-based and matches the list index, so tapping the third
                // cell opens the question at index 2.
                Intent intent = new Intent();
                intent.setClass(ExamiationRealFinishedActivity.this, ExaminationRealQuestionActivity.class);
                intent.putExtra("paperId", paperId);
                intent.putExtra("paperStatus", 2);
                intent.putExtra("questionIndex", position);
                // The full list travels as a JSON string, so the question screen gets the same
                // items, including the questionIndex numbers set after loading.
                intent.putExtra("questions", JSON.toJSONString(questions));
                ExamiationRealFinishedActivity.this.startActivity(intent);

            }
        });

    }

    /**
     * 请求题目
     */
    private void initQuestions() {
        userBean = NeuEduApplication.getUser_2();
        if (userBean != null && !Tools.isBlank(userBean.getToken())) {
            showProgress();
            String completeUrl = Urls.doGetExamineviewResultUrl(paperId, userBean.getToken(), questionBankUserPaperId);
            OkHttpUtils.get().tag(this).url(completeUrl).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure only the progress indicator is hidden; the list and the figures
                    // keep whatever they showed before.
                    hideProgress();
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("exam-app.example", response);

                    ExaminationRealFinishedBean questionListResponse = parseJson(response, ExaminationRealFinishedBean.class);
                    if (questionListResponse.getCode() == 200) {
                        // Clearing first keeps a repeated load from appending duplicates to the
                        // grid.
                        questions.clear();
                        questions.addAll(questionListResponse.getData().getAnswerVoList());
                        //设置question
                        for (int i = 0; i < questions.size(); i++) {
                            ExaminationRealFinishedBean.DataDTO.AnswerVoListDTO questionBean = questions.get(i);
                            // Display numbers are one-based: the item at index 0 gets 1 and the
                            // item at index 4 gets 5.
                            questionBean.setQuestionIndex(i + 1);
                        }
                        examinationCardFinishAdapter.notifyDataSetChanged();
                        // These counts come from the server's paper summary, not from counting the
                        // list items.
                        tv_true.setText("正确" + " " + " " + questionListResponse.getData().getPaperInfo().getAnswerTotal());
                        tv_error.setText("错误" + " " + " " + questionListResponse.getData().getPaperInfo().getWrongAnswerTotal());
                        tv_give_up.setText("弃答" + " " + " " + questionListResponse.getData().getPaperInfo().getGiveUpTotal());
                        tv_score.setText(questionListResponse.getData().getPaperInfo().getExamScore() + "分");
                        // Integer percentage of correct answers over all questions, truncated: 7
                        // correct of 9 gives 700 / 9 = 77%. An empty answer list shows 0%.
                        int answerCount = questionListResponse.getData().getAnswerVoList().size();
                        tv_right.setText("正确率" + "\n" + (answerCount == 0 ? 0 : questionListResponse.getData().getPaperInfo().getAnswerTotal() * 100 / answerCount) + "%");
                        // The duration covers the paper's create time up to its answer end time,
                        // formatted by DateUtils.getExamineTime.
                        tv_time.setText("答题时长" + "\n" + DateUtils.getExamineTime(questionListResponse.getData().getPaperInfo().getCreateTime(), questionListResponse.getData().getPaperInfo().getAnswerEndTime()));

                    } else {
                        // On a non-200 code the server's message is shown and the list and figures
                        // stay unchanged.
                        showMsg(questionListResponse.getMsg());
                    }
                    // Reached on both branches, so the progress indicator closes whether or not
                    // the code was 200.
                    hideProgress();
                }

            });
        } else {
            // Without a user or token no request is sent and this screen stays open behind the
            // login screen with an empty grid.
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        paperId = intent.getIntExtra("paperId", 0);
        questionBankUserPaperId = intent.getIntExtra("questionBankUserPaperId",0);
    }

    @OnClick({R.id.tv_analysis, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.tv_analysis:
                Intent intent = new Intent();
                intent.setClass(this, ExaminationRealQuestionActivity.class);
                intent.putExtra("paperId", paperId);
                intent.putExtra("paperStatus", 2);
                // The analysis button always opens the first question, index 0, unlike a grid tap,
                // which opens the tapped one.
                intent.putExtra("questionIndex", 0);
                intent.putExtra("questions", JSON.toJSONString(questions));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        super.showMsg(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press finishes the screen and returns true, so the event is consumed and
        // super is not called; other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
