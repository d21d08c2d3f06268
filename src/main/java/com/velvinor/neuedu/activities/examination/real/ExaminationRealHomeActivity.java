/*
 * Entry screen for a real exam. It takes the paper, chapter, status and repeat flags from the
 * launching intent and labels the start and analysis buttons from them. On every resume it fetches
 * the paper details, which give the answer time and full score. Starting needs those details: it
 * requests the question list, then opens ExaminationRealQuestionActivity with the questions, the
 * user-paper id and a time allowance, and closes itself. For a finished paper the analysis button
 * opens the results screen instead. Without a stored user holding a token, each request opens the
 * login screen.
 */
package com.velvinor.neuedu.activities.examination.real;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.activities.examination.bean.ExaminationRealHomeBean;
import com.velvinor.neuedu.activities.examination.bean.ExaminationTestHomeResponse;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.ExamineDialogFactory;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.listener.ExaminaeDialogBtnClickListener;
import com.velvinor.neuedu.utils.DateUtils;
import com.velvinor.neuedu.utils.Tools;
import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ExaminationRealHomeActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_chapter_name)
    TextView tvChaperName;
    @BindView(R.id.tv_question_quantity)
    TextView tvQuestionQuantity;
    @BindView(R.id.btn_start_test)
    TextView btnStartTest;
    @BindView(R.id.btn_see_analysis)
    TextView btnSeeAnalysis;

    private String chapterName;
    /**
     * Along with campld, whether this is null decides which URL builder startTest uses.
     */
    private String certCourseld;
    private String campld;
    /**
     * Written by startTest just before the question-list request is built.
     */
    private String url;
    /**
     * Taken from the intent, not from the detail response, and only shown in the summary text.
     */
    private int questionQuantity;
    private int questionBankUserPaperId;
    private int paperId;
    /**
     * 2 marks a finished paper: the analysis button shows, and the start button either offers a
     * retake or is hidden.
     */
    private int paperStatus;
    UserBean userBean;

    //是否继续考试
    boolean continueState;
    /**
     * Read only when paperStatus is 2: 1 shows the retake label, any other value hides the start
     * button.
     */
    int repeat;

    /**
     * 0 makes the start button show the exam info dialog first; any other value starts at once.
     */
    int canRepeat;

    /**
     * The latest parsed detail response, replaced on each resume; startTest needs its data for the
     * time allowance it passes on.
     */
    ExaminationRealHomeBean examinationRealHomeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_course_test_home);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the time and score text is refreshed after coming
        // back from another screen.
        sendDetailRequest(false);
    }


    private void initView() {
        tvTitle.setText("考试");
        tvChaperName.setText(chapterName);
        // For example, paperStatus 2 with repeat 0 leaves only the analysis button, while
        // paperStatus 0 with continueState true shows "继续考试" and hides analysis.
        if (paperStatus == 2) {
            if (repeat == 1) {
                btnStartTest.setText("再测一次");
            } else {
                btnStartTest.setVisibility(View.GONE);
            }
            btnSeeAnalysis.setVisibility(View.VISIBLE);
        } else {
            if (continueState) {
                btnStartTest.setText("继续考试");
            } else {
                btnStartTest.setText("开始考试");
            }
            btnSeeAnalysis.setVisibility(View.GONE);
        }

    }

    /**
     * 开始考试，请求考试题目
     */
    private void startTest() {
        userBean = NeuEduApplication.getUser_2();
        if (userBean != null && !Tools.isBlank(userBean.getToken())) {
            // If the details have not arrived, the tap only sends the detail request again and
            // returns, so the user has to tap start once more.
            if (examinationRealHomeBean == null || examinationRealHomeBean.getData() == null) {
                sendDetailRequest(false);
                return;
            }
            showProgress();
            // Both status branches pick the URL the same way, with later checks overriding earlier
            // ones. Only certCourseld null uses campld; only campld null uses certCourseld; both
            // null uses the question-list builder with two empty strings.
            if (paperStatus == 2) {
                if (certCourseld == null) {
                    url = Urls.doGetExaminestartAnswercertCourseldNoUrl(paperId, userBean.getToken(), 0, campld);
                }
                if (campld == null) {
                    url = Urls.doGetExaminestartAnswercampldUrl(paperId, userBean.getToken(), 0, certCourseld);
                }
                if (campld == null && certCourseld == null) {
                    url = Urls.doGetExaminestartAnswerQuestionListUrl(paperId, userBean.getToken(), 0, "", "");
                }
            } else {
                if (certCourseld == null) {
                    url = Urls.doGetExaminestartAnswercertCourseldNoUrl(paperId, userBean.getToken(), 0, campld);
                }
                if (campld == null) {
                    url = Urls.doGetExaminestartAnswercampldUrl(paperId, userBean.getToken(), 0, certCourseld);
                }
                if (campld == null && certCourseld == null) {
                    url = Urls.doGetExaminestartAnswerQuestionListUrl(paperId, userBean.getToken(), 0, "", "");
                }
            }
            // A dedicated client with 60-second connect and read timeouts and no retry on
            // connection failure, so a dropped connection goes to onFailure rather than being
            // retried.
            OkHttpClient client = new OkHttpClient.Builder().retryOnConnectionFailure(false)
                    .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .build();
            Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();

            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    // A failure only logs and hides the progress indicator; the screen stays as it
                    // was.
                    Log.d("netlog","onFailure: ");
                    hideProgress();
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // The body is read on OkHttp's callback thread, which is not the main thread,
                    // so the parsing and UI work is posted with runOnUiThread.
                    final String responseInfo = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("exam-app.example", responseInfo);

                            ExaminationTestHomeResponse questionListResponse = parseJson(responseInfo, ExaminationTestHomeResponse.class);
                            if (questionListResponse.getCode() == 200) {
                                Intent intent = new Intent();
                                intent.setClass(ExaminationRealHomeActivity.this, ExaminationRealQuestionActivity.class);
                                intent.putExtra("questions", JSON.toJSONString(questionListResponse.getData().getQuestionVoList()));
                                if (paperStatus == 2) {
                                    // Starting again from a finished paper sends paperStatus 3 to
                                    // the question screen.
                                    intent.putExtra("paperStatus", 3);
                                } else {
                                    intent.putExtra("paperStatus", questionListResponse);
                                }
                                // The user-paper id comes from this start response, not from the
                                // value this screen received in its intent.
                                intent.putExtra("questionBankUserPaperId", questionListResponse.getData().getQuestionBankUserPaperId());
                                intent.putExtra("paperId", paperId);

                                // 传给下一个页面时间
                                if (paperStatus != 2 && examinationRealHomeBean.getData().getCreateTime() != null) {
                                    // For an unfinished paper with a create time, the remaining
                                    // time comes from DateUtils.getTime using the create time and
                                    // the allowed answer time.
                                    intent.putExtra("realTime", DateUtils.getTime(examinationRealHomeBean.getData().getCreateTime(),examinationRealHomeBean.getData().getAnswerTime()));
                                } else {
                                    // Otherwise the full allowance is sent as seconds: an answer
                                    // time of 90 minutes gives 90 × 60 = 5400.
                                    intent.putExtra("realTime", examinationRealHomeBean.getData().getAnswerTime()*60L);
                                }
                                startActivity(intent);
                                // Finishing takes this screen off the back stack, so leaving the
                                // question screen does not return here.
                                finish();
                            } else {
                                // On a non-200 code the server message is shown and the screen
                                // stays so the user can try again.
                                showMsg(questionListResponse.getMsg());
                            }
                            hideProgress();
                        }
                    });

                }
            });
        } else {
            // Without a stored user or token the login screen opens and no start request is sent.
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        //用于获取考试页的问题
        paperId = intent.getIntExtra("paperId", 0);
        //用于判断考试页的状态
        paperStatus = intent.getIntExtra("paperStatus", 0);
        //用于获取考试页的名字
        chapterName = intent.getStringExtra("chapterName");
        //用于获取考试题目
        certCourseld = intent.getStringExtra("certCourseld");
        // Null when the extra is absent, which steers startTest's choice of URL.
        campld = intent.getStringExtra("campld");
        //用于显示问题数量
        questionQuantity = intent.getIntExtra("questionQuantity", 0);
        //用于查看解析
        questionBankUserPaperId = intent.getIntExtra("questionBankUserPaperId", 0);
        // Missing extras default to false and 0, which means a fresh start behind the confirmation
        // dialog.
        continueState = intent.getBooleanExtra("continue", false);
        repeat = intent.getIntExtra("repeat", 0);
        canRepeat = intent.getIntExtra("canRepeat", 0);
    }

    @OnClick({R.id.btn_back, R.id.btn_start_test, R.id.btn_see_analysis})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_start_test:
                // Continuing an exam skips the info dialog whatever canRepeat holds.
                if (continueState) {
                    startTest();
                } else {
                    if (canRepeat == 0) {
                        // Only confirming the dialog starts the test; cancelling leaves the screen
                        // as it was.
                        ExamineDialogFactory.showExamineInfo(this, new ExaminaeDialogBtnClickListener() {
                            @Override
                            public void onSubmit(String text) {
                                startTest();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }else {
                        startTest();
                    }

                }
                break;

            case R.id.btn_see_analysis:
                // Viewing the analysis hands both ids to the results screen and finishes this one.
                Intent intent = new Intent();
                intent.setClass(this, ExamiationRealFinishedActivity.class);
                intent.putExtra("paperId",paperId);
                intent.putExtra("questionBankUserPaperId",questionBankUserPaperId);
                startActivity(intent);
                finish();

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
        // A back key press finishes the screen and returns true to consume the event; other keys
        // go to super.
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


    /**
     * Fetches the paper details by token and paperId and stores the parsed reply before checking
     * its code, so startTest afterwards sees a non-null bean even when the code was not 200.
     */
    public void sendDetailRequest(boolean isRefresh) {
        userBean = NeuEduApplication.getUser_2();
        if (userBean != null && !Tools.isBlank(userBean.getToken())) {
            showProgress();
            String completeUrl = Urls.getTestQuestionByPaperId(userBean.getToken(), paperId);
            OkHttpUtils.get()
                    .tag(this)
                    .url(completeUrl)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure examinationRealHomeBean keeps its earlier value, which is
                            // null before the first successful reply.
                            hideProgress();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("exam-app.example", response);

                            examinationRealHomeBean = parseJson(response, ExaminationRealHomeBean.class);
                            if (examinationRealHomeBean.getCode() == 200) {
                                // For example, answer time 90, score 100 and questionQuantity 50
                                // give "考试时间90分钟", a line break, then "满分100分  共50道题".
                                tvQuestionQuantity.setText("考试时间" + examinationRealHomeBean.getData().getAnswerTime() + "分钟" + "\n" + "满分" + examinationRealHomeBean.getData().getScore() + "分" + "  " + "共" + questionQuantity + "道题");
                            } else {
                                showMsg(examinationRealHomeBean.getMsg());
                            }
                            // Reached on both branches, so the progress indicator closes after
                            // each reply.
                            hideProgress();
                        }
                    });
        } else {
            // Without a stored user or token no detail request is sent and the login screen opens
            // instead.
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        }
    }
}
