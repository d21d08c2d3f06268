/*
 * Shows a start screen for one test paper, filled from the launching Intent, and sends the user on
 * to answering, to the answer analysis, or to the paper's wrong questions. handleIntent copies the
 * extras into fields. initView turns paperStatus and continueState into which buttons show and
 * what the start button says. onClick dispatches each button. Starting a test first checks for a
 * user with a non-blank token, then builds a question-list url and hands it to
 * ExaminationTestQuestionActivity, together with paperId and a status.
 */
package com.velvinor.neuedu.activities.examination.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.utils.CommonNetUtils;
import com.velvinor.neuedu.utils.Tools;

/**
 * 在线考试-考试首页
 */
public class ExaminationTestHomeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_chapter_name)
    TextView tvChaperName;

    @BindView(R.id.tv_question_quantity)
    TextView tvQuestionQuantity;

    @BindView(R.id.btn_see_analysis)
    TextView btnSeeAnalysis;

    @BindView(R.id.btn_start_test)
    TextView btnStartTest;

    @BindView(R.id.btn_mistakes_collection)
    TextView btnMistakesCollection;

    private int paperId; //试卷Id

    private int questionBankUserPaperId; //用户试题Id

    private int questionQuantity; //考试题目数量

    private String chapterName; //试卷名字

    /**
     * A value of 2 switches this screen to its analysis layout and is sent on as 3 when a test
     * starts; any other value is sent on unchanged.
     */
    private int paperStatus;

    UserBean userBean;
    /**
     * Set by startTest just before it goes into the Intent; the mistakes-collection path builds
     * its own local url instead.
     */
    String url;

    /**
     * Only consulted when paperStatus is not 2, to choose between the two start labels.
     */
    boolean continueState;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_course_test_home);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Reads the fields filled by handleIntent; a missing extra leaves the count at 0 and the
     * chapter name null.
     */
    private void initView() {
        tvTitle.setText("练习");
        tvChaperName.setText(this.chapterName);
        tvQuestionQuantity.setText("共" + this.questionQuantity + "道题");

        // Status 2 shows the analysis button and hides the mistakes button; any other status does
        // the reverse, and only then does continueState pick the start label.
        if (paperStatus == 2) {
            btnSeeAnalysis.setVisibility(View.VISIBLE);
            btnMistakesCollection.setVisibility(View.GONE);
            btnStartTest.setText("重新答题");

        } else {
            if (continueState) {
                btnStartTest.setText("继续答题");
            } else {
                btnStartTest.setText("开始答题");
            }

            btnSeeAnalysis.setVisibility(View.GONE);
            btnMistakesCollection.setVisibility(View.VISIBLE);

        }


    }



    @OnClick({R.id.btn_back, R.id.btn_start_test, R.id.btn_see_analysis,R.id.btn_mistakes_collection})
    public void onClick(View v) {
        // Back and analysis always close this screen, and start closes it only when a user is
        // logged in; the mistakes button leaves it open beneath the screen it launches.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_start_test:
                startTest();
                break;
            case R.id.btn_see_analysis:
                //查看解析
                Intent intent = new Intent();
                // Passes both paperId and questionBankUserPaperId, then finishes this screen so
                // that back does not return here.
                intent.setClass(this, ExamiationTestFinishedActivity.class);
                intent.putExtra("paperId", this.paperId);
                intent.putExtra("questionBankUserPaperId", this.questionBankUserPaperId);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_mistakes_collection:
                // The user is read again at click time. Nothing opens until the request reports
                // success, and fail leaves the screen unchanged with no message.
                userBean = NeuEduApplication.getUser_2();
                CommonNetUtils.ExaminWorng(paperId, userBean, this, new CommonNetUtils.ResultCallBack() {
                    @Override
                    public void success() {
                        Intent intent = new Intent();
                        // This local url shadows the field. The wrong-question list is always
                        // opened at index 0 with paperStatus 2.
                        String url = Urls.doGetExamineWrongQuestion(paperId, userBean.getToken());
                        intent.setClass(ExaminationTestHomeActivity.this, ExaminationTestQuestionActivity.class);
                        intent.putExtra("paperId", paperId);
                        intent.putExtra("paperStatus", 2);
                        intent.putExtra("questionIndex", 0);

                        intent.putExtra("url",url);
                        ExaminationTestHomeActivity.this.startActivity(intent);
                    }

                    @Override
                    public void fail() {

                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * 点击开始考试
     */
    private void startTest() {

        // Reads the user on every press, so a login done from the redirected screen is picked up
        // the next time the button is pressed.
        userBean = NeuEduApplication.getUser_2();

        if (userBean == null || Tools.isBlank(userBean.getToken())) {
            //未登录，去登录
            Intent intent = new Intent();
            // Does not finish, so this screen stays beneath the login screen.
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        } else {
            //已登录
            if(paperStatus==2){
                //重新练习时传0
                url = Urls.doGetExamineTestQuestionListUrl(paperId, userBean.getToken(), 0);
            }else{
                // For example, paperStatus 2 with questionBankUserPaperId 57 still requests 0,
                // while status 1 with the same id requests 57.
                url = Urls.doGetExamineTestQuestionListUrl(paperId, userBean.getToken(), questionBankUserPaperId);
            }

            Intent intent = new Intent();
            intent.setClass(this, ExaminationTestQuestionActivity.class);

            // For example, paperStatus 2 is sent on as 3, while 0 or 1 is sent unchanged.
            if(paperStatus==2){
                //重新考试时
               intent.putExtra("paperStatus", 3);
            }else{
                intent.putExtra("paperStatus", paperStatus);
            }

            intent.putExtra("paperId", paperId);
            intent.putExtra("url", url);
            startActivity(intent);
            finish();

        }

    }


    @Override
    protected void handleIntent(Intent intent) {
        // Missing extras fall back to 0, null or false, which initView then shows as a zero count
        // and the plain start label.
        this.paperId = intent.getIntExtra("paperId", 0);
        this.paperStatus = intent.getIntExtra("paperStatus", 0);
        this.chapterName = intent.getStringExtra("chapterName");
        this.questionQuantity = intent.getIntExtra("questionQuantity", 0);
        this.questionBankUserPaperId = intent.getIntExtra("questionBankUserPaperId", 0);
        this.continueState = intent.getBooleanExtra("continue", false);
    }

    /**
     * This and the lifecycle overrides below only delegate to the base class and add no behavior.
     */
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
        // Only the key-down half of a back press is consumed, and it finishes the screen; other
        // keys and the back key-up go to the base handler.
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
