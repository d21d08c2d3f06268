/*
 * Shows the list of comprehensive exam papers fetched from the server, refetched on every
 * onResume, with one row per paper. Each row's state button gets its label, colors and click
 * action from whether the user holds the paper (userPaperId) and from paperStatus. Start, continue
 * and retake open ExaminationRealHomeActivity, while viewing a result opens
 * ExamiationRealFinishedActivity. Locked rows fill and show the eb_bottom ExaminationBankBuyView.
 * A submit there refetches the list, and a NeuExamineEvent with mMethod 1 hides it again. EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.examination.bean.ExaminatiionBankExercisesBean;
import com.velvinor.neuedu.activities.examination.bean.ExaminationBankStyle;
import com.velvinor.neuedu.activities.examination.real.ExamiationRealFinishedActivity;
import com.velvinor.neuedu.activities.examination.real.ExaminationRealHomeActivity;
import com.velvinor.neuedu.activities.examination.utils.ExaminationStyleUtils;
import com.velvinor.neuedu.activities.examination.view.ExaminationBankBuyView;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.event.NeuExamineEvent;
import com.velvinor.neuedu.listener.ExaminaeDialogBtnClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExaminationComprehensiveActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.tv_right_button)
    TextView tv_right_button;

    @BindView(R.id.eb_bottom)
    ExaminationBankBuyView eb_bottom;

    /**
     * Raw-typed adapter over DataDTO rows; it starts empty and sendRequest replaces its whole list
     * on each response.
     */
    BaseQuickAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks views up in the
        // window's decor view.
        setContentView(R.layout.activity_examination_comprehensive);
        ButterKnife.bind(this);
        // Registering here lets onMessageEvent receive events; the isRegistered guard keeps a
        // repeated call from throwing.
        registEventBus();
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        tvTitle.setText("综合考试");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_right_button.setVisibility(View.GONE);
        // Rows are rebound as holders are recycled, so convert must set every view state it
        // touches on every call.
        mAdapter = new BaseQuickAdapter<ExaminatiionBankExercisesBean.DataDTO, BaseViewHolder>(R.layout.item_examination_banck, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder holder, ExaminatiionBankExercisesBean.DataDTO dataDTO) {
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvDes = holder.getView(R.id.tv_des);
                TextView tvProcess = holder.getView(R.id.tv_process);

                TextView tvState = holder.getView(R.id.tv_state);
                LinearLayout ll_state = holder.getView(R.id.ll_state);
                ImageView iv_unlock = holder.getView(R.id.iv_unlock);
                ProgressBar pbProcess = holder.getView(R.id.pb_process);
                LinearLayout ll_process = holder.getView(R.id.ll_process);

                tvTitle.setText("" + dataDTO.getPaperName());
                tvDes.setText(dataDTO.getTotal() + "人次练习过");

                // Resets icon, progress, drawable and listener first; otherwise a holder reused
                // from a locked row would keep the unlock icon and the stale click action.
                iv_unlock.setVisibility(View.GONE);
                ll_process.setVisibility(View.GONE);
                tvState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvState.setOnClickListener(null);
                // Any positive userPaperId takes the held-paper branch; zero or a negative value
                // shows the unlock button instead.
                if (dataDTO.getUserPaperId() > 0) {

                    // A paperStatus other than 0, 1 or 2 matches no case, so the label and colors
                    // left from the holder's previous row stay and only the listener is cleared.
                    switch (dataDTO.getPaperStatus()) {
                        case 0:
                            ExaminationBankStyle styleByType = ExaminationStyleUtils.getInstance().getStyleByType(1);
                            tvState.setText("开始考试");
                            tvState.setTextColor(styleByType.getColor());
                            ll_state.setBackgroundResource(styleByType.getRes());
                            // Starts a fresh attempt; the repeat flag is passed as canRepeat so
                            // the exam screen knows whether a retake is allowed.
                            tvState.setOnClickListener(v -> {
                                Intent intent = new Intent(ExaminationComprehensiveActivity.this, ExaminationRealHomeActivity.class);
                                intent.putExtra("paperId", dataDTO.getQuestionBankPaperId());
                                intent.putExtra("paperStatus",  dataDTO.getPaperStatus());
                                intent.putExtra("chapterName", dataDTO.getPaperName());
                                intent.putExtra("questionQuantity", dataDTO.getQuestionNum());
                                intent.putExtra("canRepeat", dataDTO.getRepeat());
                                startActivity(intent);
                            });
                            break;
                        case 1:
                            styleByType = ExaminationStyleUtils.getInstance().getStyleByType(0);
                            tvState.setText("继续考试");
                            tvState.setTextColor(styleByType.getColor());
                            ll_state.setBackgroundResource(styleByType.getRes());
                            tvState.setOnClickListener(v -> {
                                Intent intent = new Intent(ExaminationComprehensiveActivity.this, ExaminationRealHomeActivity.class);
                                intent.putExtra("paperId", dataDTO.getQuestionBankPaperId());
                                intent.putExtra("paperStatus",  dataDTO.getPaperStatus());
                                intent.putExtra("chapterName", dataDTO.getPaperName());
                                intent.putExtra("questionQuantity", dataDTO.getQuestionNum());
                                // continue=true plus questionBankUserPaperId lets the exam screen
                                // resume that existing attempt rather than begin a new one.
                                intent.putExtra("continue", true);
                                intent.putExtra("questionBankUserPaperId",dataDTO.getQuestionBankUserPaperId());
                                startActivity(intent);
                            });
                            break;
                        case 2:
                            // A finished paper (status 2) offers a retake only when repeat equals
                            // 1; any other value opens the result screen for the same user paper
                            // id.
                            if (dataDTO.getRepeat() == 1) {
                                styleByType = ExaminationStyleUtils.getInstance().getStyleByType(2);
                                tvState.setText("再测一次");
                                tvState.setOnClickListener(v -> {
                                    Intent intent = new Intent(ExaminationComprehensiveActivity.this, ExaminationRealHomeActivity.class);
                                    intent.putExtra("paperId", dataDTO.getQuestionBankPaperId());
                                    intent.putExtra("paperStatus",  dataDTO.getPaperStatus());
                                    intent.putExtra("chapterName", dataDTO.getPaperName());
                                    intent.putExtra("questionQuantity", dataDTO.getQuestionNum());
                                    intent.putExtra("repeat", dataDTO.getRepeat());
                                    intent.putExtra("canRepeat", dataDTO.getRepeat());
                                    intent.putExtra("questionBankUserPaperId",dataDTO.getQuestionBankUserPaperId());
                                    startActivity(intent);
                                });
                            } else {
                                styleByType = ExaminationStyleUtils.getInstance().getStyleByType(4);
                                tvState.setText("查看结果");
                                tvState.setOnClickListener(v -> {
                                    Intent intent = new Intent(ExaminationComprehensiveActivity.this, ExamiationRealFinishedActivity.class);
                                    intent.putExtra("paperId", dataDTO.getQuestionBankPaperId());
                                    intent.putExtra("paperStatus",  dataDTO.getPaperStatus());
                                    intent.putExtra("chapterName", dataDTO.getPaperName());
                                    intent.putExtra("questionQuantity", dataDTO.getQuestionNum());
                                    intent.putExtra("questionBankUserPaperId",dataDTO.getQuestionBankUserPaperId());
                                    startActivity(intent);
                                });

                            }
                            // Color and background are applied after the if/else because both
                            // branches only choose styleByType.
                            tvState.setTextColor(styleByType.getColor());
                            ll_state.setBackgroundResource(styleByType.getRes());
                            break;
                    }

                } else {
                    iv_unlock.setVisibility(View.VISIBLE);

                    ExaminationBankStyle styleByType = ExaminationStyleUtils.getInstance()
                            .getStyleByType(3);
                    // The lock drawable is set on the left; the reset at the top of convert
                    // removes it when the holder is reused for a held paper.
                    tvState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.img_examine_unlick_pic, 0, 0, 0);
                    tvState.setText("解锁");
                    tvState.setTextColor(styleByType.getColor());
                    ll_state.setBackgroundResource(styleByType.getRes());
                    tvState.setOnClickListener(v -> {
                        // The bottom view gets this row's data. Its submit callback refetches the
                        // list so a newly unlocked paper shows its new state, and cancel does
                        // nothing.
                        eb_bottom.setData(dataDTO, new ExaminaeDialogBtnClickListener() {
                            @Override
                            public void onSubmit(String content) {
                                sendRequest();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        eb_bottom.setVisibility(View.VISIBLE);

                    });
                }

            }
        };
        rvRecord.setAdapter(mAdapter);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume covers the first load and refreshes statuses after returning from
        // an exam or result screen.
        sendRequest();
    }

    public void sendRequest() {
        // The current user's token is placed into the request URL.
        String url = Urls.doGetgetGeneralExams(NeuEduApplication.getUser_2().getToken());
        OkHttpUtils.get()
                .tag(ExaminationComprehensiveActivity.this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the list keeps its previous contents; only the progress
                        // indicator is hidden.
                        hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com", response);
                        ExaminatiionBankExercisesBean examinatiionBankExercisesBean = parseJson(response, ExaminatiionBankExercisesBean.class);
                        // setNewData replaces the entire list, so rows missing from the response
                        // disappear.
                        mAdapter.setNewData(examinatiionBankExercisesBean.getData());
                        hideProgress();
                    }
                });
    }

    private void registEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unRegistEnentBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NeuExamineEvent event) {
        // Only mMethod 1 hides the bottom view; every other event value is ignored.
        if (event.mMethod == 1) {
            eb_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding and calling into the destroyed activity.
        unRegistEnentBus();
    }
}
