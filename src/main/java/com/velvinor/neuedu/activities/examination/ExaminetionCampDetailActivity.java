/*
 * Shows the papers of one camp as a list and sends each paper's button to start, resume, retake or
 * result screens. handleIntent stores the camp id, name and cover url from the launching intent,
 * and onCreate binds views and builds the adapter through initView. Every onResume calls
 * sendRequest, which fetches the camp's papers and either replaces the adapter data or shows the
 * empty view. When a paper that has not been started lacks a real name, showJoinCamp opens a
 * dialog to collect it, and updateUserRealName sends the name and then reloads the list. The
 * dialog, its step views and the submitted values are kept in fields that these methods share.
 */
package com.velvinor.neuedu.activities.examination;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.examination.bean.ExaminationBankStyle;
import com.velvinor.neuedu.activities.examination.bean.ExamineCampDetailBean;
import com.velvinor.neuedu.activities.examination.real.ExamiationRealFinishedActivity;
import com.velvinor.neuedu.activities.examination.real.ExaminationRealHomeActivity;
import com.velvinor.neuedu.activities.examination.utils.ExaminationStyleUtils;
import com.velvinor.neuedu.activities.examination.view.ExaminationBankBuyView;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.utils.IdentityUtils;
import com.velvinor.neuedu.utils.UIHelper;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class ExaminetionCampDetailActivity extends BaseActivity {
    @BindView(R.id.rv_camp)
    RecyclerView rv_camp;
    @BindView(R.id.iv_examination_cover)
    ImageView iv_examination_cover;
    @BindView(R.id.eb_bottom)
    ExaminationBankBuyView eb_bottom;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Created once in initView and reused afterwards; sendRequest swaps in new rows with
     * setNewData, so the adapter has to exist before a response arrives.
     */
    BaseQuickAdapter mAdapter;
    String campName;
    String imageUrl;
    /**
     * Chooses between the name-only dialog (0) and the name-plus-ID-card form (any other value).
     * It is not reassigned in this class, so the name-only path is the one taken.
     */
    private int type = 0;
    /**
     * Holds the dialog most recently opened by showJoinCamp. The callbacks in updateUserRealName
     * dismiss whatever this field points to when the request finishes.
     */
    private MaterialDialog dialog;
    private EditText etRealName, etRealCode;
    /**
     * realName1, RealCode1 and campId1 keep the values from the last submit that passed
     * validation.
     */
    private String realName1;
    private String RealCode1;
    private int campId1;
    private TextView submitBtn3;
    private LinearLayout ll_step_2;
    private LinearLayout ll_step_3;
    private TextView tvRealName;
    private UserBean userBean;

    @Override
    protected void handleIntent(Intent intent) {
        // Falls back to 0 when the extra is missing. The value is used in both request urls and
        // passed on to the ranking and exam screens.
        campId = intent.getIntExtra("campId", 0);
        campName = intent.getStringExtra("campName");
        imageUrl = intent.getStringExtra("imageUrl");

    }

    private int campId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_camp_detail);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tv_title.setText("" + campName);
        RequestOptions requestOptions = new RequestOptions();
        // The placeholder is shown while the cover loads, and the fallback is shown when imageUrl
        // is null.
        requestOptions.placeholder(R.mipmap.course_image_default).fallback(R.mipmap.course_image_default);
        Glide.with(this).load(imageUrl).apply(requestOptions).into(iv_examination_cover);
        // The adapter starts with an empty list, so rows appear only after sendRequest delivers
        // data.
        mAdapter = new BaseQuickAdapter<ExamineCampDetailBean.DataDTO, BaseViewHolder>(R.layout.item_examination_camp_detail, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper,
                                   ExamineCampDetailBean.DataDTO item) {
                TextView title = helper.getView(R.id.tv_title);
                TextView state = helper.getView(R.id.tv_state);
                LinearLayout ll_state = helper.getView(R.id.ll_state);
                TextView tv_num = helper.getView(R.id.tv_num);
                TextView tv_rank = helper.getView(R.id.tv_rank);
                title.setText(item.getPaperName() + "");
                tv_num.setText("共" + item.getQuestionNum() + "道题");
                tv_rank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ExaminetionCampDetailActivity.this, ExaminationCampRankingListActivity.class);
                        intent.putExtra("campId", campId);
                        intent.putExtra("paperId", item.getQuestionBankPaperId());
                        startActivity(intent);
                    }
                });
                // Rows are recycled, so the lock icon and click listener left by the previously
                // bound item are cleared first. Without this, a row that was once locked would
                // keep its icon or an old listener.
                state.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                state.setOnClickListener(null);
                // A positive userPaperId gives a button driven by paperStatus. Zero or a negative
                // value gives the locked row.
                if (item.getUserPaperId() > 0) {
                    // Status 0, 1 and 2 map to enter, continue, and retake-or-result. Any other
                    // value leaves the text, colour and background from the row's previous item
                    // and no listener, because of the reset above.
                    switch (item.getPaperStatus()) {
                        case 0:
                            // Status 0 uses style type 1, while status 1 below uses style type 0.
                            ExaminationBankStyle style2 = ExaminationStyleUtils.getInstance().getStyleByType(1);
                            state.setText("进入考试");
                            state.setTextColor(style2.getColor());
                            ll_state.setBackgroundResource(style2.getRes());
                            state.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A null real name opens the name dialog instead of the exam.
                                    // After the name is saved, sendRequest reloads the items, so
                                    // later taps see the real name the server returns.
                                    if (item.getRealName() == null) {
                                        showJoinCamp(ExaminetionCampDetailActivity.this,campId);
                                    }else{
                                        Intent intent = new Intent(ExaminetionCampDetailActivity.this, ExaminationRealHomeActivity.class);
                                        intent.putExtra("canRepeat", item.getRepeat());
                                        intent.putExtra("paperId", item.getQuestionBankPaperId());
                                        intent.putExtra("paperStatus", item.getPaperStatus());
                                        intent.putExtra("chapterName", item.getPaperName());
                                        intent.putExtra("questionQuantity", item.getQuestionNum());
                                        intent.putExtra("canRepeat", item.getRepeat());
                                        // The camp id is sent as a String under the key "campld",
                                        // so receiving screens must read that key and that type.
                                        intent.putExtra("campld", String.valueOf(campId));
                                        startActivity(intent);
                                    }
                                }
                            });
                            break;
                        case 1:
                            ExaminationBankStyle style1 = ExaminationStyleUtils.getInstance().getStyleByType(0);
                            state.setText("继续考试");
                            state.setTextColor(style1.getColor());
                            ll_state.setBackgroundResource(style1.getRes());
                            state.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ExaminetionCampDetailActivity.this, ExaminationRealHomeActivity.class);
                                    intent.putExtra("paperId", item.getQuestionBankPaperId());
                                    intent.putExtra("paperStatus", item.getPaperStatus());
                                    intent.putExtra("chapterName", item.getPaperName());
                                    intent.putExtra("questionQuantity", item.getQuestionNum());
                                    // Unlike the start path, this passes continue=true together
                                    // with the user's existing questionBankUserPaperId.
                                    intent.putExtra("continue", true);
                                    intent.putExtra("questionBankUserPaperId", item.getQuestionBankUserPaperId());
                                    intent.putExtra("campld", String.valueOf(campId));
                                    startActivity(intent);
                                }
                            });
                            break;
                        case 2:
                            ExaminationBankStyle style3;
                            // A repeat value of 1 offers another attempt with style 2. Any other
                            // value shows a result button with style 4, which opens the finished
                            // screen and passes no camp id.
                            if (item.getRepeat() == 1) {
                                style3 = ExaminationStyleUtils.getInstance().getStyleByType(2);
                                state.setText("再测一次");
                                state.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ExaminetionCampDetailActivity.this, ExaminationRealHomeActivity.class);
                                        intent.putExtra("paperId", item.getQuestionBankPaperId());
                                        intent.putExtra("paperStatus", item.getPaperStatus());
                                        intent.putExtra("chapterName", item.getPaperName());
                                        intent.putExtra("questionQuantity", item.getQuestionNum());
                                        intent.putExtra("repeat", item.getRepeat());
                                        intent.putExtra("canRepeat", item.getRepeat());
                                        intent.putExtra("questionBankUserPaperId", item.getQuestionBankUserPaperId());
                                        intent.putExtra("campld", String.valueOf(campId));
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                style3 = ExaminationStyleUtils.getInstance().getStyleByType(4);
                                state.setText("查看结果");
                                state.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ExaminetionCampDetailActivity.this, ExamiationRealFinishedActivity.class);
                                        intent.putExtra("paperId", item.getQuestionBankPaperId());
                                        intent.putExtra("paperStatus", item.getPaperStatus());
                                        intent.putExtra("chapterName", item.getPaperName());
                                        intent.putExtra("questionQuantity", item.getQuestionNum());
                                        intent.putExtra("questionBankUserPaperId", item.getQuestionBankUserPaperId());
                                        startActivity(intent);
                                    }
                                });
                            }
                            // style3 is assigned in both branches, so the colour and background
                            // are applied once here.
                            state.setTextColor(style3.getColor());
                            ll_state.setBackgroundResource(style3.getRes());
                            break;
                    }
                } else {
                    // The locked row uses style 3 and puts the lock icon on the left. The reset at
                    // the top of convert removes this icon when the row is rebound to an unlocked
                    // paper.
                    ExaminationBankStyle style = ExaminationStyleUtils.getInstance().getStyleByType(3);
                    state.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.img_examine_unlick_pic, 0, 0, 0);
                    state.setText("解锁");
                    state.setTextColor(style.getColor());
                    ll_state.setBackgroundResource(style.getRes());
                    // Locked papers ignore clicks
                    state.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }


            }
        };
        rv_camp.setAdapter(mAdapter);

    }

    /**
     * Builds the join dialog, connects both text watchers to enable the submit button, and on
     * submit validates the input. In name-only mode it also saves the name and switches the dialog
     * to its step-3 view. The campId parameter hides the field of the same name.
     */
    public void showJoinCamp(Context context, int campId) {
        dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_camp_join, false)
                .backgroundColor(Color.parseColor("#00000001"))
                .show();
        // Outside taps do not close the dialog, so only the cancel button, the step-3 button or
        // the request callbacks dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        View customView1 = dialog.getCustomView();
        Button btnCancel = customView1.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        Button submitBtn2 = customView1.findViewById(R.id.btn_submit_step_2);
        etRealName = customView1.findViewById(R.id.et_real_name);
        TextView tvTitle = customView1.findViewById(R.id.tv_title);
        // This local variable hides the field of the same name, which is not assigned here. The
        // watchers and the submit handler use this local.
        EditText etRealCode = customView1.findViewById(R.id.et_real_code);
        ll_step_2 = customView1.findViewById(R.id.ll_step_2);
        ll_step_3 = customView1.findViewById(R.id.ll_step_3);
        tvRealName = customView1.findViewById(R.id.tv_real_name);
        submitBtn3 = customView1.findViewById(R.id.btn_submit_step_3);

        // In name-only mode the ID field is hidden, so only the name decides whether submit is
        // enabled.
        if (type == 0) {
            tvTitle.setText("填写姓名");
            submitBtn2.setText("加入政企学堂");
            etRealCode.setVisibility(View.GONE);
        } else {
            tvTitle.setText("实名认证");
            submitBtn2.setText("开启人脸认证");
            etRealCode.setVisibility(View.VISIBLE);
        }
        etRealCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In mode 0 the button is enabled exactly when the changed text is non-empty.
                // Otherwise the ID field must also be non-empty; for example, with a name of "A"
                // and an empty ID field, the button stays disabled.
                if (type == 0) {
                    if (s.length() == 0) {
                        submitBtn2.setEnabled(false);
                    } else {
                        submitBtn2.setEnabled(true);
                    }
                } else {
                    if (s.length() == 0 || etRealCode.getText().toString().equals("")) {
                        submitBtn2.setEnabled(false);
                    } else {
                        submitBtn2.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This applies the same rule as the ID watcher, so the button's state follows
                // whichever field changed last.
                if (type == 0) {
                    if (s.length() == 0) {
                        submitBtn2.setEnabled(false);
                    } else {
                        submitBtn2.setEnabled(true);
                    }
                } else {
                    if (s.length() == 0 || etRealCode.getText().toString().equals("")) {
                        submitBtn2.setEnabled(false);
                    } else {
                        submitBtn2.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Both inputs are trimmed, so surrounding spaces are neither validated nor sent.
        submitBtn2.setOnClickListener(view -> {
            realName1 = etRealName.getText().toString().trim();
            String RealCode = etRealCode.getText().toString().trim();
            if (type == 0) {
                if (UIHelper.isNullForString(realName1)) {
                    UIHelper.showToast("名字不能为空");
                    return;
                }
            } else {
                if (UIHelper.isNullForString(realName1)) {
                    UIHelper.showToast("名字不能为空");
                    return;
                }
                if (UIHelper.isNullForString(RealCode)) {
                    UIHelper.showToast("身份证号不能为空");
                    return;
                }
                // The format check runs only after the empty check, so it never receives an empty
                // ID.
                if (!IdentityUtils.checkIDCard(RealCode)) {
                    UIHelper.showToast("请填写正确的身份证号");
                    return;
                }
            }
            RealCode1 = RealCode;
            campId1 = campId;
            // Only mode 0 goes further. In the other mode, input that passes validation is stored
            // in the fields but nothing is sent from this handler.
            if (type == 0) {
                // The request is asynchronous. The step-3 view and the cached user update right
                // away, before the server answers, and the callback later dismisses the dialog
                // whether the request succeeds or fails.
                updateUserRealName(campId, realName1, true);
                ll_step_3.setVisibility(View.VISIBLE);
                ll_step_2.setVisibility(View.GONE);
                tvRealName.setText("您好，" + realName1 + "!");
                // The cached user gets the name immediately, so later reads see it even if the
                // server call fails.
                NeuEduApplication.getUser_2().setRealName(realName1);
                submitBtn3.setOnClickListener(view1 -> {
                    Log.e( "app.example","点击最后按钮");
                    dialog.dismiss();
                });
            }
        });
    }

    /**
     * Sends the name in a GET url built from the id, the user's token and the name, and tags the
     * request with this activity. An error only dismisses the dialog; a response shows the server
     * message, reloads the list and then dismisses.
     */
    private void updateUserRealName(int companyId, String realName, boolean isTemp) {
        userBean = NeuEduApplication.getUser_2();
        String updateRealNameUrl = Urls.updateUserRealNameByCamp(companyId, userBean.getToken(), realName);
        OkHttpUtils.get().tag(this).url(updateRealNameUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
            }
            @Override
            public void onResponse(String response, int id) {
                Log.e( "app.example",response);
                CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                // Only code 200 counts as success; any other code shows the server's msg text.
                if (commonResponse.getCode() == 200) {
                    showMsg("姓名保存成功");
                } else {
                    showMsg(commonResponse.getMsg());
                }
                // The reload runs for both outcomes, so each row's realName reflects what the
                // server now holds.
                sendRequest();
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes paper statuses after the user returns from an exam
        // or ranking screen.
        sendRequest();
    }

    /**
     * Fetches the camp's papers using the current user's token and the campId read from the
     * intent.
     */
    public void sendRequest() {
        UserBean userBean = NeuEduApplication.getUser_2();
        String url = Urls.doGetCampPapersUrl(campId, userBean.getToken());
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e( "app.example",response);
                ExamineCampDetailBean examineBean = parseJson(response, ExamineCampDetailBean.class);
                // A non-200 code, like onError below, leaves the current rows and the empty view
                // unchanged.
                if (examineBean.getCode() == 200) {
                    // A null or empty list shows the empty view but keeps the old rows in the
                    // adapter. For example, if three papers were shown before and the response has
                    // none, those three rows stay.
                    if (examineBean.getData() != null && examineBean.getData().size() > 0) {
                        mAdapter.setNewData(examineBean.getData());
                        ll_empty.setVisibility(View.GONE);
                    } else {
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * The binding class attaches a click listener to btn_back that forwards to this method, which
     * only finishes the activity.
     */
    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_back) {
            finish();
        }
    }
}
