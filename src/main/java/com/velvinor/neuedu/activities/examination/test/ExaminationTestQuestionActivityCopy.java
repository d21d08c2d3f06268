/*
 * Runs one pass through a list of test questions: it shows a question, takes option taps, checks
 * the selection against the options flagged right, saves it with an HTTP GET and then moves
 * through the list. The questions, paper status, start index and paper id come from the intent in
 * handleIntent. initView picks the start question and builds the option adapter, and refreshView
 * redraws everything from currentQuestion and questionIndex. Status changes are sent to the
 * listener held by TestPaperStatusHandler. A review status (2) shows every question as answered
 * with its analysis, and a retake status (3) clears all answers and starts at the first question.
 */
package com.velvinor.neuedu.activities.examination.test;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.course.SingleCourseTestFinishedActivity;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.MulStateTestOption;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.entity.response.SingleCourseStartTestResponse;
import com.velvinor.neuedu.handle.TestPaperStatusHandler;
import com.velvinor.neuedu.utils.Tools;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.utils.L;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ExaminationTestQuestionActivityCopy extends BaseActivity {
    /**
     * Labels looked up by questionType minus one, so question types 1, 2 and 3 are the only values
     * refreshView can display.
     */
    private static final String[] questionTypes = {"单选题", "多选题", "判断题"};
    /**
     * Letters given to options by their position in the list, so a question can have at most seven
     * options.
     */
    private static final String[] optionIndex = {"A", "B", "C", "D", "E", "F", "G"};
    /**
     * Zero-based position of currentQuestion in questions; it must be kept in step with
     * currentQuestion whenever either one changes.
     */
    int questionIndex = 0;
    List<SingleCourseStartTestResponse.DataBean> questions = new ArrayList<>();
    SingleCourseStartTestResponse.DataBean currentQuestion = new SingleCourseStartTestResponse.DataBean();
    /**
     * Value 2 means review mode and 3 means retake mode; any other value, including the 0 default
     * from the intent, is handled as an ongoing test.
     */
    int paperStatus = 1;
    int paperId = 0;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_question_quantity)
    TextView tvQuestionQuantity;
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.tv_question_index)
    TextView tvQuestionIndex;
    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.ll_question_analysis)
    LinearLayout llQuestionAnalysis;
    @BindView(R.id.tv_test_analysis)
    TextView tvTestAnalysis;
    @BindView(R.id.rv_options)
    NeuEduVerticalRecycleView rvOptions;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.btn_prev)
    TextView btnPrev;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Shows the option list of currentQuestion; refreshView swaps its data each time the question
     * changes.
     */
    BaseQuickAdapter<SingleCourseStartTestResponse.DataBean.OptionVoListBean, BaseViewHolder> optionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_course_test_question);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Needs a non-empty questions list, because every branch below calls questions.get and an
     * empty list throws.
     */
    private void initView() {
        tvTitle.setText("课程测试");
        tvQuestionQuantity.setText("/" + questions.size());
        // In review mode every question counts as answered, and the start position comes from the
        // intent's questionIndex.
        if (paperStatus == 2) {//回顾测试
            for (int i = 0; i < questions.size(); i++) {
                questions.get(i).setAnswer(true);
            }
            currentQuestion = questions.get(this.questionIndex);
        } else if (paperStatus == 3) {
            for (SingleCourseStartTestResponse.DataBean q : questions) {
                q.setAnswer(false);
            }
            currentQuestion = questions.get(0);
            this.questionIndex = 0;
        } else {
            for (SingleCourseStartTestResponse.DataBean q : questions) {
                q.setAnswer(Tools.isNotBlank(q.getAnswerContent()));
            }
            currentQuestion = questions.get(questions.size() - 1);
            this.questionIndex = questions.size() - 1;
            for (int i = 0; i < questions.size(); i++) {
                if (Tools.isBlank(questions.get(i).getAnswerContent())) {
                    currentQuestion = questions.get(i);
                    this.questionIndex = i;
                    break;
                }
            }
        }


        // For an answered question, an option is marked selected when its letter appears in
        // answerContent, and checkOption then draws it in its checked state. Unanswered questions
        // show the bean as it is.
        optionAdapter = new BaseQuickAdapter<SingleCourseStartTestResponse.DataBean.OptionVoListBean, BaseViewHolder>(R.layout.item_course_test_option, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, SingleCourseStartTestResponse.DataBean.OptionVoListBean item) {
                MulStateTestOption option = (MulStateTestOption) helper.getView(R.id.mul_test_option);
                if (currentQuestion.isAnswer()) {
                    item.setSelected(currentQuestion.getAnswerContent().indexOf(item.getOptionIndexChar()) != -1);
                    option.setOptionBean(item);
                    option.checkOption();
                } else {
                    option.setOptionBean(item);
                }
            }
        };

        rvOptions.setAdapter(optionAdapter);
        // Only plain item taps are handled; the child-click and long-click callbacks do nothing.
        rvOptions.addOnItemTouchListener(new SimpleClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap whose position lies past the current option data.
                if (position >= optionAdapter.getData().size()) {
                    return;
                }
                // Answered questions are locked, so taps never change a saved or reviewed answer.
                if (currentQuestion.isAnswer()) {
                    return;
                }
                // Any type other than 2 allows a single choice, so every other option is cleared
                // and the tapped one is then toggled.
                if (currentQuestion.getQuestionType() != 2) {
                    List<SingleCourseStartTestResponse.DataBean.OptionVoListBean> options = currentQuestion.getOptionVoList();
                    for (int i = 0; i < options.size(); i++) {
                        if (i != position) {
                            options.get(i).setSelected(false);
                        }
                    }
                }
                if (currentQuestion.getOptionVoList().get(position).isSelected()) {
                    currentQuestion.getOptionVoList().get(position).setSelected(false);
                } else {
                    currentQuestion.getOptionVoList().get(position).setSelected(true);
                }
                // Builds the answer in list order, not tap order: on a multiple-choice question,
                // tapping C and then A gives "AC".
                String answerContent = "";
                for (SingleCourseStartTestResponse.DataBean.OptionVoListBean option : currentQuestion.getOptionVoList()) {
                    if (option.isSelected()) {
                        answerContent = answerContent + option.getOptionIndexChar();
                    }
                }
                currentQuestion.setAnswerContent(answerContent);
                refreshView();
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

        });
        // The bar runs from 1 to questions.size(); refreshView sets it to questionIndex + 1.
        progressBar.setMax(questions.size());
        refreshView();
    }


    private void refreshView() {
        // Throws when questionType falls outside 1 to 3.
        tvQuestionType.setText(questionTypes[currentQuestion.getQuestionType() - 1]);
        tvQuestionTitle.setText(currentQuestion.getQuestionContent());
        tvQuestionIndex.setText(questionIndex + 1 + "");
        tvTestAnalysis.setText(Tools.isBlank(currentQuestion.getAnalysis()) ? "无" : currentQuestion.getAnalysis());

        // Review mode always shows the analysis and uses review labels on both buttons. Otherwise
        // the analysis shows only after the answer is saved, and the next button reads as confirm
        // until then.
        if (paperStatus == 2) {
            llQuestionAnalysis.setVisibility(View.VISIBLE);
            btnNext.setText("下一题解析");
            btnPrev.setText("上一题解析");
        } else {
            if (currentQuestion.isAnswer()) {
                llQuestionAnalysis.setVisibility(View.VISIBLE);
            } else {
                llQuestionAnalysis.setVisibility(View.GONE);
            }
            if (currentQuestion.isAnswer()) {
                btnNext.setText("下一题");
            } else {
                btnNext.setText("确定");
            }
            btnPrev.setText("上一题");
        }

        // The previous button is disabled on the first question, which also keeps prevQuestion
        // from going below zero.
        if (questionIndex == 0) {
            btnPrev.setTextColor(getResources().getColor(R.color.test_btn_pre_disabled));
            btnPrev.setEnabled(false);
        } else {
            btnPrev.setTextColor(getResources().getColor(R.color.test_option_text_color_right));
            btnPrev.setEnabled(true);
        }

        progressBar.setProgress(questionIndex + 1, true);

        // Next stays disabled with no answer, and for type 2 with fewer than two letters, so a
        // multiple-choice answer needs at least two picks.
        if (Tools.isBlank(currentQuestion.getAnswerContent())) {
            btnNext.setTextColor(getResources().getColor(R.color.test_btn_pre_disabled));
            btnNext.setEnabled(false);
        } else if (currentQuestion.getQuestionType() == 2 && currentQuestion.getAnswerContent().length() < 2) {
            btnNext.setTextColor(getResources().getColor(R.color.test_btn_pre_disabled));
            btnNext.setEnabled(false);
        } else {
            // On the last answered question the next button's text changes to exit or finish, and
            // nextQuestion checks that exact text to decide what to do.
            if (currentQuestion.isAnswer() && questionIndex == questions.size() - 1) {
                if (paperStatus == 2) {
                    btnNext.setText("退出");
                } else {
                    btnNext.setText("完成测试");
                }
            }
            btnNext.setTextColor(getResources().getColor(R.color.white));
            btnNext.setEnabled(true);
        }
        // Letters are assigned here, before the adapter binds, because the taps in the option
        // listener, convert and saveAnswer all read getOptionIndexChar.
        for (int j = 0; j < currentQuestion.getOptionVoList().size(); j++) {
            currentQuestion.getOptionVoList().get(j).setOptionIndex(j);
            currentQuestion.getOptionVoList().get(j).setOptionIndexChar(optionIndex[j]);
        }
        optionAdapter.setNewData(currentQuestion.getOptionVoList());
        optionAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the answer from the selected options, compares it with the right answer and sends
     * it to the server. Only a response code of 200 marks the question answered.
     */
    private void saveAnswer() {
        String trueAnswer = "";
        String myAnswer = "";
        for (SingleCourseStartTestResponse.DataBean.OptionVoListBean option : currentQuestion.getOptionVoList()) {
            if (option.isSelected()) {
                myAnswer = myAnswer + option.getOptionIndexChar();
            }
        }
        currentQuestion.setAnswerContent(myAnswer);
        // With nothing selected it shows a prompt and sends no request.
        if ("".equals(currentQuestion.getAnswerContent())) {
            showMsg("请选择答案");
            return;
        }
        showProgress();
        // Collects the right letters in list order, the same order used for the user's answer, so
        // the strings can be compared directly.
        for (int i = 0; i < currentQuestion.getOptionVoList().size(); i++) {
            if (currentQuestion.getOptionVoList().get(i).getIsRight() == 1) {
                trueAnswer = trueAnswer + currentQuestion.getOptionVoList().get(i).getOptionIndexChar();
            }
        }
        // 2 means correct and 1 wrong. For example, right options B and D give "BD", and a user
        // who tapped D and then B also gets "BD", so the result is 2.
        int rightStatus = 1;
        if (trueAnswer.equals(currentQuestion.getAnswerContent())) {
            rightStatus = 2;
        }
        String url = Urls.doGetCourseTestQuestionSaveAnserUrl(currentQuestion.getAnswerId(), currentQuestion.getAnswerContent(), rightStatus);
        Log.e("demo.example", url);
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("demo.example", response);
                // A successful save refreshes the view, which shows the analysis and turns the
                // next button into next, or into finish on the last question.
                CommonResponse resp = parseJson(response, CommonResponse.class);
                if (resp.getCode() == 200) {
                    currentQuestion.setAnswer(true);
                    refreshView();
                } else {
                    showMsg(resp.getMsg());
                }
                hideProgress();
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Questions arrive as a JSON array string and are parsed with fastjson into DataBean
        // objects.
        String questionJson = intent.getStringExtra("questions");
        paperStatus = intent.getIntExtra("paperStatus", 0);
        questionIndex = intent.getIntExtra("questionIndex", 0);
        paperId = intent.getIntExtra("paperId", 0);
        questions = JSON.parseArray(questionJson, SingleCourseStartTestResponse.DataBean.class);
    }


    @OnClick({R.id.btn_back, R.id.btn_next, R.id.btn_prev})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next:
                nextQuestion();
                break;
            case R.id.btn_prev:
                prevQuestion();
                break;
        }
    }

    /**
     * Returns early at index 0, so the index never goes below zero.
     */
    private void prevQuestion() {
        if (this.questionIndex == 0) return;
        this.questionIndex--;
        currentQuestion = questions.get(this.questionIndex);
        refreshView();
    }

    /**
     * Handles the next button. An unanswered question is submitted; an answered one finishes the
     * test, exits, or moves on, depending on the button's current text.
     */
    private void nextQuestion() {
        if (!currentQuestion.isAnswer()) {
            // Reports status 1 before saving, except in retake mode.
            if (paperStatus != 3) {
                changePaperStatusForCourse(1);
            }
            saveAnswer();
        } else {
            Log.e("demo.example status", paperStatus + "");
            // Finishing opens the result screen with the paper id, reports status 2, and closes
            // this screen.
            if ("完成测试".equals(btnNext.getText().toString())) {

                Intent intent = new Intent();
                intent.setClass(this, SingleCourseTestFinishedActivity.class);
                intent.putExtra("paperId", paperId);
                startActivity(intent);
                changePaperStatusForCourse(2);
                finish();
            } else if ("退出".equals(btnNext.getText().toString())) {
                finish();
            } else {
                // Safe to increment here, because on the last answered question the button text is
                // always finish or exit, so that path is taken instead.
                this.questionIndex++;
                currentQuestion = questions.get(this.questionIndex);
                if (this.paperStatus == 1) {
                    changePaperStatusForCourse(1);
                }
                refreshView();
            }
        }
    }

    /**
     * Any exception thrown while getting or calling the listener is logged and ignored, so
     * navigation continues whatever happens.
     */
    private void changePaperStatusForCourse(int i) {
        try {
            Log.e("demo.example adapter1", paperId + "/" + i);
            TestPaperStatusHandler.getTestPaperStatusListener().statusChanged(paperId, i);
        } catch (Exception ex) {
            L.e(ex.toString());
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen straight away, without any confirmation or saving.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
