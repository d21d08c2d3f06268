/*
 * Runs one course test as a paged quiz over questions decoded from the launch intent, showing one
 * question at a time. Its mode comes from paperStatus: 2 reviews every question as answered with
 * its analysis, 3 clears all answers and restarts at the first question, and any other value
 * resumes at the first unanswered one. Option taps rebuild the current question's answerContent
 * and call refreshView. The next button first saves the answer to the server and only then
 * advances. The last question finishes the test or exits depending on the label refreshView put on
 * that button. Paper status changes are reported through TestPaperStatusHandler.
 */
package com.velvinor.neuedu.activities.course;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.MulStateTestOption;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.component.Round2ImageView2;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.entity.response.SingleCourseStartTestResponse;
import com.velvinor.neuedu.handle.TestPaperStatusHandler;
import com.velvinor.neuedu.utils.Tools;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.utils.L;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SingleCourseTestQuestionActivity extends BaseActivity {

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

    @BindView(R.id.ll_question_process)
    LinearLayout ll_question_process;
    @BindView(R.id.ll_question_process2)
    LinearLayout ll_question_process2;
    @BindView(R.id.tv_true_num)
    TextView tv_true_num;
    @BindView(R.id.tv_true_chose)
    TextView tv_true_chose;

    @BindView(R.id.iv_title)
    Round2ImageView2 iv_title;
    @BindView(R.id.rl_image_title)
    RelativeLayout rl_image_title;

    /**
     * Position of currentQuestion within questions. initView may replace the intent value with a
     * computed start index, and prevQuestion and nextQuestion move it by one.
     */
    int questionIndex = 0;
    List<SingleCourseStartTestResponse.DataBean> questions = new ArrayList<>();
    /**
     * Always one element of questions once initView has run. Option taps and saveAnswer change
     * this object in place, so the state survives paging away and back.
     */
    SingleCourseStartTestResponse.DataBean currentQuestion = new SingleCourseStartTestResponse.DataBean();
    /**
     * Letters assigned to options by their position in the list, so a question can show at most
     * seven options.
     */
    private static final String[] optionIndex = new String[]{"A","B","C","D","E","F","G"};
    /**
     * Indexed by questionType - 1. Type 2 is the one whose options may be selected together.
     */
    private static final  String[] questionTypes = new String[]{"单选题","多选题","判断题"};

    BaseQuickAdapter<SingleCourseStartTestResponse.DataBean.OptionVoListBean, BaseViewHolder> optionAdapter;

    /**
     * handleIntent overwrites these with intent extras, or with 0 when an extra is absent.
     */
    int paperStatus = 1;
    int paperId = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_course_test_question);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Reads questions, paperStatus and questionIndex, so handleIntent must have filled them before
     * onCreate calls this.
     */
    private void initView() {
        ll_question_process.setVisibility(View.VISIBLE);
        ll_question_process2.setVisibility(View.VISIBLE);
        tvTitle.setText("课程测试");
        tvQuestionQuantity.setText("/" + questions.size());

        // Review mode keeps the questionIndex passed in the intent and marks every question
        // answered, so options show as checked and taps are ignored.
        if (paperStatus == 2) {
            for (int i = 0; i < questions.size(); i++) {
                questions.get(i).setAnswer(true);
            }

            currentQuestion = questions.get(questionIndex);

        } else if (paperStatus == 3) {
            for (SingleCourseStartTestResponse.DataBean item : questions) {
                item.setAnswer(false);
            }

            currentQuestion = questions.get(0);
            questionIndex = 0;
        } else {
            // A question counts as answered exactly when it already has a non-blank answerContent.
            for (SingleCourseStartTestResponse.DataBean item : questions) {
                item.setAnswer(Tools.isNotBlank(item.getAnswerContent()));
            }

            // The last question is the fallback when nothing is blank. For example, with answers
            // {"A", "", "B"} the loop stops at index 1.
            questionIndex = questions.size() - 1;
            currentQuestion = questions.get(questionIndex);
            for (int i = 0; i < questions.size(); i++) {
                if (Tools.isBlank(questions.get(i).getAnswerContent())) {
                    currentQuestion = questions.get(i);
                    questionIndex = i;
                    break;
                }
            }
        }

        optionAdapter = new BaseQuickAdapter<SingleCourseStartTestResponse.DataBean.OptionVoListBean, BaseViewHolder>(R.layout.item_course_test_option, new ArrayList<SingleCourseStartTestResponse.DataBean.OptionVoListBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, SingleCourseStartTestResponse.DataBean.OptionVoListBean item) {
                MulStateTestOption optionView = helper.getView(R.id.mul_test_option);

                // For an answered question, selection is rebuilt from answerContent by letter.
                // With answerContent "AC", options A and C are selected and B is not. checkOption
                // then shows that state.
                if (currentQuestion.isAnswer()) {
                    item.setSelected(currentQuestion.getAnswerContent().indexOf(item.getOptionIndexChar()) != -1);
                    optionView.setOptionBean(item);
                    optionView.checkOption();
                } else {
                    optionView.setOptionBean(item);
                }
            }
        };

        rvOptions.setAdapter(optionAdapter);
        rvOptions.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position >= optionAdapter.getData().size()) {
                    return;
                }

                // Answered questions are locked, so their selection and answerContent cannot
                // change.
                if (currentQuestion.isAnswer()) {
                    return;
                }

                // Every type other than 2 is single choice, so the other options are cleared
                // before toggling the tapped one.
                if (currentQuestion.getQuestionType() != 2) {
                    List<SingleCourseStartTestResponse.DataBean.OptionVoListBean> options = currentQuestion.getOptionVoList();
                    for (int i = 0; i < options.size(); i++) {
                        if (i == position) {
                            continue;
                        }
                        options.get(i).setSelected(false);
                    }
                }

                // Tapping a selected option unselects it. With single choice, this can leave
                // answerContent empty and disable the next button.
                if (currentQuestion.getOptionVoList().get(position).isSelected()) {
                    currentQuestion.getOptionVoList().get(position).setSelected(false);
                } else {
                    currentQuestion.getOptionVoList().get(position).setSelected(true);
                }

                // Letters are joined in list order, not tap order. Tapping C and then A on a
                // type-2 question gives "AC".
                String chosenOption = "";
                for (SingleCourseStartTestResponse.DataBean.OptionVoListBean item : currentQuestion.getOptionVoList()) {
                    if (item.isSelected()) {
                        chosenOption = chosenOption + item.getOptionIndexChar();
                    }
                }
                currentQuestion.setAnswerContent(chosenOption);

                //show options
                refreshView();
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        progressBar.setMax(questions.size());

        refreshView();
    }

    /**
     * Redraws everything from currentQuestion and paperStatus. It also numbers the options, which
     * later code relies on when it reads optionIndexChar.
     */
    private void refreshView() {
        if (currentQuestion.getQuestionContent() == null){
            tvQuestionTitle.setVisibility(View.GONE);
        }else {
            if ("".equals(currentQuestion.getQuestionContent())){
                tvQuestionTitle.setVisibility(View.GONE);
            }else {
                tvQuestionTitle.setVisibility(View.VISIBLE);
            }
        }
        // Shows the chosen letters next to the correct letters. The correct letters come from the
        // options with isRight == 1 and are built by position.
        tv_true_chose.setText(currentQuestion.getAnswerContent());
        String trueOption = "";
        for (int i=0;i<currentQuestion.getOptionVoList().size();i++){
            if (currentQuestion.getOptionVoList().get(i).getIsRight() == 1){
                trueOption = trueOption +optionIndex[i];
            }
        }
        tv_true_num.setText(trueOption);
        Glide.with(this).load(currentQuestion.getQuestionImg()).into(iv_title);
        if(currentQuestion.getQuestionImg() == null){
            rl_image_title.setVisibility(View.GONE);
        }else{
            rl_image_title.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every refresh. It reads currentQuestion when clicked, so it
        // previews the image of the question shown at that time.
        rl_image_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePreview
                        .getInstance()
                        .setContext(SingleCourseTestQuestionActivity.this)

                        // 只有一張圖片的情況，可以直接傳遞進去
                        .setImage(currentQuestion.getQuestionImg())

                        // 開始顯示
                        .start();
            }
        });
        tvQuestionType.setText(questionTypes[currentQuestion.getQuestionType()-1]);
        tvQuestionTitle.setText(currentQuestion.getQuestionContent());
        tvQuestionIndex.setText((questionIndex + 1) + "");
        tvTestAnalysis.setText(Tools.isBlank(currentQuestion.getAnalysis()) ? "无" : currentQuestion.getAnalysis());

        // Review mode always shows the analysis. In other modes, the analysis appears only after
        // the answer has been saved, and the next button says to confirm until then.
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

        if (questionIndex == 0) {
            btnPrev.setTextColor(getResources().getColor(R.color.test_btn_pre_disabled));
            btnPrev.setEnabled(false);
        } else {
            btnPrev.setTextColor(getResources().getColor(R.color.test_option_text_color_right));
            btnPrev.setEnabled(true);
        }

        progressBar.setProgress(questionIndex + 1, true);

        // The next button is usable only when something is chosen. Because nextQuestion tests this
        // button's text, the last-question labels set below decide whether tapping it finishes the
        // test or just exits.
        if (Tools.isBlank(currentQuestion.getAnswerContent())) {
            btnNext.setTextColor(getResources().getColor(R.color.test_btn_pre_disabled));
            btnNext.setEnabled(false);
        } else {
            // a multiple-choice question needs at least two chosen options
            if (currentQuestion.getQuestionType() == 2 && currentQuestion.getAnswerContent().length() < 2) {
                btnNext.setTextColor(getResources().getColor(R.color.test_btn_pre_disabled));
                btnNext.setEnabled(false);
            } else {
                // The label changes only on the last question once it is answered. Before that,
                // the button still acts as confirm, so the answer is saved first.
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
        }

        // Options get their index and letter here, before the adapter binds them. convert,
        // onItemClick and saveAnswer all read optionIndexChar, so they depend on this step having
        // run.
        for (int i = 0; i < currentQuestion.getOptionVoList().size(); i++) {
            currentQuestion.getOptionVoList().get(i).setOptionIndex(i);
            currentQuestion.getOptionVoList().get(i).setOptionIndexChar(optionIndex[i]);
        }

        optionAdapter.setNewData(currentQuestion.getOptionVoList());
        optionAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the answer from the selected options and sends it with a status value: 2 when it
     * matches the correct letters exactly, otherwise 1. With correct options A and C, answer "AC"
     * gives 2, while "A" or "ACD" gives 1.
     */
    private void saveAnswer() {
        String chosenOption = "";
        for (SingleCourseStartTestResponse.DataBean.OptionVoListBean item : currentQuestion.getOptionVoList()) {
            if (item.isSelected()) {
                chosenOption = chosenOption + item.getOptionIndexChar();
            }
        }
        currentQuestion.setAnswerContent(chosenOption);

        if ("".equals(currentQuestion.getAnswerContent())) {
            showMsg("请选择答案");
            return;
        }

        showProgress();

        int status = 1;
        String was = "";
        for (int i = 0; i < currentQuestion.getOptionVoList().size(); i++) {
            if (currentQuestion.getOptionVoList().get(i).getIsRight() == 1) {
                was = was + currentQuestion.getOptionVoList().get(i).getOptionIndexChar();
            }
        }

        // Both strings are built in option-list order, so a plain string compare is enough.
        if (was.equals(currentQuestion.getAnswerContent())) {
            status = 2;
        }

        String url = Urls.doGetCourseTestQuestionSaveAnserUrl(currentQuestion.getAnswerId(), currentQuestion.getAnswerContent(), status);
        Log.e("17doit.com", url);

        // The request is tagged with this activity. The question is marked answered only on code
        // 200, so a failed save leaves the question editable and the next button still confirms.
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("17doit.com", response);
                // The progress indicator is hidden on every path, including network errors. Only a
                // non-200 code shows the server message.
                CommonResponse res = parseJson(response, CommonResponse.class);
                if (res.getCode() == 200) {
                    currentQuestion.setAnswer(true);
                    refreshView();
                } else {
                    showMsg(res.getMsg());
                }
                hideProgress();
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {
        String questionsJson = intent.getStringExtra("questions");
        paperStatus = intent.getIntExtra("paperStatus", 0);
        questionIndex = intent.getIntExtra("questionIndex", 0);
        paperId = intent.getIntExtra("paperId", 0);

        // Decodes the questions from a JSON string extra. The other extras fall back to 0 when
        // missing.
        questions = JSON.parseArray(questionsJson, SingleCourseStartTestResponse.DataBean.class);
    }

    @OnClick({R.id.btn_back, R.id.btn_prev, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_prev:
                prevQuestion();
                break;

            case R.id.btn_next:
                nextQuestion();
                break;
        }
    }

    /**
     * Does nothing on the first question. refreshView also disables the previous button there.
     */
    private void prevQuestion() {
        if (questionIndex == 0) {
            return;
        }

        questionIndex--;
        currentQuestion = questions.get(questionIndex);

        refreshView();
    }

    /**
     * The first tap on an unanswered question only saves it. The save callback relabels the
     * button, and a later tap advances or finishes. Outside retake mode, status 1 is reported
     * before each save.
     */
    private void nextQuestion() {
        if (!currentQuestion.isAnswer()) {
            if (paperStatus != 3) {
                changePaperStatusForCourse(1);
            }

            saveAnswer(); //first answer this question, commit to the server
            return;
        }

        Log.e("17doit.com status", paperStatus + "");
        // The branch is chosen by comparing the button text set in refreshView, so those labels
        // and these literals must stay identical.
        if ("完成测试".equals(btnNext.getText().toString())) {
            Intent intent = new Intent();
            // Starts the finished screen with paperId, reports status 2 and closes this screen.
            intent.setClass(this, SingleCourseTestFinishedActivity.class);
            intent.putExtra("paperId", paperId);
            startActivity(intent);
            changePaperStatusForCourse(2);
            finish();
            return;
        }

        if ("退出".equals(btnNext.getText().toString())) {
            finish();
            return;
        }

        // This is reached only after an answered question that is not the last one, because the
        // last one always carries one of the two labels checked above.
        questionIndex++;
        currentQuestion = questions.get(questionIndex);
        if (paperStatus == 1) {
            changePaperStatusForCourse(1);
        }
        refreshView();
    }

    /**
     * Any exception from looking up or calling the listener is logged and swallowed, so a missing
     * status listener never stops navigation.
     */
    private void changePaperStatusForCourse(int status) {
        try {
            Log.e("17doit.com adapter1", paperId + "/" + status);
            TestPaperStatusHandler.getTestPaperStatusListener().statusChanged(paperId, status);
        } catch (Exception e) {
            L.e(e.toString());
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

    /**
     * The back key closes the screen directly without asking, and any unsaved selection on the
     * current question is lost.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
