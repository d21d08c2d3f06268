/*
 * Shows a certification course's detail screen: a banner and title taken from the launching
 * intent, and a list of exam papers reloaded from the server on every resume. Each row's state
 * button is picked from the paper's user-paper id, status and repeat flag. Tapping it starts,
 * continues or retakes the exam, shows the result, or opens the bottom purchase view to unlock the
 * paper. Starting an exam with no real name on record first opens a join dialog that collects a
 * name, and an ID number when type is not 0, and then moves on to the camp detail screen. An
 * EventBus subscription, registered in onCreate and removed in onDestroy, hides the purchase view
 * when it receives events with method 1.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.camp.MyCampDetailActivityNew;
import com.velvinor.neuedu.activities.examination.bean.ExaminatiionBankExercisesBean;
import com.velvinor.neuedu.activities.examination.bean.ExaminationBankStyle;
import com.velvinor.neuedu.activities.examination.real.ExamiationRealFinishedActivity;
import com.velvinor.neuedu.activities.examination.real.ExaminationRealHomeActivity;
import com.velvinor.neuedu.activities.examination.utils.ExaminationStyleUtils;
import com.velvinor.neuedu.activities.examination.view.ExaminationBankBuyView;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CertCoursePublicResponse;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.event.NeuExamineEvent;
import com.velvinor.neuedu.listener.ExaminaeDialogBtnClickListener;
import com.velvinor.neuedu.utils.IdentityUtils;
import com.velvinor.neuedu.utils.Tools;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExaminationCertDetailActivity extends BaseActivity {
    @BindView(R.id.iv_banner)
    ImageView iv_banner;//封面图
    @BindView(R.id.rv_record)
    RecyclerView rv_record;
    @BindView(R.id.eb_bottom)
    ExaminationBankBuyView eb_bottom;
    /**
     * Course id from the intent, 0 when the extra is absent. It builds the paper-list URL, is
     * passed as the dialog's id, and is forwarded to exam screens as a string under the key
     * "certCourseld".
     */
    int certCourseId;
    /**
     * Course data from the intent's "bean" extra. It is handed to the bottom purchase view when a
     * locked paper is tapped.
     */
    CertCoursePublicResponse.DataBean dataBean;
    /**
     * Banner image address, loaded into iv_banner by Glide in initView. When it is null, the
     * fallback image is shown.
     */
    String url;
    String name;
    /**
     * These dialog views are looked up again each time showJoinCamp builds a dialog. The watchers
     * and click handlers created in that same call read them.
     */
    private EditText etRealName;
    private LinearLayout ll_step_2;//第二步
    private LinearLayout ll_step_3;//第三部

    private TextView tvRealName;//认证框中的第三步的真实名字
    private TextView submitBtn3;//认证框中的提交3 这一步为完成
    /**
     * Holds the most recent join dialog. It is dismissed by its cancel button, by the final step-3
     * button, and by both callbacks of the real-name update request.
     */
    private MaterialDialog dialog;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Values kept once step 2 passes validation. campId1 becomes the "campId" extra when step 3 is
     * confirmed.
     */
    private String realName1;
    private String RealCode1;
    private int campId1;
    private UserBean userBean;

    BaseQuickAdapter mAdapter;
    /**
     * 0 asks only for a name and sends the name update request. Any other value also requires an
     * ID number that passes IdentityUtils.checkIDCard, and sends no request. It starts at 0 and is
     * not reassigned in this class.
     */
    private int type = 0;//0实名 1人脸

    @Override
    protected void handleIntent(Intent intent) {
        // Missing extras give 0 for the id and null for the strings and the bean.
        certCourseId = intent.getIntExtra("certCourseId", 0);
        url=intent.getStringExtra("url");
        name=intent.getStringExtra("name");
        dataBean= (CertCoursePublicResponse.DataBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_cert_detail);
        // Views must be bound before initView, because initView writes to tv_title, iv_banner and
        // rv_record.
        ButterKnife.bind(this);
        // initView creates mAdapter. It runs here, before the first onResume, so the response
        // callback in sendReuqest always finds an adapter.
        initView();
        registEventBus();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume lets rows show the state the server reports after the user
        // returns from an exam or purchase screen.
        sendReuqest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegistEnentBus();
    }

    private void sendReuqest() {
        UserBean tmpUser=NeuEduApplication.getUser_2();
        // The token stays an empty string when there is no user or the user's token is blank. The
        // request is still sent without it.
        String token="";
        if (tmpUser!=null&&!Tools.isBlank(tmpUser.getToken()))
            token=tmpUser.getToken();
        String url=Urls.getGetCertQuestDetail(token,certCourseId);
        Log.e("17doit.com","cert papers request");
        // The request is tagged with this activity. On failure the error is only logged and the
        // list keeps its current rows.
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("17doit.com",e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("17doit.com",response);
                // The parsed list replaces the adapter's data wholesale, and each row is rebuilt
                // through convert.
                ExaminatiionBankExercisesBean bean=parseJson(response, ExaminatiionBankExercisesBean.class);
                mAdapter.setNewData(bean.getData());
            }
        });
    }

    /**
     * 加入训练营 弹框
     */
    public void showJoinCamp(Context context, int id) {
        // A new dialog is built on each call. It closes only through its own buttons or the
        // request callbacks, because outside touches are disabled below.
        dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_camp_join, false)
                .backgroundColor(Color.parseColor("#00000001"))
                .show();
        dialog.setCanceledOnTouchOutside(false);//设置不能点击外部
        final View customView = dialog.getCustomView();

        //取消 关闭弹框
        Button exitBtn2 = (Button) customView.findViewById(R.id.btn_cancel);
        exitBtn2.setOnClickListener((View v) -> dialog.dismiss());



        Button submitBtn2 = (Button) customView.findViewById(R.id.btn_submit_step_2);//第二步中的确认按钮
        etRealName = customView.findViewById(R.id.et_real_name);//填写真实姓名的输入框
        TextView tvTitle=customView.findViewById(R.id.tv_title);//弹框title
        EditText etRealCode=customView.findViewById(R.id.et_real_code);//身份证号
        ll_step_2 = (LinearLayout) customView.findViewById(R.id.ll_step_2);
        ll_step_3 = (LinearLayout) customView.findViewById(R.id.ll_step_3);
        tvRealName = customView.findViewById(R.id.tv_real_name);
        submitBtn3 = customView.findViewById(R.id.btn_submit_step_3);//第三步为最后一步


        // Type 0 titles the dialog for name entry and hides the ID field. Other types show the ID
        // field and label the button for face verification.
        if (type==0){
            tvTitle.setText("填写姓名");
            submitBtn2.setText("加入认证课");
            etRealCode.setVisibility(View.GONE);//身份证
        }else {
            tvTitle.setText("实名认证");
            submitBtn2.setText("开启人脸认证");
            etRealCode.setVisibility(View.VISIBLE);//身份证
        }
        //监听身份证号输入
        etRealCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (type==0) {//实名
                    if (s.length() == 0) {
                        submitBtn2.setEnabled(false);
                    } else {
                        submitBtn2.setEnabled(true);
                    }
                }else {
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
        // Applies the same rule when the name changes. For example, with type 1, name "A" and ID
        // "" leave the button disabled, and typing one ID character enables it.
        etRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (type==0) {//判断是不是实名
                    if (s.length() == 0) {
                        submitBtn2.setEnabled(false);
                    } else {
                        submitBtn2.setEnabled(true);
                    }
                }else {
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

        //第2步提交真实名字
        submitBtn2.setOnClickListener((View v) -> {
            //不为空就进入第三步
            realName1 = etRealName.getText().toString().trim();
            // Name and ID are trimmed first, so surrounding spaces are neither validated nor sent.
            String code=etRealCode.getText().toString().trim();
            // Checks run in order: name, then ID presence, then ID format. The first failure shows
            // a toast and returns, which leaves the dialog on step 2.
            if (type==0) {//实名
                if (UIHelper.isNullForString(realName1)) {
                    UIHelper.showToast("名字不能为空");
                    return;
                }
            }else {
                if (UIHelper.isNullForString(realName1)) {
                    UIHelper.showToast("名字不能为空");
                    return;
                }
                if (UIHelper.isNullForString(code)) {
                    UIHelper.showToast("身份证号不能为空");
                    return;
                }
                if (!IdentityUtils.checkIDCard(code)) {
                    UIHelper.showToast("请填写正确的身份证号");
                    return;
                }
            }
            // The code is stored even for type 0, where the ID field is hidden.
            RealCode1=code;
            //加入认证课程的逻辑
            campId1 = id;
            // The switch to step 3 below happens at once and does not wait for this request. When
            // the request finishes, it dismisses the dialog and reloads the list.
            if (this.type==0)//实名则直接请求,人脸认证不请求接口
                updateUserRealName(id, realName1,true);
            ll_step_3.setVisibility(View.VISIBLE);
            ll_step_2.setVisibility(View.GONE);
            tvRealName.setText("您好，" + realName1+"!");//显示真实名字


            // This step-3 listener is set on each successful step-2 confirm. It dismisses the
            // dialog, opens the camp detail screen with campId1, and finishes this activity.
            submitBtn3.setOnClickListener((View v2) -> {
                //最后提交
                Log.e("17doit.com","点击最后按钮");
                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("campId", campId1);
                intent.setClass(ExaminationCertDetailActivity.this, MyCampDetailActivityNew.class);
                startActivity(intent);
                finish();
            });
        });
    }

    /**
     * 更新真实名字
     */
    private void updateUserRealName(int id ,String realName,boolean refresh) {
        // The current application user supplies the token. The same object is also kept in
        // userBean.
        UserBean tmp= userBean = NeuEduApplication.getUser_2();
        String updateUserRealNameUrl = "";
        // The URL carries the course id, the token and the trimmed real name as built by Urls.
        updateUserRealNameUrl = Urls.updateUserRealNameByCertCourse(id, tmp.getToken(), realName);
        Log.e("17doit.com", "update real name request");
        OkHttpUtils
                .get().tag(this)
                .url(updateUserRealNameUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the dialog is closed without any message.
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com", response);
                        CommonResponse result = parseJson(response, CommonResponse.class);
                        // Code 200 shows the success toast; any other code shows the server's
                        // message. Either way the list is reloaded, so rows pick up the saved name
                        // and start-exam opens the exam directly.
                        if (result.getCode() == 200) {
                            showMsg("姓名保存成功");
                        } else {
                            showMsg(result.getMsg());
                        }
                        sendReuqest();
                        dialog.dismiss();
                    }
                });
    }


    public void initView() {
        tv_title.setText(""+name);
        // The placeholder shows while loading, and the fallback shows when url is null.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.course_image_default);
        options.fallback(R.mipmap.course_image_default);
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        Glide.with(this).load(url).apply(options).into(iv_banner);


        //列表
        mAdapter = new BaseQuickAdapter<ExaminatiionBankExercisesBean.DataDTO, BaseViewHolder>(R.layout.item_examination_banck, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, ExaminatiionBankExercisesBean.DataDTO item) {
                TextView tvTitle=helper.getView(R.id.tv_title);
                TextView tvDes=helper.getView(R.id.tv_des);
                TextView tvProcess=helper.getView(R.id.tv_process);
                TextView tvState=helper.getView(R.id.tv_state);
                LinearLayout llState=helper.getView(R.id.ll_state);
                ImageView ivUnlock=helper.getView(R.id.iv_unlock);
                ProgressBar pbProcess=helper.getView(R.id.pb_process);
                LinearLayout llProcess=helper.getView(R.id.ll_process);
                tvTitle.setText(""+item.getPaperName());
                tvDes.setText("共"+item.getQuestionNum()+"道题");
                // Every row is reset first because row views are recycled. This keeps the unlock
                // icon, state drawable and click handler of one paper from carrying over to
                // another.
                ivUnlock.setVisibility(View.GONE);
                llProcess.setVisibility(View.GONE);

                tvState.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                tvState.setOnClickListener(null);

                // A user-paper id above 0 means the paper is unlocked, and its status picks the
                // action. Any id of 0 or below shows the locked row.
                if (item.getUserPaperId()>0){//不为0 或者 大于0 说明解锁了 0为已解锁未开始测试 1已解锁已开始测试 2测试完成

                    // Status 0 is not started, 1 is started and 2 is finished, matching the labels
                    // start, continue and retake or view result.
                    switch (item.getPaperStatus()){
                        case 0:
                            ExaminationBankStyle style1=ExaminationStyleUtils.getInstance().getStyleByType(1);
                            tvState.setText("开始考试");
                            tvState.setTextColor(style1.getColor());
                            llState.setBackgroundResource(style1.getRes());
                            tvState.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A null real name opens the join dialog for this course
                                    // instead of the exam.
                                    if (item.getRealName()==null){//没有实名
                                        showJoinCamp(ExaminationCertDetailActivity.this,certCourseId );
                                    }else {
                                        Intent intent = new Intent(ExaminationCertDetailActivity.this, ExaminationRealHomeActivity.class);
                                        // The receiving exam screen reads these extras by key, so
                                        // renaming any key, including "certCourseld", has to be
                                        // matched there.
                                        intent.putExtra("paperId", item.getQuestionBankPaperId());
                                        intent.putExtra("paperStatus",item.getPaperStatus());
                                        intent.putExtra("chapterName",item.getPaperName());
                                        intent.putExtra("questionQuantity",item.getQuestionNum());
                                        intent.putExtra("canRepeat",item.getRepeat());
                                        intent.putExtra("certCourseld",String.valueOf(certCourseId));
                                        startActivity(intent);
                                    }
                                }
                            });
                            break;
                        case 1:
                            ExaminationBankStyle style2=ExaminationStyleUtils.getInstance().getStyleByType(0);
                            tvState.setText("继续考试");
                            tvState.setTextColor(style2.getColor());
                            llState.setBackgroundResource(style2.getRes());
                            tvState.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ExaminationCertDetailActivity.this, ExaminationRealHomeActivity.class);
                                    intent.putExtra("paperId", item.getQuestionBankPaperId());
                                    intent.putExtra("paperStatus",item.getPaperStatus());
                                    intent.putExtra("chapterName",item.getPaperName());
                                    intent.putExtra("questionQuantity",item.getQuestionNum());
                                    // The continue flag, together with the user-paper id, lets the
                                    // exam screen resume the existing attempt.
                                    intent.putExtra("continue",true);
                                    intent.putExtra("questionBankUserPaperId",item.getQuestionBankUserPaperId());
                                    intent.putExtra("certCourseld",String.valueOf(certCourseId));
                                    startActivity(intent);
                                }
                            });
                            break;
                        case 2:
                            ExaminationBankStyle style3;
                            // A repeat value of 1 offers a retake with both the repeat and
                            // canRepeat extras. Any other value opens the finished-result screen,
                            // which receives no course id.
                            if (item.getRepeat() == 1) {
                                style3=ExaminationStyleUtils.getInstance().getStyleByType(2);
                                tvState.setText("再测一次");
                                tvState.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ExaminationCertDetailActivity.this, ExaminationRealHomeActivity.class);
                                        intent.putExtra("paperId", item.getQuestionBankPaperId());
                                        intent.putExtra("paperStatus",item.getPaperStatus());
                                        intent.putExtra("chapterName",item.getPaperName());
                                        intent.putExtra("questionQuantity",item.getQuestionNum());
                                        intent.putExtra("repeat",item.getRepeat());//repeat为测一次的这个标志,然后传下一个页面
                                        intent.putExtra("canRepeat",item.getRepeat());
                                        intent.putExtra("questionBankUserPaperId",item.getQuestionBankUserPaperId());
                                        intent.putExtra("certCourseld",String.valueOf(certCourseId));
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                style3=ExaminationStyleUtils.getInstance().getStyleByType(4);
                                tvState.setText("查看结果");
                                tvState.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ExaminationCertDetailActivity.this, ExamiationRealFinishedActivity.class);
                                        intent.putExtra("paperId", item.getQuestionBankPaperId());
                                        intent.putExtra("paperStatus",item.getPaperStatus());
                                        intent.putExtra("chapterName",item.getPaperName());
                                        intent.putExtra("questionQuantity",item.getQuestionNum());
                                        intent.putExtra("questionBankUserPaperId",item.getQuestionBankUserPaperId());
                                        startActivity(intent);
                                    }
                                });
                            }
                            // Color and background are applied once here for whichever finished
                            // branch set style3.
                            tvState.setTextColor(style3.getColor());
                            llState.setBackgroundResource(style3.getRes());
                            break;
                    }


                }else {
                    // A locked row shows the unlock icon and a leading drawable on its button.
                    ivUnlock.setVisibility(View.VISIBLE);
                    ExaminationBankStyle style0=ExaminationStyleUtils.getInstance().getStyleByType(3);
                    tvState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.img_examine_unlick_pic,0,0,0);
                    tvState.setText("解锁");
                    tvState.setTextColor(style0.getColor());
                    llState.setBackgroundResource(style0.getRes());
                    tvState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The bottom view receives the course data. Its submit callback
                            // reloads the list so newly unlocked papers show their state, and
                            // cancel does nothing.
                            eb_bottom.setData(dataBean, new ExaminaeDialogBtnClickListener() {
                                @Override
                                public void onSubmit(String s) {
                                    sendReuqest();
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

        rv_record.setAdapter(mAdapter);
    }

    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        int k = view.getId();
        // Only the back button is bound to this handler, and it closes the screen.
        if (k == R.id.btn_back) {
            finish();
        }
    }

    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NeuExamineEvent event) {
        // Method 1 hides the purchase view, and other values are ignored. The handler runs on the
        // main thread, which the view change requires.
        if (event.mMethod==1){
            eb_bottom.setVisibility(View.GONE);
        }


    }

    private void registEventBus() {
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    private void unRegistEnentBus() {
        // Unregistering only when registered keeps onDestroy from failing if registration never
        // happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
