/*
 * Shows a practice screen with a header card for the user's most recent exercise, a list of
 * exercise papers, and a grid of paper types that filters that list. onCreate binds views,
 * registers with EventBus, starts loading the types and builds both adapters. onResume then
 * fetches the paper list and the latest exercise, so both refresh whenever the screen comes back
 * to the front. The shared field typeId carries the chosen type from the grid's click handler into
 * sendExamineRequest. Each row and the header card read userPaperId, paperStatus and repeat to
 * pick a label and a target screen, and locked papers open the purchase view eb_bottom, whose
 * submit reloads data.
 */
package com.velvinor.neuedu.activities.examination;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.examination.bean.ExaminatiionBankExercisesBean;
import com.velvinor.neuedu.activities.examination.bean.ExaminatiionLastBean;
import com.velvinor.neuedu.activities.examination.bean.ExaminationBankStyle;
import com.velvinor.neuedu.activities.examination.bean.ExaminationTypeBean;
import com.velvinor.neuedu.activities.examination.test.ExamiationTestFinishedActivity;
import com.velvinor.neuedu.activities.examination.test.ExaminationTestHomeActivity;
import com.velvinor.neuedu.activities.examination.utils.ExaminationStyleUtils;
import com.velvinor.neuedu.activities.examination.view.ExaminationBankBuyView;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.event.NeuExamineEvent;
import com.velvinor.neuedu.listener.ExaminaeDialogBtnClickListener;
import com.velvinor.neuedu.utils.Tools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseActivity, whose parseJson, showMsg, hideProgress and handleIntent are used here; the
 * layout holds the header card, the paper list, the type panel and the purchase view.
 */
public class ExaminationTestAllActivity extends BaseActivity {
    /**
     * Id of the selected paper type, sent with each list request; 0 is the id given to the
     * synthetic first grid entry that initType inserts and selects, so it is both the start value
     * and the value initType resets to.
     */
    private int typeId = 0;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_button)
    TextView tv_right_button;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    /**
     * Raw-typed adapter for the paper list; initView assigns an adapter over
     * ExaminatiionBankExercisesBean.DataDTO and sendExamineRequest replaces its data.
     */
    BaseQuickAdapter mAdapter;
    /**
     * Purchase view shown when a locked paper's unlock label is tapped, from a row or the header
     * card; hidden again when a NeuExamineEvent with mMethod 1 arrives.
     */
    @BindView(R.id.eb_bottom)
    ExaminationBankBuyView eb_bottom;
    /**
     * Views of the header card that sendlastExamineRequest fills; tv_state and ll_state here are
     * the activity's own fields, separate from the same-named locals inside the row adapter.
     */
    @BindView(R.id.tv_examine_title)
    TextView tv_examine_title;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.ll_state)
    LinearLayout ll_state;
    @BindView(R.id.pb_process)
    ProgressBar pb_process;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.rv_course_type_all)
    NeuEduVerticalRecycleView rvCourseTypeAll;
    /**
     * Backing list for the type grid; starts empty and initType replaces it with the server list
     * plus the synthetic entry at index 0. The grid click handler indexes it by adapter position,
     * so it must stay the same list the grid adapter holds.
     */
    List<ExaminationTypeBean.DataDTO> courseTypeList = new ArrayList<>();

    BaseQuickAdapter<ExaminationTypeBean.DataDTO, BaseViewHolder> certTypeAdapterAll;
    /**
     * Overlay panel holding the type grid; shown by the down toggle, hidden by the up toggle, by
     * tapping ll_bg_disabled, and after a type is picked.
     */
    @BindView(R.id.ll_type_all)
    LinearLayout ll_type_all;
    /**
     * Header card container; visible only when the latest-exercise response carries data.
     */
    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_test_all);
        // Binding must come before anything touches the @BindView fields.
        ButterKnife.bind(this);
        registEventBus();
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        // initType only starts the request; its callback uses certTypeAdapterAll, which initView
        // creates right after.
        initType();
        initView();
    }


    /**
     * One handler for the toolbar and type-panel controls bound by id; ll_bg_disabled and the up
     * toggle share the hide branch.
     */
    @OnClick({R.id.btn_back, R.id.tv_examine_test_all_up, R.id.tv_examine_test_all_down, R.id.ll_bg_disabled, R.id.tv_right_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_examine_test_all_down:
                ll_type_all.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_bg_disabled:
            case R.id.tv_examine_test_all_up:
                ll_type_all.setVisibility(View.GONE);
                break;
            case R.id.tv_right_button:
                startActivity(new Intent(this, ExaminationTestSearchActivity.class));
                break;
        }
    }

    public void initView() {
        tvTitle.setText("练习");
        Drawable drawable2 = getResources().getDrawable(R.mipmap.img_test_search);
        // The right toolbar button shows only the search icon: its text is cleared and the
        // drawable is placed at the end position.
        tv_right_button.setText("");
        tv_right_button.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable2, null);
        // Row adapter: each bind first resets the views a reused holder may carry from an earlier
        // paper, then chooses label, style and tap target from userPaperId, paperStatus and
        // repeat.
        mAdapter = new BaseQuickAdapter<ExaminatiionBankExercisesBean.DataDTO, BaseViewHolder>(R.layout.item_examination_banck, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ExaminatiionBankExercisesBean.DataDTO item) {
                TextView tv_title = helper.getView(R.id.tv_title);
                TextView tv_des = helper.getView(R.id.tv_des);
                TextView tv_process = helper.getView(R.id.tv_process);
                TextView tv_state = helper.getView(R.id.tv_state);
                LinearLayout ll_state = helper.getView(R.id.ll_state);
                ProgressBar pb_process = helper.getView(R.id.pb_process);
                ImageView iv_unlock = helper.getView(R.id.iv_unlock);
                LinearLayout ll_process = helper.getView(R.id.ll_process);
                TextView tv_study_times = helper.getView(R.id.tv_study_times);
                tv_title.setText("" + item.getPaperName());
                tv_des.setText(item.getTotal() + "人次练习过");
                // Progress is set only when questionNum is nonzero, which keeps the division below
                // from dividing by zero; the percentage uses integer math, e.g. 7 answers of 20
                // gives 7*100/20 = 35, and 1 of 3 gives 33.
                if (item.getQuestionNum() != 0) {
                    tv_process.setText("做题进度" + item.getAnswers() + "/" + item.getQuestionNum());
                    pb_process.setProgress(item.getAnswers() * 100 / item.getQuestionNum());
                }
                // The brush count line appears only for a positive count and is hidden otherwise,
                // so a reused holder never shows an old count.
                if (item.getBrushTotal() > 0) {
                    tv_study_times.setText("刷过" + item.getBrushTotal() + "次");
                    tv_study_times.setVisibility(View.VISIBLE);
                } else {
                    tv_study_times.setVisibility(View.GONE);
                }
                // Holders are recycled, so a row bound earlier as locked would keep its unlock
                // icon, start drawable and old listener unless they are cleared here; the progress
                // block comes back only for status 1.
                iv_unlock.setVisibility(View.GONE);
                ll_process.setVisibility(View.GONE);
                tv_state.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_state.setOnClickListener(null);
                // A positive userPaperId sends the row into the status switch; otherwise it is
                // treated as locked and offers unlocking. Statuses 0, 1 and 2 each choose a style
                // number for ExaminationStyleUtils and a target screen; any other status gets no
                // new label, style or listener from this switch.
                if (item.getUserPaperId() > 0) {
                    switch (item.getPaperStatus()) {
                        case 0:
                            // Status 0 uses style 1 and opens ExaminationTestHomeActivity.
                            ExaminationBankStyle style3 = ExaminationStyleUtils.getInstance().getStyleByType(1);
                            tv_state.setText("去答题");
                            tv_state.setTextColor(style3.getColor());
                            ll_state.setBackgroundResource(style3.getRes());
                            tv_state.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Every row action that opens a paper screen passes these same
                                    // five extras; the key names must match what the receiving
                                    // activity reads.
                                    Intent intent = new Intent(ExaminationTestAllActivity.this, ExaminationTestHomeActivity.class);
                                    intent.putExtra("paperId", item.getQuestionBankPaperId());
                                    intent.putExtra("paperStatus", item.getPaperStatus());
                                    intent.putExtra("chapterName", item.getPaperName());
                                    intent.putExtra("questionQuantity", item.getQuestionNum());
                                    intent.putExtra("questionBankUserPaperId", item.getQuestionBankUserPaperId());
                                    startActivity(intent);
                                }
                            });
                            break;
                        case 2:
                            // Status 2: repeat == 1 allows another attempt with style 2, any other
                            // repeat value opens the results screen with style 4; style1 is
                            // assigned in both branches before its use below.
                            ExaminationBankStyle style1 = null;
                            if (item.getRepeat() == 1) {
                                style1 = ExaminationStyleUtils.getInstance().getStyleByType(2);
                                tv_state.setText("再测一次");
                                tv_state.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ExaminationTestAllActivity.this, ExaminationTestHomeActivity.class);
                                        intent.putExtra("paperId", item.getQuestionBankPaperId());
                                        intent.putExtra("paperStatus", item.getPaperStatus());
                                        intent.putExtra("chapterName", item.getPaperName());
                                        intent.putExtra("questionQuantity", item.getQuestionNum());
                                        intent.putExtra("questionBankUserPaperId", item.getQuestionBankUserPaperId());
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                style1 = ExaminationStyleUtils.getInstance().getStyleByType(4);
                                tv_state.setText("查看结果");
                                tv_state.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ExaminationTestAllActivity.this, ExamiationTestFinishedActivity.class);
                                        intent.putExtra("paperId", item.getQuestionBankPaperId());
                                        intent.putExtra("paperStatus", item.getPaperStatus());
                                        intent.putExtra("chapterName", item.getPaperName());
                                        intent.putExtra("questionQuantity", item.getQuestionNum());
                                        intent.putExtra("questionBankUserPaperId", item.getQuestionBankUserPaperId());
                                        startActivity(intent);
                                    }
                                });
                            }
                            tv_state.setTextColor(style1.getColor());
                            ll_state.setBackgroundResource(style1.getRes());
                            break;
                        case 1:
                            // Status 1 uses style 0, shows the progress block, and adds
                            // continue=true to the extras.
                            ExaminationBankStyle style2 = ExaminationStyleUtils.getInstance().getStyleByType(0);
                            tv_state.setText("继续刷题");
                            tv_state.setTextColor(style2.getColor());
                            ll_state.setBackgroundResource(style2.getRes());
                            ll_process.setVisibility(View.VISIBLE);
                            tv_state.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ExaminationTestAllActivity.this, ExaminationTestHomeActivity.class);
                                    intent.putExtra("paperId", item.getQuestionBankPaperId());
                                    intent.putExtra("paperStatus", item.getPaperStatus());
                                    intent.putExtra("chapterName", item.getPaperName());
                                    intent.putExtra("questionQuantity", item.getQuestionNum());
                                    intent.putExtra("questionBankUserPaperId", item.getQuestionBankUserPaperId());
                                    intent.putExtra("continue", true);
                                    startActivity(intent);
                                }
                            });
                            break;
                    }
                } else {
                    // Locked row: shows the unlock icon, uses style 3, and puts the lock drawable
                    // at the start of the label.
                    iv_unlock.setVisibility(View.VISIBLE);
                    ExaminationBankStyle style = ExaminationStyleUtils.getInstance().getStyleByType(3);
                    tv_state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.img_examine_unlick_pic, 0, 0, 0);
                    tv_state.setText("解锁");
                    tv_state.setTextColor(style.getColor());
                    ll_state.setBackgroundResource(style.getRes());
                    tv_state.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hands this row's item to the purchase view with a listener; onSubmit
                            // reloads only the paper list, while the header card's submit also
                            // reloads the latest exercise, and onCancel does nothing.
                            eb_bottom.setData(item, new ExaminaeDialogBtnClickListener() {
                                @Override
                                public void onSubmit(String payMoney) {
                                    sendExamineRequest();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            // The purchase view is only made visible here; hiding it is left to
                            // the EventBus handler.
                            eb_bottom.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        };
        rvRecord.setAdapter(mAdapter);
        // The type grid lays out three cells per row.
        rvCourseTypeAll.setLayoutManager(new GridLayoutManager(this, 3));
        // Grid cell adapter: the selected flag on each DataDTO decides background and text colour,
        // so selection lives in the data, not in the views.
        certTypeAdapterAll = new BaseQuickAdapter<ExaminationTypeBean.DataDTO, BaseViewHolder>(R.layout.item_cert_course_type_all, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ExaminationTypeBean.DataDTO item) {
                TextView tv_type_name = helper.getView(R.id.tv_type_name);
                LinearLayout ll_background = helper.getView(R.id.ll_background);
                tv_type_name.setText(item.getTypeName());
                if (item.isSelected()) {
                    ll_background.setBackground(getDrawable(R.drawable.bg_cert_course_type_item_selected));
                    tv_type_name.setTextColor(Color.rgb(44, 145, 255));
                } else {
                    ll_background.setBackground(getDrawable(R.drawable.bg_cert_course_type_item));
                    tv_type_name.setTextColor(Color.rgb(124, 137, 167));
                }
            }
        };
        rvCourseTypeAll.setAdapter(certTypeAdapterAll);
        // Clicks are read through a touch listener on the recycler; only the item click does
        // anything, the other three callbacks are empty.
        rvCourseTypeAll.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the clicked one keeps exactly one cell
                // selected; position indexes courseTypeList, the same list the adapter holds.
                for (ExaminationTypeBean.DataDTO type : courseTypeList) {
                    type.setSelected(false);
                }
                // typeId must be set before sendExamineRequest, which reads it when building the
                // URL; e.g. tapping the first cell sets typeId to 0.
                typeId = courseTypeList.get(position).getQuestionbankPaperTypeId();
                courseTypeList.get(position).setSelected(true);
                // setNewData with the same list plus notifyDataSetChanged redraws every cell with
                // the new flags.
                certTypeAdapterAll.setNewData(courseTypeList);
                certTypeAdapterAll.notifyDataSetChanged();
                ll_type_all.setVisibility(View.GONE);
                sendExamineRequest();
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
    }


    /**
     * Required override from BaseActivity; this screen reads nothing from its launch intent.
     */
    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, including the first one after onCreate, so changes
        // made on a test screen show on return; typeId keeps the last chosen filter.
        sendExamineRequest();
        sendlastExamineRequest();
    }

    //获取练习列表
    public void sendExamineRequest() {
        UserBean user = NeuEduApplication.getUser_2();
        // The user token identifies the request; with no user or a blank token an empty string is
        // sent.
        String uId = "";
        if (user != null) {
            uId = Tools.isNotBlank(user.getToken()) ? user.getToken() : "";
        }
        // Builds the exercise-list URL from the token, the current typeId, the argument 1 and an
        // empty string.
        String url = Urls.doGetgetExercises(uId, 1, typeId, "");
        OkHttpUtils.post().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On error the progress indicator is hidden and the list keeps its current rows.
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("learning.example", response);
                ExaminatiionBankExercisesBean bean = parseJson(response, ExaminatiionBankExercisesBean.class);
                // Replaces the whole list with the response data, which rebinds every row.
                mAdapter.setNewData(bean.getData());
            }
        });
    }

    //获取最近一次练习
    public void sendlastExamineRequest() {
        UserBean user = NeuEduApplication.getUser_2();
        String uId = "";
        if (user != null) {
            uId = Tools.isNotBlank(user.getToken()) ? user.getToken() : "";
        }
        // Same token rule as the list request; only the token goes into this URL.
        String url = Urls.doGetlastExercise(uId);
        OkHttpUtils.post().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("learning.example", response);
                ExaminatiionLastBean bean = parseJson(response, ExaminatiionLastBean.class);
                // Null data hides the card; otherwise the card shows the paper's name and
                // progress, and tv_state gets a label and action chosen by the same rules as a
                // list row, without the row's style colours.
                if (bean.getData() != null) {
                    ll_top.setVisibility(View.VISIBLE);
                    ExaminatiionBankExercisesBean.DataDTO data = bean.getData();
                    tv_examine_title.setText("" + data.getPaperName());
                    // Same zero guard as the rows: with questionNum 0 the description line is
                    // hidden instead of dividing; e.g. 3 of 12 gives 3*100/12 = 25.
                    if (data.getQuestionNum() != 0) {
                        tv_num.setText(data.getAnswers() + "/" + data.getQuestionNum());
                        pb_process.setProgress(data.getAnswers() * 100 / data.getQuestionNum());
                    } else {
                        tv_des.setVisibility(View.GONE);
                    }
                    // The card's views are reused across responses, so the old listener is cleared
                    // before a new one is chosen.
                    tv_state.setOnClickListener(null);
                    if (data.getUserPaperId() > 0) {
                        switch (data.getPaperStatus()) {
                            case 0:
                                tv_state.setText("去答题");
                                tv_state.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ExaminationTestAllActivity.this, ExaminationTestHomeActivity.class);
                                        intent.putExtra("paperId", data.getQuestionBankPaperId());
                                        intent.putExtra("paperStatus", data.getPaperStatus());
                                        intent.putExtra("chapterName", data.getPaperName());
                                        intent.putExtra("questionQuantity", data.getQuestionNum());
                                        intent.putExtra("questionBankUserPaperId", data.getQuestionBankUserPaperId());
                                        startActivity(intent);
                                    }
                                });
                                break;
                            case 2:
                                if (data.getRepeat() == 1) {
                                    tv_state.setText("再测一次");
                                    tv_state.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(ExaminationTestAllActivity.this, ExaminationTestHomeActivity.class);
                                            intent.putExtra("paperId", data.getQuestionBankPaperId());
                                            intent.putExtra("paperStatus", data.getPaperStatus());
                                            intent.putExtra("chapterName", data.getPaperName());
                                            intent.putExtra("questionQuantity", data.getQuestionNum());
                                            // Only the header card's retake adds the repeat extra;
                                            // the row version leaves it out.
                                            intent.putExtra("repeat", data.getRepeat());
                                            intent.putExtra("questionBankUserPaperId", data.getQuestionBankUserPaperId());
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    tv_state.setText("查看结果");
                                    tv_state.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(ExaminationTestAllActivity.this, ExamiationTestFinishedActivity.class);
                                            intent.putExtra("paperId", data.getQuestionBankPaperId());
                                            intent.putExtra("paperStatus", data.getPaperStatus());
                                            intent.putExtra("chapterName", data.getPaperName());
                                            intent.putExtra("questionQuantity", data.getQuestionNum());
                                            intent.putExtra("questionBankUserPaperId", data.getQuestionBankUserPaperId());
                                            startActivity(intent);
                                        }
                                    });
                                }
                                break;
                            case 1:
                                tv_state.setText("继续刷题");
                                tv_state.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ExaminationTestAllActivity.this, ExaminationTestHomeActivity.class);
                                        intent.putExtra("paperId", data.getQuestionBankPaperId());
                                        intent.putExtra("paperStatus", data.getPaperStatus());
                                        intent.putExtra("chapterName", data.getPaperName());
                                        intent.putExtra("questionQuantity", data.getQuestionNum());
                                        // As in the rows, status 1 marks the launch with
                                        // continue=true.
                                        intent.putExtra("continue", true);
                                        intent.putExtra("questionBankUserPaperId", data.getQuestionBankUserPaperId());
                                        startActivity(intent);
                                    }
                                });
                                break;
                        }
                    } else {
                        tv_state.setText("解锁");
                        tv_state.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlock from the header card: a submit reloads both the list and
                                // the card so each shows the new state.
                                eb_bottom.setData(data, new ExaminaeDialogBtnClickListener() {
                                    @Override
                                    public void onSubmit(String payMoney) {
                                        sendExamineRequest();
                                        sendlastExamineRequest();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                eb_bottom.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                } else {
                    // Hides the card when the response has no latest exercise, including after an
                    // earlier response had shown one.
                    ll_top.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * The guard prevents registering twice, which EventBus rejects with an exception.
     */
    private void registEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The guard makes the call harmless when the activity is not registered.
     */
    private void unRegistEnentBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so touching eb_bottom here is allowed; only mMethod 1 hides
     * the purchase view, other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NeuExamineEvent event) {
        if (event.mMethod == 1) {
            eb_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops holding and calling this
        // destroyed activity.
        unRegistEnentBus();
    }

    /**
     * Loads paper types once per creation; the response list gets a synthetic first entry with id
     * 0, marked selected, and then replaces courseTypeList.
     */
    private void initType() {
        String url = Urls.doGetExerciseTypeList();
        Log.e("learning.example", url);
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("learning.example", response);
                ExaminationTypeBean courseTypeBean = parseJson(response, ExaminationTypeBean.class);
                ExaminationTypeBean.DataDTO allDto = new ExaminationTypeBean.DataDTO();
                allDto.setQuestionbankPaperTypeId(0);
                allDto.setTypeName("全部");
                allDto.setSelected(true);
                // typeId returns to 0 to match the selected synthetic entry, even when the
                // response code is not 200.
                typeId = 0;
                // Only code 200 fills the grid; any other code shows the response's message and
                // leaves the grid as it was.
                if (courseTypeBean.getCode() == 200) {
                    courseTypeList = courseTypeBean.getData();
                    // Inserting at index 0 makes the first cell the default and already selected;
                    // e.g. server types A and B become [synthetic, A, B], and tapping position 2
                    // picks B.
                    courseTypeList.add(0, allDto);
                    certTypeAdapterAll.setNewData(courseTypeList);
                    certTypeAdapterAll.notifyDataSetChanged();
                } else {
                    showMsg(courseTypeBean.getMsg());
                }
            }
        });
    }
}
