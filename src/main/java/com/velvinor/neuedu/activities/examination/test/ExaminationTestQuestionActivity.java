/*
 * Runs a practice quiz over a question list fetched from the URL passed in the intent.
 * handleIntent downloads the list, picks the starting question from paperStatus, builds
 * optionAdapter and calls refreshView, which redraws everything from questions, currentQuestion,
 * questionIndex and paperStatus. Tapping an option toggles its selected flag and rebuilds
 * answerContent. The next button first saves the answer to the server (saveAnswer), then on a
 * later tap moves on, hands the paper in (sendFinishRequest) or closes. Status changes go to a
 * shared listener through changePaperStatusForCourse, and refreshView depends on optionAdapter,
 * which exists only after the list has loaded.
 */
package com.velvinor.neuedu.activities.examination.test;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.examination.bean.ExaminationTestHomeResponse;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.component.Round2ImageView2;
import com.velvinor.neuedu.component.TestMulStateTestOption;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.handle.TestPaperStatusHandler;
import com.velvinor.neuedu.utils.Tools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.utils.L;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ExaminationTestQuestionActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_question_index)
    TextView tvQuestionIndex;
    @BindView(R.id.tv_question_quantity)
    TextView tvQuestionQuantity;
    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.rv_options)
    NeuEduVerticalRecycleView rvOptions;

    @BindView(R.id.btn_prev)
    TextView btnPrev;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.ll_question_analysis)
    LinearLayout llQuestionAnalysis;
    @BindView(R.id.tv_test_analysis)
    TextView tvTestAnalysis;
    @BindView(R.id.ll_question_process)
    LinearLayout ll_question_process;
    @BindView(R.id.ll_question_process2)
    LinearLayout ll_question_process2;
    @BindView(R.id.tv_true_chose)
    TextView tv_true_chose;
    @BindView(R.id.tv_true_num)
    TextView tv_true_num;
    @BindView(R.id.iv_title)
    Round2ImageView2 iv_title;
    @BindView(R.id.rl_image_title)
    RelativeLayout rl_image_title;

    /**
     * Zero-based position of currentQuestion within questions; it is shown as questionIndex+1 and
     * used as the progress bar value.
     */
    int questionIndex=0;
    /**
     * Letters given to options by position in refreshView; answers are strings of these letters,
     * so a question can have at most seven options.
     */
    private static final String[] optionIndex=new String[]{"A","B","C","D","E","F","G"};
    /**
     * Indexed by questionType-1, so types 1, 2 and 3 map to the single-choice, multiple-choice and
     * true/false labels; type 2 is also the only type that allows several selections.
     */
    private static final String[] questionTypes=new String[]{"单选题","多选题","判断题"};

    List<ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO> questions=new ArrayList<>();
    /**
     * Empty placeholder until the list loads. Navigation and handleIntent replace it, and the
     * adapter and option click handlers read this field rather than the item being bound.
     */
    ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO currentQuestion =new ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO();
    /**
     * Overwritten from the intent extra: 2 is review mode, 3 restarts with every answer cleared,
     * and any other value resumes at the first question whose answerFlag is 0.
     */
    int paperStatus=1;
    /**
     * Returned with the question list; it is sent with the hand-in request and passed on to the
     * finished screen.
     */
    private int questionBankUserPaperId;

    int paperId=0;
    /**
     * Endpoint for the question list, taken from the intent.
     */
    private String url;
    private long width;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_course_test_question);
        ButterKnife.bind(this);
        // Sets only the title; the question content arrives asynchronously in handleIntent.
        initView();
    }

    private void initView() {
        tvTitle.setText("练习");
    }

    /**
     * Called after every navigation, option tap and successful save. Assumes optionAdapter has
     * been created and currentQuestion has options.
     */
    private void refreshView() {
        // For example, questionType 2 selects index 1, the multiple-choice label.
        tvQuestionType.setText(questionTypes[currentQuestion.getQuestionType()-1]);
        tvQuestionTitle.setText(currentQuestion.getQuestionContent());
        // The text view is hidden when the content is null or empty, so image-only questions take
        // no space for it.
        if (currentQuestion.getQuestionContent()!=null){
            if (currentQuestion.getQuestionContent().equals("")){
                tvQuestionTitle.setVisibility(View.GONE);
            }else{
                tvQuestionTitle.setVisibility(View.VISIBLE);
            }

        }else{
            tvQuestionTitle.setVisibility(View.GONE);
        }
        Picasso.with(this).load(currentQuestion.getQuestionImg()).fit().into(iv_title);
        // The image area is shown only when an image URL exists. Its click listener reads
        // currentQuestion when tapped, so it always previews the image of the question on screen.
        if (currentQuestion.getQuestionImg()==null){
            rl_image_title.setVisibility(View.GONE);
        }else{
            rl_image_title.setVisibility(View.VISIBLE);
        }
        rl_image_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePreview.getInstance().setContext(ExaminationTestQuestionActivity.this).setImage(currentQuestion.getQuestionImg()).start();

            }
        });
        // One-shot listener that removes itself on the first pre-draw and only logs the width;
        // returning false cancels that single draw pass.
        iv_title.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                iv_title.getViewTreeObserver().removeOnPreDrawListener(this);
                iv_title.getHeight();
                Log.e("dadadadada",String.valueOf(iv_title.getWidth()));
                return false;
            }
        });
        tvQuestionIndex.setText((questionIndex+1)+"");
        // Blank analysis is replaced by a placeholder text.
        tvTestAnalysis.setText(Tools.isBlank(currentQuestion.getAnalysis())?"无":currentQuestion.getAnalysis());
        tv_true_chose.setText(currentQuestion.getAnswerContent());
        // Builds the correct letters from isRight flags by position; for example, options 0 and 2
        // marked right give "AC".
        String tmp="";
        for(int i=0;i<currentQuestion.getQuestionOptions().size();i++){
            if (currentQuestion.getQuestionOptions().get(i).getIsRight()==1){
                tmp+=optionIndex[i];
            }
        }
        tv_true_num.setText(tmp);

        // Review mode always shows the analysis and uses review-style labels. Otherwise the
        // analysis appears only after the answer is saved, and an unanswered question shows the
        // confirm label on next.
        if(paperStatus==2){
            llQuestionAnalysis.setVisibility(View.VISIBLE);
            btnNext.setText("下一题解析");
            btnPrev.setText("上一题解析");
        }else{

            if(currentQuestion.isAnswer()){
                llQuestionAnalysis.setVisibility(View.VISIBLE);
            }else{
                llQuestionAnalysis.setVisibility(View.GONE);
            }

            if(currentQuestion.isAnswer()){
                btnNext.setText("下一题");
            }else{
                btnNext.setText("确定");
            }

            btnPrev.setText("上一题");

        }

        // Previous is disabled on the first question; prevQuestion also guards index 0.
        if (questionIndex ==0){
            btnPrev.setTextColor(getResources().getColor(R.color.test_btn_pre_disabled));
            btnPrev.setEnabled(false);
        }else{
            btnPrev.setTextColor(getResources().getColor(R.color.test_option_text_color_right));
            btnPrev.setEnabled(true);
        }
        // Progress is one-based to match the displayed index; its maximum is set to
        // questions.size() in handleIntent.
        progressBar.setProgress(questionIndex +1, true);


        // Next stays disabled until something is selected. A multiple-choice question needs at
        // least two letters, so "B" keeps it disabled and "BD" enables it.
        if(Tools.isBlank(currentQuestion.getAnswerContent())){
            btnNext.setTextColor(getResources().getColor(R.color.test_btn_pre_disabled));
            btnNext.setEnabled(false);
        }else if(currentQuestion.getQuestionType()==2
                && currentQuestion.getAnswerContent().length()<2
                ){
            btnNext.setTextColor(getResources().getColor(R.color.test_btn_pre_disabled));
            btnNext.setEnabled(false);
        }else{
            // On the last question, once answered, the label becomes exit (review) or finish.
            // nextQuestion decides its action by comparing this label text, so the strings in both
            // places must match.
            if(currentQuestion.isAnswer()
                    && questionIndex ==questions.size()-1){
                if(paperStatus==2){
                    btnNext.setText("退出");
                }else{
                    btnNext.setText("完成测试");
                }
            }
            btnNext.setTextColor(getResources().getColor(R.color.white));
            btnNext.setEnabled(true);
        }

        // Options are renumbered on every refresh so optionIndexChar is set before the adapter and
        // saveAnswer compare letters against answerContent.
        for(int i=0;i<currentQuestion.getQuestionOptions().size();i++){
            currentQuestion.getQuestionOptions().get(i).setOptionIndex(i);
            currentQuestion.getQuestionOptions().get(i).setOptionIndexChar(optionIndex[i]);
        }

        optionAdapter.setNewData(currentQuestion.getQuestionOptions());
        optionAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the answer from the selected options and grades it locally against the letters of
     * isRight options. It sends the answer and the result (2 right, 1 wrong) to the server, and on
     * code 200 marks the question answered and redraws it.
     */
    private void saveAnswer() {
        // 将当前选择的选项提交到服务器
        String isTrueAnswer="";
        String answer="";
        for(ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO.QuestionOptionsDTO optionRes:  currentQuestion.getQuestionOptions()){
            if(optionRes.isSelected()){
                answer+=optionRes.getOptionIndexChar();
            }
        }
        currentQuestion.setAnswerContent(answer);
        // An empty selection stops here, before the progress indicator or any network call.
        if("".equals(currentQuestion.getAnswerContent())){
            showMsg("请选择答案");
            return ;
        }

        // Paired with hideProgress in both callbacks below.
        showProgress();

        for(int i = 0; i< currentQuestion.getQuestionOptions().size(); i++){
            if(currentQuestion.getQuestionOptions().get(i).getIsRight()==1){
                isTrueAnswer+= currentQuestion.getQuestionOptions().get(i).getOptionIndexChar();
            }
        }
        int resultTmp;
        // Both strings are built in option order, so tap order does not matter. With right answer
        // "AC", selecting C then A still gives "AC" and result 2, while "A" alone gives 1.
        if(isTrueAnswer.equals(currentQuestion.getAnswerContent())){
            resultTmp=2;
        }else{
            resultTmp=1;
        }
        // A local url that shadows the list URL field.
        String url = Urls.doGetExaminationTestQuestionSaveAnserUrl(currentQuestion.getAnswerId(),currentQuestion.getAnswerContent(),resultTmp);
        Log.e("app.example",url);

        OkHttpUtils.get()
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
                        Log.e("app.example",response);
                        CommonResponse res=parseJson(response,CommonResponse.class);
                        // On failure the question stays unanswered, so the next tap on the button
                        // retries the save.
                        if(res.getCode()==200){
                            //将答题进度保存到Question对象中，以便答题过程中，重新进入本题时，读取答案信息
                            currentQuestion.setAnswer(true);
                             refreshView();
                        }else{
                            showMsg(res.getMsg());
                        }
                        hideProgress();
                    }
                });

    }

    /**
     * Null until handleIntent receives a successful list response; refreshView and the option
     * clicks depend on it.
     */
    BaseQuickAdapter<ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO.QuestionOptionsDTO, BaseViewHolder> optionAdapter;
    /**
     * Reads the mode, start index, paper id and list URL from the intent. It then fetches the list
     * with its own OkHttpClient (60-second connect and read timeouts, no retry on connection
     * failure).
     */
    @Override
    protected void handleIntent(Intent intent) {
        paperStatus= intent.getIntExtra("paperStatus",0);
        // Used only in review mode; the restart and resume branches overwrite it.
        questionIndex =intent.getIntExtra("questionIndex",0);
        paperId=intent.getIntExtra("paperId",0);
        url=intent.getStringExtra("url");
        Log.d(TAG, "handleIntent: question list request");
        showProgress();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .build();
        Request request=new Request.Builder()
                .get()
                .url(url)
                .build();
        okHttpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d("fan12", "onFailure: ");
                        hideProgress();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on OkHttp's background thread; parsing and all view
                        // work are moved to the UI thread.
                        final String responseInfo =response.body().string();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("app.example",responseInfo);
                                ExaminationTestHomeResponse res=
                                        parseJson(responseInfo, ExaminationTestHomeResponse.class);
                                if(res.getCode()==200){
                                    ll_question_process.setVisibility(View.VISIBLE);
                                    ll_question_process2.setVisibility(View.VISIBLE);
                                    questions=res.getData().getQuestionVoList();
                                    questionBankUserPaperId = res.getData().getQuestionBankUserPaperId();
                                    tvQuestionQuantity.setText("/"+questions.size());
                                    // Review mode marks every question answered, so options show
                                    // their saved state and taps are ignored, and it opens at the
                                    // index from the intent.
                                    if(paperStatus==2){
                                        for(int i=0;i<questions.size();i++){
                                            questions.get(i).setAnswer(true);
                                        }
                                        currentQuestion =questions.get(questionIndex);
                                    }else if(paperStatus==3){
                                        for(ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO question1:questions){
                                            question1.setAnswer(false);
                                        }
                                        currentQuestion =questions.get(0);
                                        questionIndex =0;
                                    }else{
                                        for(ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO question1:questions){
                                            question1.setAnswer(Tools.isNotBlank(question1.getAnswerContent()));
                                        }
                                        questionIndex =questions.size()-1;
                                        currentQuestion =questions.get(questionIndex);
                                        for(int i = 0; i<questions.size(); i++){
                                            if(questions.get(i).getAnswerFlag()==0){
                                                currentQuestion =questions.get(i);
                                                questionIndex =i;
                                                break;
                                            }
                                        }

                                    }

                                    // For an answered question, convert derives each option's
                                    // selected flag from whether answerContent contains its letter
                                    // and draws it checked. Otherwise it binds the option as it
                                    // stands.
                                    optionAdapter = new BaseQuickAdapter<ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO.QuestionOptionsDTO, BaseViewHolder>(R.layout.item_examination_test_option, new ArrayList<>()) {
                                        @Override
                                        protected void convert(BaseViewHolder holder, ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO.QuestionOptionsDTO item) {
                                            TestMulStateTestOption option=holder.getView(R.id.mul_test_option);
                                            if(currentQuestion.isAnswer()){
                                                item.setSelected(currentQuestion.getAnswerContent().indexOf(item.getOptionIndexChar())!=-1);
                                                option.setOptionBean(ExaminationTestQuestionActivity.this,item);
                                                option.checkOption();
                                            }else{
                                                option.setOptionBean(ExaminationTestQuestionActivity.this,item);
                                            }
                                            option.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Taps on a position beyond the current data are
                                                    // ignored.
                                                    if(holder.getPosition()>=optionAdapter.getData().size()){
                                                    }else{

                                                        // Once a question is answered, further taps do
                                                        // nothing.
                                                        if( currentQuestion.isAnswer()){
                                                        }else{
                                                            // For non-multiple-choice questions, every other
                                                            // option is cleared first, so at most one stays
                                                            // selected; tapping the selected one again leaves
                                                            // none.
                                                            if( currentQuestion.getQuestionType()!=2){
                                                                List<ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO.QuestionOptionsDTO> options = currentQuestion.getQuestionOptions();
                                                                for (int i = 0; i < options.size(); i++) {
                                                                    if(i!=holder.getPosition() ){
                                                                        options.get(i).setSelected(false);
                                                                    }
                                                                }
                                                            }

                                                            if(currentQuestion.getQuestionOptions().get(holder.getPosition()).isSelected()){
                                                                currentQuestion.getQuestionOptions().get(holder.getPosition()).setSelected(false);
                                                            }else{
                                                                currentQuestion.getQuestionOptions().get(holder.getPosition()).setSelected(true);
                                                            }
                                                            // Rebuilt in option order, so tapping D then B on a
                                                            // multiple-choice question gives "BD". The refresh
                                                            // then enables or disables next to match.
                                                            String answer="";
                                                            for(ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO.QuestionOptionsDTO optionRes:  currentQuestion.getQuestionOptions()){
                                                                if(optionRes.isSelected()){
                                                                    answer+=optionRes.getOptionIndexChar();
                                                                }
                                                            }
                                                            currentQuestion.setAnswerContent(answer);

                                                            refreshView();
                                                        }
                                                    }
                                                }
                                            });

                                        }
                                    };
                                    // Option clicks are handled by the listener set in convert on
                                    // each option view.
                                    rvOptions.setAdapter(optionAdapter);
                                    rvOptions.addOnItemTouchListener(new SimpleClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                        }

                                        @Override
                                        public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                                        }

                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                        }

                                        @Override
                                        public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                                        }
                                    });
                                    // Maximum equals the question count, so the last question
                                    // fills the bar.
                                    progressBar.setMax(questions.size());
                                    refreshView();
                                }else{
                                    showMsg(res.getMsg());
                                }
                                hideProgress();
                            }
                        });
                    }
                });
    }

    @OnClick({R.id.btn_back,R.id.btn_next,R.id.btn_prev})
    public void onClick(View v){
        switch (v.getId()){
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
     * Moves back without saving; a selection made on the current unanswered question stays on its
     * object.
     */
    private void prevQuestion() {
        if (questionIndex ==0){
            return;
        }
        questionIndex--;
        currentQuestion =questions.get(questionIndex);
        refreshView();
    }

    /**
     * An unanswered question is saved first, and a successful save redraws it in place, so moving
     * on takes a second tap. For an answered question, the button label chooses between hand-in,
     * closing and advancing.
     */
    private void nextQuestion() {

        if(currentQuestion.isAnswer()){
            Log.e("app.example status",""+paperStatus);
            if("完成测试".equals(btnNext.getText().toString())){
                sendFinishRequest();
            } else if("退出".equals(btnNext.getText().toString())){
                finish();
            } else {
                // The last answered question always carries the finish or exit label, so this
                // branch only runs before the last index.
                questionIndex++;
                currentQuestion =questions.get(questionIndex);
                // In mode 1, each advance reports the paper as in progress.
                if(paperStatus==1)
                    changePaperStatusForCourse(1);
                refreshView();
            }
        }else{
            // Reports in-progress before saving, except in restart mode.
            if(paperStatus!=3)
                changePaperStatusForCourse(1);
            //还未答题
            saveAnswer();
        }
    }

    /**
     * 调用状态侦听，通知试卷列表当前试卷的答题状态。
     * @param status 试卷的答题状态
     */
    private void changePaperStatusForCourse(int status) {
        // Any exception from fetching or calling the listener is logged and swallowed, so a
        // missing listener does not stop answering.
        try{
            Log.e("app.example adapter1",paperId+"/"+status);
            TestPaperStatusHandler.getTestPaperStatusListener().statusChanged(paperId,status);

        } catch (Exception e){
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key presses close the screen on key down.
        if(keyCode==KeyEvent.KEYCODE_BACK){//监听返回键
            if(event.getAction()==KeyEvent.ACTION_DOWN){
                finish();//关闭当前Activity
                return true;
            }
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hands in the paper with paperId, the user's token and questionBankUserPaperId. On code 200
     * it opens the finished screen with both ids, reports status 2 and closes this screen; on any
     * other code the screen stays open.
     */
    public void sendFinishRequest(){
        UserBean userBean= NeuEduApplication.getUser_2();
        String url = Urls.doGetExaminationExerciseHandoverUrl(paperId,userBean.getToken(),questionBankUserPaperId);

        OkHttpUtils.get()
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
                        Log.e("app.example",response);
                        CommonResponse res=parseJson(response,CommonResponse.class);
                        if(res.getCode()==200){
                            Intent intent = new Intent();
                            intent.setClass(ExaminationTestQuestionActivity.this, ExamiationTestFinishedActivity.class);
                            intent.putExtra("paperId",paperId);
                            intent.putExtra("questionBankUserPaperId", questionBankUserPaperId);
                            startActivity(intent);
                            // Status 2 is reported after the finished screen is started and before
                            // this one closes.
                            changePaperStatusForCourse(2);
                            finish();
                        }
                        hideProgress();
                    }
                });

    }
}
