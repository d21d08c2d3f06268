/*
 * Shows the exam-bank home screen. It has two answer counters, a list of papers and a bottom view
 * for locked papers. Each time the screen comes back to the front, onResume sends two POST
 * requests: one fills the counters and one replaces the list data. Each row's button depends on
 * whether the paper has a user paper id and on its paper status. That button opens the test
 * screen, the results screen or the bottom view. Header controls open other exam screens, and the
 * record and camp screens require login. An EventBus subscription, registered in onCreate and
 * released in onDestroy, lets another screen hide the bottom view.
 */
package com.velvinor.neuedu.activities.examination;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.activities.examination.bean.ExaminatiionBankExercisesBean;
import com.velvinor.neuedu.activities.examination.bean.ExaminationBankBean;
import com.velvinor.neuedu.activities.examination.bean.ExaminationBankStyle;
import com.velvinor.neuedu.activities.examination.test.ExamiationTestFinishedActivity;
import com.velvinor.neuedu.activities.examination.test.ExaminationTestHomeActivity;
import com.velvinor.neuedu.activities.examination.utils.ExaminationStyleUtils;
import com.velvinor.neuedu.activities.examination.view.ExaminationBankBuyView;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.event.NeuExamineEvent;
import com.velvinor.neuedu.listener.ExaminaeDialogBtnClickListener;
import com.velvinor.neuedu.utils.Tools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe：真题练习主界面--题库
 */
public class ExaminationBankActivity extends BaseActivity {

    /**
     * Both counters are filled only by sendRequest, from the today-answer and total-answer values
     * of its response. They keep the layout's text until that response arrives.
     */
    @BindView(R.id.tv_todayAnswer)
    TextView tv_todayAnswer;
    @BindView(R.id.tv_answers)
    TextView tv_answers;
    @BindView(R.id.rv_test)
    RecyclerView rv_test;
    /**
     * Bottom view that appears when a locked row's unlock button is tapped. onMessageEvent hides
     * it again.
     */
    @BindView(R.id.eb_bottom)
    ExaminationBankBuyView eb_bottom;
    /**
     * Adapter whose rows are ExaminatiionBankExercisesBean.DataDTO items. sendExamineRequest
     * replaces its data wholesale.
     */
    BaseQuickAdapter mAdapter;

    /**
     * Nothing is read from the launching intent, so this screen needs no extras.
     */
    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_banck);
        // ButterKnife.bind must follow setContentView, because it looks up the annotated views in
        // the inflated layout. rv_test is used a few lines below.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the bottom-view event reaches this
        // activity for its whole life, even while another screen is on top.
        registEventBus();
        // The list starts empty. Rows appear only once sendExamineRequest, run from onResume,
        // supplies the server data.
        mAdapter = new BaseQuickAdapter<ExaminatiionBankExercisesBean.DataDTO, BaseViewHolder>(R.layout.item_examination_banck, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, final ExaminatiionBankExercisesBean.DataDTO item) {
                TextView tvTitle = helper.getView(R.id.tv_title);
                TextView tvDes = helper.getView(R.id.tv_des);
                TextView tvProcess = helper.getView(R.id.tv_process);
                TextView tvState = helper.getView(R.id.tv_state);
                LinearLayout llState = helper.getView(R.id.ll_state);
                ImageView ivUnlock = helper.getView(R.id.iv_unlock);
                ProgressBar pbProcess = helper.getView(R.id.pb_process);
                LinearLayout llProcess = helper.getView(R.id.ll_process);
                TextView tvStudyTimes = helper.getView(R.id.tv_study_times);
                tvTitle.setText(item.getPaperName() + "");
                tvDes.setText(item.getTotal() + "人次练习过");
                // The "brushed N times" label is shown only for a positive count. It is hidden for
                // zero or negative counts.
                if (item.getBrushTotal()>0){
                    tvStudyTimes.setText("刷过"+item.getBrushTotal()+"次");
                    tvStudyTimes.setVisibility(View.VISIBLE);
                }else{
                    tvStudyTimes.setVisibility(View.GONE);
                }
                // The nonzero check prevents integer division by zero. When the count is zero, the
                // progress text and bar are not touched here. The percent uses integer math: 7
                // answers of 20 questions gives 7*100/20 = 35.
                if(item.getQuestionNum()!=0){
                    tvProcess.setText("做题进度"+item.getAnswers()+"/"+item.getQuestionNum());
                    pbProcess.setProgress(item.getAnswers()*100/item.getQuestionNum());
                }
                // The unlock icon, progress block, label drawable and click listener are reset
                // before branching, because a reused row may still carry the settings of the paper
                // it showed before. Each branch below turns on only what it needs.
                ivUnlock.setVisibility(View.GONE);
                llProcess.setVisibility(View.GONE);
                tvState.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                tvState.setOnClickListener(null);
                //是否开启
                if (item.getUserPaperId() > 0) {
                    ExaminationBankStyle style = null;
                    // Only statuses 0, 1 and 2 are handled. Each one picks a style type from
                    // ExaminationStyleUtils, a label and a target screen.
                    switch (item.getPaperStatus()) {
                        case 0:
                            // Status 0 uses style type 1 and the "go answer" label. It opens the
                            // test home screen.
                            style = ExaminationStyleUtils.getInstance().getStyleByType(1);
                            tvState.setText("去答题");
                            tvState.setTextColor(style.getColor());
                            llState.setBackgroundResource(style.getRes());
                            tvState.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Every test-screen launch in this adapter passes these same
                                    // five extras. The values come from the item captured through
                                    // convert's final parameter, so the listener uses the paper
                                    // this row was bound to.
                                    Intent intent = new Intent(ExaminationBankActivity.this,ExaminationTestHomeActivity.class);
                                    intent.putExtra("paperId",item.getQuestionBankPaperId());
                                    intent.putExtra("paperStatus",item.getPaperStatus());
                                    intent.putExtra("chapterName",item.getPaperName());
                                    intent.putExtra("questionQuantity",item.getQuestionNum());
                                    intent.putExtra("questionBankUserPaperId",item.getQuestionBankUserPaperId());
                                    startActivity(intent);
                                }
                            });
                            break;
                        case 1:
                            // Status 1 uses style type 0 and the "continue practising" label. It
                            // also makes the progress block visible.
                            style = ExaminationStyleUtils.getInstance().getStyleByType(0);
                            tvState.setText("继续刷题");
                            tvState.setTextColor(style.getColor());
                            llState.setBackgroundResource(style.getRes());
                            llProcess.setVisibility(View.VISIBLE);
                            tvState.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ExaminationBankActivity.this,ExaminationTestHomeActivity.class);
                                    intent.putExtra("paperId",item.getQuestionBankPaperId());
                                    intent.putExtra("paperStatus",item.getPaperStatus());
                                    intent.putExtra("chapterName",item.getPaperName());
                                    intent.putExtra("questionQuantity",item.getQuestionNum());
                                    intent.putExtra("questionBankUserPaperId",item.getQuestionBankUserPaperId());
                                    // Only this launch adds continue=true. The other launches of
                                    // the test home screen leave the flag out.
                                    intent.putExtra("continue",true);
                                    startActivity(intent);
                                }
                            });
                            break;
                        case 2:
                            // For status 2, a repeat value of exactly 1 offers a retest on the
                            // test home screen with style type 2. Any other value opens the
                            // finished screen with style type 4.
                            if(item.getRepeat()==1){
                                style = ExaminationStyleUtils.getInstance().getStyleByType(2);
                                tvState.setText("再测一次");
                                tvState.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ExaminationBankActivity.this,ExaminationTestHomeActivity.class);
                                        intent.putExtra("paperId",item.getQuestionBankPaperId());
                                        intent.putExtra("paperStatus",item.getPaperStatus());
                                        intent.putExtra("chapterName",item.getPaperName());
                                        intent.putExtra("questionQuantity",item.getQuestionNum());
                                        intent.putExtra("questionBankUserPaperId",item.getQuestionBankUserPaperId());
                                        startActivity(intent);
                                    }
                                });
                            }else{
                                style = ExaminationStyleUtils.getInstance().getStyleByType(4);
                                tvState.setText("查看结果");
                                tvState.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ExaminationBankActivity.this, ExamiationTestFinishedActivity.class);
                                        intent.putExtra("paperId",item.getQuestionBankPaperId());
                                        intent.putExtra("paperStatus",item.getPaperStatus());
                                        intent.putExtra("chapterName",item.getPaperName());
                                        intent.putExtra("questionQuantity",item.getQuestionNum());
                                        intent.putExtra("questionBankUserPaperId",item.getQuestionBankUserPaperId());
                                        startActivity(intent);
                                    }
                                });

                            }
                            // Colour and background are applied once, after the inner if, because
                            // both inner branches have already chosen style.
                            tvState.setTextColor(style.getColor());
                            llState.setBackgroundResource(style.getRes());
                            break;
                    }
                } else {
                    //未开启
                    ivUnlock.setVisibility(View.VISIBLE);
                    // Locked rows use style type 3 and a left drawable on the label. The reset
                    // above clears that drawable again when the view is reused.
                    ExaminationBankStyle style = ExaminationStyleUtils.getInstance().getStyleByType(3);
                    tvState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.img_examine_unlick_pic,0,0,0);
                    tvState.setText("解锁");
                    tvState.setTextColor(style.getColor());
                    llState.setBackgroundResource(style.getRes());
                    tvState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hands the tapped paper and a listener to the bottom view before
                            // showing it. Submitting reloads the exercise list so the row can show
                            // its new state, and cancelling does nothing here.
                            eb_bottom.setData(item, new ExaminaeDialogBtnClickListener() {
                                @Override
                                public void onSubmit(String password) {
                                    sendExamineRequest();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            eb_bottom.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        };

        rv_test.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        // Both requests run on every resume, not only on creation. Counters and paper states are
        // therefore reloaded after returning from a test, result or unlock screen.
        super.onResume();
        sendRequest();
        sendExamineRequest();
    }

    /**
     * A single handler serves six header controls. ButterKnife's generated binding routes each of
     * their clicks here.
     */
    @OnClick({R.id.tv_cert, R.id.tv_right_button, R.id.tv_comprehensive, R.id.tv_school, R.id.btn_back,R.id.tv_all_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.tv_cert://证书
                Intent intent1 = new Intent();
                intent1.setClass(this, ExaminationCertActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_right_button://记录
                // The record screen requires a user with a non-blank token; otherwise the login
                // screen opens instead. The camp case below uses the same check, while cert,
                // comprehensive and all-test open without it.
                if (NeuEduApplication.getUser_2() == null || Tools.isBlank(NeuEduApplication.getUser_2().getToken())) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent2 = new Intent();
                    intent2.setClass(this, ExaminationRecordActivity.class);
                    startActivity(intent2);
                }
                break;
            case R.id.tv_comprehensive:
                Intent intent4 = new Intent();
                intent4.setClass(this, ExaminationComprehensiveActivity.class);
                startActivity(intent4);
                break;
            case R.id.tv_school://考训营
                if (NeuEduApplication.getUser_2() == null || Tools.isBlank(NeuEduApplication.getUser_2().getToken())) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent3 = new Intent();
                    intent3.setClass(this, ExaminationCampActivity.class);
                    startActivity(intent3);
                }

                break;
            case R.id.tv_all_test://全部题库
                Intent intent2 = new Intent();
                intent2.setClass(this, ExaminationTestAllActivity.class);
                startActivity(intent2);
                break;
        }
    }

    public void sendRequest() {
        // The URL carries the current user's token, and the request is tagged with this activity.
        String urls = Urls.doGetExamineBankQuestionCount(NeuEduApplication.getUser_2().getToken());
        Log.e("17doit.com" + "sendRequest", "question count request");
        OkHttpUtils.post()
                .tag(this)
                .url(urls)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The progress indicator is hidden on both error and success, so a failed
                        // call does not leave it showing.
                        hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com" + "sendRequest", response);
                        // Parses the body into ExaminationBankBean and writes its today-answer and
                        // total-answer numbers into the counters as text.
                        ExaminationBankBean bean = parseJson(response, ExaminationBankBean.class);
                        tv_todayAnswer.setText(bean.getData().getTodayAnswer() + "");
                        tv_answers.setText(bean.getData().getAnswers() + "");
                        hideProgress();
                    }
                });
    }

    public void sendExamineRequest() {
        // The token is combined with the fixed arguments 0, 0 and an empty string to build the
        // exercise-list URL.
        String urls = Urls.doGetgetExercises(NeuEduApplication.getUser_2().getToken(), 0,0,"");
        Log.e("17doit.com", "exercises request");
        OkHttpUtils.post()
                .tag(this)
                .url(urls)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com", response);
                        ExaminatiionBankExercisesBean bean = parseJson(response, ExaminatiionBankExercisesBean.class);
                        // setNewData replaces the whole list, so each response redraws every row
                        // from fresh data.
                        mAdapter.setNewData(bean.getData());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so EventBus no longer keeps
        // this destroyed activity as a subscriber.
        unRegistEnentBus();
    }

    private void registEventBus(){
        // EventBus throws if the same subscriber registers twice, so the isRegistered check keeps
        // this method safe to call again.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    private void unRegistEnentBus(){
        // Skips the call when this activity is not registered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The event is delivered on the main thread, so it may change view visibility directly. Only
     * method value 1 hides the bottom view, and other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NeuExamineEvent event){
        if(event.mMethod == 1){
            eb_bottom.setVisibility(View.GONE);
        }
    }
}
