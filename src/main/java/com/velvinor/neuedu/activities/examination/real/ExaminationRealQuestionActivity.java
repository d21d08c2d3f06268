/*
 * Runs a timed exam screen over a question list passed in the launching intent: one question is
 * shown at a time, the selected option letters are saved to the server, and the paper is handed in
 * at the end. paperStatus picks the mode: 2 is a read-only review with analysis and no timer, 3
 * clears the answered flags and starts at the first question, and any other value resumes at the
 * first question with no answer. currentQuestion and questionIndex are the shared cursor.
 * refreshView redraws everything from them and must run after each move. In answering modes, moves
 * go through saveAnswer, which sends the request first and only moves on success.
 */
package com.velvinor.neuedu.activities.examination.real;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.examination.adapter.ExaminationCardAdapter;
import com.velvinor.neuedu.activities.examination.bean.ExaminationTestHomeResponse;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.component.Round2ImageView2;
import com.velvinor.neuedu.component.TestMulStateRealOption;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.ExamineDialogFactory;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.listener.ExaminaeDialogBtnClickListener;
import com.velvinor.neuedu.utils.Tools;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ExaminationRealQuestionActivity extends BaseActivity {
    @BindView(R.id.iv_title)
    Round2ImageView2 iv_title;
    @BindView(R.id.btn_prev)
    TextView btnPrev;
    @BindView(R.id.btn_next)
    TextView btnNext;
    /**
     * Delay between countdown ticks, so realTime drops by one per second.
     */
    public static final int DELAY_MILLIS = 1000;
    /**
     * Message code for a countdown tick; it is the only code the handler reacts to.
     */
    public static final int COUNTDOWN_TIME_CODE = 99999;
    @BindView(R.id.iv_answer_error)
    ImageView iv_answer_error;

    /**
     * Maps an option's position to its letter, so position 0 is "A" and position 2 is "C"; answer
     * strings are built from these letters.
     */
    private static final String[] optionIndex = new String[]{"A", "B", "C", "D", "E", "F", "G"};
    /**
     * Indexed with questionType - 1, so type 1 gives the first label, 2 the second (the only type
     * that allows several selections) and 3 the third.
     */
    private static final String[] questionTypes = new String[]{"单选题", "多选题", "判断题",};
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.tv_question_index)
    TextView tvQuestionIndex;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Position of currentQuestion inside questions; refreshView shows it plus one and uses it to
     * enable the previous button and to label the last question.
     */
    int questionIndex = 0;
    /**
     * The list being shown; dealError can swap it for a filtered list, so indices always refer to
     * the current list.
     */
    List<ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO> questions = new ArrayList<>();
    /**
     * Holds the full list while the filtered list from dealError is shown. It is assigned the same
     * list reference, not a copy.
     */
    List<ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO> copyquestions = new ArrayList<>();

    /**
     * Starts as an empty placeholder and is replaced in initView before the first refreshView.
     */
    ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO currentQuestion = new ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO();

    @BindView(R.id.tv_question_time)
    TextView tv_question_time;
    @BindView(R.id.rv_options)
    NeuEduVerticalRecycleView rvOptions;
    @BindView(R.id.gv_card)
    GridView gv_card;
    @BindView(R.id.rl_card)
    RelativeLayout rl_card;
    @BindView(R.id.ll_answer_pop)
    LinearLayout ll_answer_pop;
    @BindView(R.id.tv_question_quantity)
    TextView tvQuestionQuantity;

    private String createTime;

    CountdownTimeHandler handler;

    /**
     * The default 1 is overwritten in onCreate by the intent extra, whose own default is 0.
     */
    int paperStatus = 1;
    @BindView(R.id.tv_true_chose)
    TextView tv_true_chose;

    int paperId = 0;

    @BindView(R.id.tv_true_num)
    TextView tv_true_num;
    @BindView(R.id.tv_un_answer)
    TextView tv_un_answer;

    @BindView(R.id.tv_test_analysis)
    TextView tvTestAnalysis;
    @BindView(R.id.ll_question_analysis)
    LinearLayout llQuestionAnalysis;

    /**
     * Values for saveAnswer and commonDeal: GoNEXT moves forward, GoPRE moves back, and GoCURRENT
     * matches neither branch in commonDeal, so it saves without moving.
     */
    private final int GoNEXT = 1;
    private final int GoPRE = 2;
    private final int GoCURRENT = 3;

    /**
     * Whether the filtered list from dealError is showing; toggled by the ll_answers_error row.
     */
    private boolean showError = false;
    private int questionBankUserPaperId;
    /**
     * Remaining time in seconds, counted down once per second by CountdownTimeHandler and shown as
     * minutes and seconds.
     */
    private Long realTime;
    @BindView(R.id.rl_image_title)
    RelativeLayout rl_image_title;
    @BindView(R.id.ll_answers_error)
    LinearLayout ll_answers_error;
    @BindView(R.id.tv_card)
    TextView tv_card;

    /**
     * Reads the paper identifiers, mode, start index and remaining time from the intent, parses
     * the JSON question array, then builds the screen in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_course_real_question);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("questions");
        paperStatus = intent.getIntExtra("paperStatus", 0);
        questionIndex = intent.getIntExtra("questionIndex", 0);
        paperId = intent.getIntExtra("paperId", 0);
        questionBankUserPaperId = intent.getIntExtra("questionBankUserPaperId", 0);
        realTime = intent.getLongExtra("realTime", 0);
        // Replaces the initial empty list, so everything in initView works on the parsed
        // questions.
        questions = JSON.parseArray(stringExtra, ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO.class);

        initView();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    /**
     * Picks the starting question for the current mode, builds the option adapter and its click
     * logic, wires the answer-card grid, and ends with the first refreshView.
     */
    private void initView() {

        tvTitle.setText("考试");
        // The countdown runs in every mode except review. The first tick is posted with no delay
        // so the time shows at once.
        if (paperStatus != 2) {
            handler = new CountdownTimeHandler(this);
            Message msg = Message.obtain();
            msg.what = COUNTDOWN_TIME_CODE;
            handler.sendMessageDelayed(msg, 0L);
        }
        if (paperStatus == 2) {
            // Set when any question has getIsRight() equal to 1. Only then is the row that toggles
            // the filtered list shown.
            boolean hasErrors = false;
            for (ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO questionVoListDTO : questions) {
                if (questionVoListDTO.getIsRight() == 1) {
                    hasErrors = true;
                    break;
                }
            }
            tv_question_time.setVisibility(View.GONE);
            ll_answer_pop.setVisibility(View.GONE);
            if (hasErrors)
                ll_answers_error.setVisibility(View.VISIBLE);
            // In review every question is flagged as answered, which makes option clicks no-ops
            // and makes convert draw each option through checkOption.
            for (int i = 0; i < questions.size(); i++) {
                questions.get(i).setAnswer(true);
            }
            // In review the start index comes from the intent; in the other modes it is recomputed
            // below.
            currentQuestion = questions.get(questionIndex);

        } else if (paperStatus == 3) {
            // Clears the answered flag on every question so options accept clicks again, then
            // starts at the first question.
            for (ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO questionVoListDTO : questions) {
                questionVoListDTO.setAnswer(false);
            }
            currentQuestion = questions.get(0);
            questionIndex = 0;
        } else {
            if (questions.size() > 0) {
                currentQuestion = questions.get(0);
                questionIndex = 0;
            }
            for (int i = 0; i < questions.size(); i++) {
                if (Tools.isBlank(questions.get(i).getAnswerContent())) {
                    currentQuestion = questions.get(i);
                    questionIndex = i;
                    break;
                }
            }
        }

        // Each row draws the current question's option. Its selected state is rebuilt from
        // answerContent, so a saved answer such as "AC" marks options A and C again when the
        // question is shown.
        optionAdapter = new BaseQuickAdapter<ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO.QuestionOptionsDTO, BaseViewHolder>(R.layout.item_examination_real_option, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO.QuestionOptionsDTO item) {
                TestMulStateRealOption view = helper.getView(R.id.mul_test_option);
                // When the question is answered, the bean is set first and the view is then asked
                // to check the option. Otherwise the selected state is set before the bean is
                // handed to the view.
                if (currentQuestion.isAnswer()) {
                    view.setOptionBean(ExaminationRealQuestionActivity.this, item);
                    if (currentQuestion.getAnswerContent() != null) {
                        // A plain substring test on the letter string: with answerContent "BD",
                        // option "B" is selected and option "C" is not.
                        boolean state = currentQuestion.getAnswerContent().indexOf(item.getOptionIndexChar()) == -1 ? false : true;
                        item.setSelected(state);
                    }
                    view.checkOption();
                } else {
                    if (currentQuestion.getAnswerContent() != null) {
                        boolean state = currentQuestion.getAnswerContent().indexOf(item.getOptionIndexChar()) == -1 ? false : true;
                        Log.e("app.example", "state" + state);
                        item.setSelected(state);
                    }
                    view.setOptionBean(ExaminationRealQuestionActivity.this, item);
                }
                // A click on an option toggles its selection, rewrites answerContent locally and
                // redraws; nothing is sent until saveAnswer runs on navigation.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Ignores clicks from a holder whose position is past the current data,
                        // which can happen while the list is being replaced.
                        if (helper.getPosition() >= optionAdapter.getData().size()) {
                            return;
                        }
                        // Answered questions (review mode, or questions flagged in initView) take
                        // no input.
                        if (currentQuestion.isAnswer()) {
                            return;
                        }
                        //这里说明如果是只有一个答案的情况，其他选的就放弃了
                        if (currentQuestion.getQuestionType() != 2) {
                            // For every type except 2, all other options are cleared so at most
                            // one stays selected. The clicked one is then toggled below, so
                            // clicking a selected single choice leaves nothing selected.
                            List<ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO.QuestionOptionsDTO> ques = currentQuestion.getQuestionOptions();
                            for (int i = 0; i < ques.size(); i++) {
                                if (i == helper.getPosition()) {
                                } else {
                                    ques.get(i).setSelected(false);
                                }
                            }
                        }
                        if (currentQuestion.getQuestionOptions().get(helper.getPosition()).isSelected()) {//取反
                            currentQuestion.getQuestionOptions().get(helper.getPosition()).setSelected(false);
                        } else {
                            currentQuestion.getQuestionOptions().get(helper.getPosition()).setSelected(true);
                        }
                        //拼接所有已选选项作为作答内容
                        String chooses = "";
                        // Letters are appended in option order, so picking C then A still gives
                        // "AC". This matches the order saveAnswer uses to build the correct
                        // string.
                        for (ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO.QuestionOptionsDTO options : currentQuestion.getQuestionOptions()) {
                            if (options.isSelected()) {
                                chooses += options.getOptionIndexChar();
                            }
                        }
                        // With nothing selected this stores an empty string, which commitPage,
                        // dealPopCard and backMethod all count as unanswered.
                        currentQuestion.setAnswerContent(chooses);

                        // Redraws so the adapter rebinds rows from the updated selection.
                        refreshView();

                    }
                });
            }
        };
        rvOptions.setAdapter(optionAdapter);
        rvOptions.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Progress runs from 1 to the question count; refreshView sets questionIndex + 1.
        progressBar.setMax(questions.size());

        // Tapping a cell in the answer card jumps straight to that question and closes the card.
        // The current answer is not saved here; it was saved when the card was opened.
        gv_card.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                questionIndex = position;
                currentQuestion = questions.get(questionIndex);
                refreshView();
                rl_card.setVisibility(View.GONE);
            }
        });

        refreshView();
    }

    /**
     * Rebuilds every view from currentQuestion and questionIndex. It also assigns each option's
     * index and letter before giving the options to the adapter, and both saveAnswer and the click
     * handler read those letters.
     */
    private void refreshView() {
        String title = currentQuestion.getQuestionContent();
        if (title != null) {
            if (currentQuestion
                    .getQuestionContent().equals("")) {
                tvQuestionTitle.setVisibility(View.GONE);
            } else {
                tvQuestionTitle.setVisibility(View.VISIBLE);
            }
        } else {
            tvQuestionTitle.setVisibility(View.GONE);
        }
        Picasso.with(this).load(currentQuestion
                .getQuestionImg()).fit().into(iv_title);
        // Shows the stored answer, while the next line builds the correct letters from options
        // whose getIsRight() is 1; for example, options 0 and 2 marked right give "AC".
        String correct = currentQuestion.getAnswerContent();
        tv_true_chose.setText(correct);
        String correctStr = "";
        if (currentQuestion
                .getQuestionOptions() != null) {
            for (int i = 0; i < currentQuestion.getQuestionOptions().size(); i++) {
                if (currentQuestion.getQuestionOptions().get(i).getIsRight() == 1) {
                    correctStr += optionIndex[i];
                }
            }
        }

        tv_true_num.setText(correctStr);

        if (currentQuestion
                .getQuestionImg() == null) {
            rl_image_title.setVisibility(View.GONE);
        } else {
            rl_image_title.setVisibility(View.VISIBLE);
        }
        rl_image_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePreview.getInstance()
                        .setContext(ExaminationRealQuestionActivity.this)
                        .setImage(currentQuestion.getQuestionImg())
                        .start();
            }
        });
        tvQuestionTitle.setText(currentQuestion.getQuestionContent());
        // Shows the total count after the 1-based index set below, for example "3" and "/20".
        tvQuestionQuantity.setText("/" + questions.size());
        // Shows the type label and score, for example type 2 worth 2 points gives the second label
        // followed by "(2)分".
        tvQuestionType.setText(questionTypes[currentQuestion.getQuestionType() - 1] + "(" + currentQuestion.getScore() + ")分");
        tvQuestionIndex.setText((questionIndex + 1) + "");


        tvTestAnalysis.setText(Tools.isBlank(currentQuestion.getAnalysis()) ? "无" : currentQuestion.getAnalysis());
        if (paperStatus == 2) {
            llQuestionAnalysis.setVisibility(View.VISIBLE);
            btnNext.setText("下一题解析");
            btnPrev.setText("上一题解析");
        } else {
            llQuestionAnalysis.setVisibility(View.GONE);
            btnNext.setText("下一题");
            btnPrev.setText("上一题");
        }
        // On the first question the previous button is disabled and greyed out.
        if (questionIndex == 0) {
            btnPrev.setTextColor(getResources().getColor(R.color.test_btn_pre_disabled));
            btnPrev.setEnabled(false);
        } else {
            btnPrev.setTextColor(getResources().getColor(R.color.test_option_text_color_right));
            btnPrev.setEnabled(true);
        }
        progressBar.setProgress(questionIndex + 1, true);
        // On the last question the next button is relabelled. nextQuestion compares these exact
        // labels to decide whether to hand in, exit or move on, so the texts here and there must
        // stay the same.
        if (questionIndex == questions.size() - 1) {
            if (paperStatus == 2) {
                btnNext.setText("退出");
            } else {
                btnNext.setText("交卷");
            }
        }
        // Next stays enabled on every question, because on the last one it becomes the hand-in or
        // exit action.
        btnNext.setTextColor(getResources().getColor(R.color.white));
        btnNext.setEnabled(true);

        // Letters are assigned here from option position, so a question must be shown once before
        // its options carry letters for saveAnswer.
        for (int i = 0; i < currentQuestion.getQuestionOptions().size(); i++) {
            currentQuestion.getQuestionOptions().get(i).setOptionIndex(i);
            currentQuestion.getQuestionOptions().get(i).setOptionIndexChar(optionIndex[i]);
        }
        optionAdapter.setNewData(currentQuestion.getQuestionOptions());
        optionAdapter.notifyDataSetChanged();
    }

    /**
     * Shared by initView, which creates it, and refreshView, which replaces its data on every
     * redraw.
     */
    BaseQuickAdapter<ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO.QuestionOptionsDTO, BaseViewHolder> optionAdapter;

    /**
     * Routes the toolbar, navigation and answer-card clicks. Back in answering modes asks for
     * confirmation first, while review just closes.
     */
    @OnClick({R.id.btn_back, R.id.ll_answer_pop, R.id.btn_next, R.id.btn_prev, R.id.tv_summit,
            R.id.ll_answers_error,R.id.iv_pop_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (paperStatus != 2)
                    backMethod();
                else
                    finish();
                return;
            case R.id.btn_next:
                nextQuestion();
                break;
            case R.id.btn_prev:
                prevQuestion();
                break;
            case R.id.tv_summit:
                commitPage();
                break;
            case R.id.iv_pop_close:
                rl_card.setVisibility(View.GONE);
                break;
            // Opening the card refreshes the answered counts, rebuilds the grid from the current
            // list, and saves the current selection without moving (GoCURRENT).
            case R.id.ll_answer_pop:
                dealPopCard();
                rl_card.setVisibility(View.VISIBLE);
                gv_card.setAdapter(new ExaminationCardAdapter(this, questions));
                saveAnswer(GoCURRENT);
                break;
            // Toggles between all questions and only those with getIsRight() equal to 1, swapping
            // the icon to match, then rebuilds the list in dealError.
            case R.id.ll_answers_error:
                showError = !showError;
                if (showError) {
                    iv_answer_error.setImageResource(R.mipmap.img_examine_select);
                } else {
                    iv_answer_error.setImageResource(R.mipmap.img_examine_unselect);
                }
                dealError();
                break;
        }
    }

    /**
     * Review mode steps back locally with no request. Other modes save the current answer first
     * and only step back once the save succeeds.
     */
    private void prevQuestion() {
        if (paperStatus == 2) {
            if (questionIndex == 0) {
                return;
            }
            questionIndex--;
            currentQuestion = questions.get(questionIndex);
            refreshView();
        } else {
            saveAnswer(GoPRE);
        }
    }

    // 交卷页面
    public void commitPage() {
        // Counts questions whose answer is null or empty, and the confirmation dialog shows that
        // number before handing in.
        int num = 0;
        for (ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO questionVoListDTO : questions) {
            if (questionVoListDTO.getAnswerContent() == null || questionVoListDTO.getAnswerContent().equals("")) {
                num++;
            }
        }
        ExamineDialogFactory.showExamineQuestionQuit(this, ExamineDialogFactory.QUITFINISH, num, new ExaminaeDialogBtnClickListener() {
            @Override
            public void onSubmit(String text) {
                // Confirming saves the current question without moving and then sends the hand-in
                // request, either after a successful save or at once when nothing is selected.
                saveAnswer(GoCURRENT, true);

            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void quitPage() {
    }

    /**
     * 下一题
     */
    private void nextQuestion() {
        // Decides by the label refreshView put on the button: the hand-in label opens the submit
        // dialog, the exit label closes the screen, and anything else moves forward.
        if ("交卷".equals(btnNext.getText().toString())) {
            commitPage();
        } else if ("退出".equals(btnNext.getText().toString())) {
            finish();
        } else {
            // Review advances without a request; the last question never gets here because its
            // button carries the exit label.
            if (paperStatus == 2) {
                questionIndex++;
                currentQuestion = questions.get(questionIndex);
                refreshView();
            } else {
                saveAnswer(GoNEXT);
            }
        }
    }

    /**
     * Saves the current answer and then moves by flag, without handing in.
     */
    private void saveAnswer(int flag) {
        saveAnswer(flag, false);
    }

    /**
     * Builds the selected letters from the current options. With none selected, nothing is sent:
     * it moves at once and hands in if asked. Otherwise it sends the answer with a correctness
     * flag and moves or hands in only after the server replies with code 200.
     */
    private void saveAnswer(int flag, boolean isSubmmit) {
        String right = "";

        String selected = "";
        for (ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO.QuestionOptionsDTO option : currentQuestion.getQuestionOptions()) {
            if (option.isSelected())
                selected += option.getOptionIndexChar();
        }
        if ("".equals(selected)) {
            commonDeal(flag);
            if (isSubmmit) {
                sendFinishRequest();
            }
            return;
        }
        // Stores the letters before the request so answerContent already holds the new answer if
        // the request fails.
        currentQuestion.setAnswerContent(selected);
        showProgress();

        // Flag 1 means the answer differs from the correct letters and 2 means an exact match.
        // With right options A and C, "AC" gives 2, while "A" or "ABC" gives 1.
        int answerFlag = 1;
        for (int i = 0; i < currentQuestion.getQuestionOptions().size(); i++) {
            if (currentQuestion.getQuestionOptions().get(i).getIsRight() == 1) {//正确答案
                right += currentQuestion.getQuestionOptions().get(i).getOptionIndexChar();
            }
        }
        if (right.equals(currentQuestion.getAnswerContent())) {
            answerFlag = 2;
        }

        // The answer is sent as a query on a GET request tied to this activity through its tag.
        String url = Urls.doGetExaminationTestQuestionSaveAnserUrl(currentQuestion.getAnswerId(), currentQuestion.getAnswerContent(), answerFlag);
        Log.e("app.example", url);
        OkHttpUtils
                .get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("app.example", response);
                        CommonResponse response1 = parseJson(response, CommonResponse.class);
                        // Any code other than 200 shows the server message and leaves the user on
                        // the same question.
                        if (response1.getCode() == 200) {
                            commonDeal(flag);
                            if (isSubmmit) {
                                sendFinishRequest();
                            }
                        } else {
                            showMsg(response1.getMsg());
                        }

                        hideProgress();
                    }

                });
    }

    /**
     * Moves the cursor after a save: flag 1 moves forward and flag 2 moves back unless already at
     * the first question. Any other flag, such as GoCURRENT, leaves the position and view
     * unchanged.
     */
    public void commonDeal(int flag) {
        if (flag == 1) {
            questionIndex++;
            currentQuestion = questions.get(questionIndex);
            refreshView();
        }
        if (flag == 2) {
            if (questionIndex == 0) {
                return;
            }
            questionIndex--;
            currentQuestion = questions.get(questionIndex);
            refreshView();
        }
    }

    /**
     * Hands in the paper with the logged-in user's token. On code 200 it opens the finished screen
     * with the same paper identifiers and closes this one. On any other reply, or an error, it
     * only hides the spinner.
     */
    public void sendFinishRequest() {
        showProgress();
        UserBean userBean = NeuEduApplication.getUser_2();
        String url = Urls.doGetExaminationExamHandoverUrl(paperId, userBean.getToken(), questionBankUserPaperId);
        OkHttpUtils
                .get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("app.example", response);
                        CommonResponse response1 = parseJson(response, CommonResponse.class);
                        if (response1.getCode() == 200) {
                            Intent intent = new Intent();
                            intent.setClass(ExaminationRealQuestionActivity.this, ExamiationRealFinishedActivity.class);
                            intent.putExtra("paperId", paperId);
                            intent.putExtra("questionBankUserPaperId", questionBankUserPaperId);
                            startActivity(intent);
                            finish();
                        }

                        hideProgress();
                    }

                });
    }

    /**
     * Splits questions by whether the answer is null or empty; with 10 questions and 7 answered
     * the card reads "答题卡  7/10" and "还有3未作答".
     */
    public void dealPopCard() {
        int ok = 0;
        int fail = 0;
        for (ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO questionVoListDTO : questions) {
            if (questionVoListDTO.getAnswerContent() == null || questionVoListDTO.getAnswerContent().equals("")) {
                fail++;
            } else {
                ok++;
            }
        }
        tv_card.setText("答题卡  " + ok + "/" + questions.size());
        tv_un_answer.setText("还有" + fail + "未作答");
    }

    /**
     * Swaps questions between the full list and the sublist of questions with getIsRight() equal
     * to 1, then restarts at the first question. If the sublist is empty, the cursor keeps its
     * previous question while the list shown is empty.
     */
    public void dealError() {
        if (showError) {
            // Keeps the full list so that turning the filter off can restore it.
            copyquestions = questions;
            List<ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO> errors = new ArrayList<>();
            for (ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO questionVoListDTO : questions) {
                if (questionVoListDTO.getIsRight() == 1) {
                    errors.add(questionVoListDTO);
                }
            }
            // From here on, navigation, the progress bar and the answer card all work on the
            // filtered list.
            questions = errors;
            if (errors.size() > 0) {
                questionIndex = 0;
                currentQuestion = questions.get(0);
            }
        } else {
            // Restores the full list and starts again from its first question, whatever question
            // the filtered view was on.
            questions = copyquestions;
            questionIndex = 0;
            currentQuestion = questions.get(0);
        }
        refreshView();
    }

    /**
     * Counts unanswered questions the same way commitPage does, and confirming in the dialog saves
     * the current answer and hands the paper in.
     */
    public void backMethod() {
        int num = 0;
        for (ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO questionVoListDTO : questions) {
            if (questionVoListDTO.getAnswerContent() == null || questionVoListDTO.getAnswerContent().equals("")) {
                num++;
            }
        }
        ExamineDialogFactory.showExamineQuestionQuit(this, ExamineDialogFactory.QUIT, num, new ExaminaeDialogBtnClickListener() {
            @Override
            public void onSubmit(String text) {

                saveAnswer(GoCURRENT, true);
            }

            @Override
            public void onCancel() {
            }
        });
    }


    /**
     * Drives the countdown by re-posting one message to itself each second. As an inner class it
     * also reads and writes the activity's realTime and timer view directly.
     */
    public class CountdownTimeHandler extends Handler {

        // 持有弱引用WeakReference<ExaminationRealQuestionActivity>,GC回收时会被回收掉.
        final WeakReference<ExaminationRealQuestionActivity> mWeakReference;

        public CountdownTimeHandler(ExaminationRealQuestionActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ExaminationRealQuestionActivity itemInfoDetailActivity = mWeakReference.get();
            // Stops the chain once the activity is gone or closing; since nothing is re-posted,
            // the countdown ends too.
            if (itemInfoDetailActivity == null || itemInfoDetailActivity.isFinishing() || itemInfoDetailActivity.isDestroyed()) {
                return;
            }

            int key = msg.what;
            switch (key) {
                case COUNTDOWN_TIME_CODE:
                    // Shows the time before decrementing, so 125 seconds shows "2'5''" and the
                    // next tick shows "2'4''".
                    tv_question_time.setText((realTime / 60) + "'" + (realTime % 60 + "''"));
                    // While time remains, it counts down one second and schedules the next tick.
                    // At zero it shows the time-up dialog once and posts no further ticks.
                    if (realTime > 0) {
                        realTime--;
                        Message msg1 = Message.obtain();
                        msg1.what = COUNTDOWN_TIME_CODE;
                        sendMessageDelayed(msg1, DELAY_MILLIS);
                    } else {
                        realTime = 0L;
                        timeBackMethod();
                    }

                    break;
            }
        }

    }

    /**
     * Shown when the countdown reaches zero. The dialog gets a count of 0, and confirming saves
     * the current answer and hands the paper in.
     */
    public void timeBackMethod() {
        ExamineDialogFactory.showExamineQuestionQuit(this, ExamineDialogFactory.TIMEQUIT, 0, new ExaminaeDialogBtnClickListener() {
            @Override
            public void onSubmit(String text) {

                saveAnswer(GoCURRENT, true);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * The system back key follows the same rule as the on-screen back button: confirm in answering
     * modes and close directly in review.
     */
    @Override
    public void onBackPressed() {
        if (paperStatus != 2) {
            backMethod();
        } else {
            super.onBackPressed();
        }
    }
}
