/*
 * Shows one assessment's details, fetched from the server each time the screen resumes, and sends
 * the user on to buy it, take it or read its report. onResume calls initAssessInfo, which stores
 * the response in assessDataBean and sets the price views and the action button from it. The click
 * handlers all read that shared field, and startAssess returns early until it has been filled.
 * Taps check for a logged-in token first. Then startAssess or gotoPay picks a branch from the
 * bean's channel, module and price fields: open an order screen, create a free order, or request a
 * test URL to show in AssessWebViewActivity. The isShowDiaog flag, set from the launch intent or a
 * NeuAssessBackEvent, makes the next refresh pop up the buy dialog once.
 */
package com.velvinor.neuedu.activities.assess;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.activities.order.OrderConfirmActivity;
import com.velvinor.neuedu.activities.order.OrderSuccessActivity;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.AssessDialogFactory;
import com.velvinor.neuedu.entity.CourseOrderBean;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.AssessCheckCodeResponse;
import com.velvinor.neuedu.entity.response.AssessDetailResponse;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.entity.response.CreateOrderResponse;
import com.velvinor.neuedu.event.NeuAssessBackEvent;
import com.velvinor.neuedu.listener.AssessDialogClickListenerNew;
import com.velvinor.neuedu.utils.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssessDetailNewActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_special)
    TextView tv_special;

    @BindView(R.id.tv_real_price)
    TextView tv_real_price;

    @BindView(R.id.tv_yuan)
    TextView tv_yuan;

    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;

    @BindView(R.id.tv_type_name)
    TextView tvTypeName;

    @BindView(R.id.tv_question_quantity)
    TextView tvQuestionQuantity;

    @BindView(R.id.tv_assess_btn)
    TextView tv_assess_btn;

    @BindView(R.id.iv_assess_cover)
    ImageView ivAssessCover;

    @BindView(R.id.tv_group_assess)
    TextView tvGroupAssess;

    @BindView(R.id.iv_assess_desc)
    ImageView ivAssessDesc;

    /**
     * Re-read from NeuEduApplication on each tap, so a login finished in another screen is seen
     * without reopening this one.
     */
    UserBean userBean;

    /**
     * Latest detail payload; null until the first response with code 200, then replaced by every
     * later refresh.
     */
    AssessDetailResponse.DataBean assessDataBean;
    /**
     * Assessment type id from the launch intent, 0 when the extra is absent; sent with the detail,
     * code, start and pay requests.
     */
    int typeId;
    /**
     * Used only to build the detail URL; every later request takes renarenTypeId from the loaded
     * bean instead.
     */
    String renarenTypeId;
    /**
     * One-shot request to show the buy dialog after the next detail load; cleared as soon as that
     * dialog is shown.
     */
    boolean isShowDiaog=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assess_detail_new);
        ButterKnife.bind(this);
        // Registered here and unregistered only in onDestroy, so an event posted while another
        // screen is on top still sets the flag before this screen resumes.
        registEventBus();
        initView();
    }

    private void initAssessInfo() {
        String url = Urls.doGetAssessDetailUrl(typeId, renarenTypeId);
        Log.e("assess.example", "assess detail request");
        // The empty onError means a failed load leaves the views as they were and assessDataBean
        // unchanged.
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("assess.example", response);
                AssessDetailResponse res = parseJson(response, AssessDetailResponse.class);
                if (res.getCode() == 200) {
                    assessDataBean = res.getData();
                    tvTitle.setText(assessDataBean.getTypeName());
                    tvTypeName.setText(assessDataBean.getTypeName());
                    // With 20 questions and 15 report pages this reads 共20道题，报告共15页.
                    tvQuestionQuantity.setText("共" + assessDataBean.getQuestionQuantity() + "道题，报告共" + assessDataBean.getReportPageQuantity() + "页");

                    // One options object, with the default course image as placeholder and
                    // fallback plus 10-pixel rounded corners, is shared by the cover and the
                    // description image.
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.course_image_default);
                    options.fallback(R.mipmap.course_image_default);
                    RequestOptions.circleCropTransform();
                    options.transforms(new RoundedCorners(10));
                    Glide.with(AssessDetailNewActivity.this).load(assessDataBean.getCoverUrl()).apply(options).into(ivAssessCover);

                    Glide.with(AssessDetailNewActivity.this).load(assessDataBean.getDescImage()).apply(options).into(ivAssessDesc);

                    // tv_price holds the list price; it stays visible only in the special-offer
                    // branch, where it sits beside the offer price.
                    tv_price.setText("" + Tools.spanStringForPrice(assessDataBean.getPrice()));
                    tv_num.setText(assessDataBean.getAssessNum() + "w+人已测");
                    // Example: isSpecial 1 with specialPrice 0 shows the struck list price next to
                    // 免费 with the yuan sign hidden; isSpecial 0 with price 300 hides the list
                    // price and shows 300 as the real price.
                    if (assessDataBean.getIsSpecial() == 1) {
                        tv_special.setVisibility(View.VISIBLE);
                        if (assessDataBean.getSpecialPrice() == 0) {
                            tv_yuan.setVisibility(View.GONE);
                            tv_real_price.setText("免费");
                        } else {
                            tv_yuan.setVisibility(View.VISIBLE);
                            tv_real_price.setText(Tools.spanStringForPrice(assessDataBean.getSpecialPrice()));
                        }

                    } else {
                        tv_special.setVisibility(View.GONE);
                        tv_price.setVisibility(View.GONE);

                        if (assessDataBean.getPrice() == 0) {
                            tv_yuan.setVisibility(View.GONE);
                            tv_real_price.setText("免费");
                        } else {
                            tv_yuan.setVisibility(View.VISIBLE);
                            tv_real_price.setText(Tools.spanStringForPrice(assessDataBean.getPrice()));
                        }
                    }
                    // original price is shown struck through
                    tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    // A positive userAccessId swaps the buy row for the action button. Its label
                    // follows module: 0 gives 开始测评, anything below 100 gives 继续测评 (module 45, and
                    // a negative value too), and 100 or more offers the report.
                    if (assessDataBean.getUserAccessId() > 0) {
                        tv_assess_btn.setVisibility(View.VISIBLE);
                        ll_buy.setVisibility(View.GONE);
                        if (assessDataBean.getModule() == 0) {
                            tv_assess_btn.setText("开始测评");
                            tv_assess_btn.setBackgroundResource(R.drawable.bg_common_blue);
                        } else if (assessDataBean.getModule() < 100) {
                            tv_assess_btn.setText("继续测评");
                            tv_assess_btn.setBackgroundResource(R.drawable.bg_common_blue);
                        } else if (assessDataBean.getModule() >= 100) {
                            // Channel 2 shows the golden report button only when canShowReport is
                            // 1, otherwise a grey completed label; every other channel always
                            // offers the report.
                            if (assessDataBean.getChannel() == 2) {
                                if (assessDataBean.getCanShowReport() == 1) {
                                    tv_assess_btn.setText("查看测评报告");
                                    tv_assess_btn.setBackgroundResource(R.drawable.selector_btn_golden_assess_shadow);
                                } else {
                                    tv_assess_btn.setText("测评已完成");
                                    tv_assess_btn.setBackgroundResource(R.drawable.bg_common_grey);
                                }
                            } else {
                                tv_assess_btn.setText("查看测评报告");
                                tv_assess_btn.setBackgroundResource(R.drawable.selector_btn_golden_assess_shadow);
                            }
                        }
                    } else {
                        tv_assess_btn.setVisibility(View.GONE);
                        ll_buy.setVisibility(View.VISIBLE);
                    }

                    // Runs only for channel 1 after a pending dialog request. Confirming the
                    // dialog starts the paid flow with the name it returns. Clearing the flag
                    // keeps later resumes from showing the dialog again.
                    if (assessDataBean.getChannel() == 1 && isShowDiaog) {
                        AssessDialogFactory.showAssesBuy(AssessDetailNewActivity.this, assessDataBean.getSuggestion().getRealName(), new AssessDialogClickListenerNew() {
                            @Override
                            public void onSubmit(String newName, int newId, String newDepartmentId, Button confirm_btn) {
                                gotoStartAssessPay(newName);
                                // Re-enables the confirm button the dialog passed in, right after
                                // the start request has been sent.
                                confirm_btn.setEnabled(true);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        isShowDiaog=false;
                    }
                } else {
                    showMsg(res.getMsg());
                }
            }
        });
    }

    /**
     * Sends the suggested invitation code and typeId for checking; on code 200 it starts the
     * assessment with the suggestion's name, group id and department id. Other codes show the
     * server message, and network errors are ignored.
     */
    private void checkCode() {
        String url = Urls.doGetCheckCodeUrl(assessDataBean.getSuggestion().getInvitationCode(), typeId);
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                AssessCheckCodeResponse res = parseJson(response, AssessCheckCodeResponse.class);
                if (res.getCode() == 200) {
                    gotoStartAssess(assessDataBean.getSuggestion().getRealName(), assessDataBean.getSuggestion().getGroupId(), "" + assessDataBean.getSuggestion().getDepartmentId());
                } else {
                    showMsg(res.getMsg());
                }
            }
        });
    }


    @Override
    protected void handleIntent(Intent intent) {
        // Defaults to 0 and false when the extras are missing; renarenTypeId is then null.
        typeId = intent.getIntExtra("typeId", 0);
        renarenTypeId = intent.getStringExtra("renarenTypeId");
        isShowDiaog = intent.getBooleanExtra("isShowDiaog",false);
    }

    @OnClick({R.id.btn_back, R.id.tv_assess_btn,R.id.tv_buy_button,R.id.btn_start_assess})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_buy_button:
                gotoPay();
                break;
            case R.id.btn_start_assess:
                // A missing user or a blank token opens LoginActivity and stops there; the user
                // taps again after logging in.
                userBean = NeuEduApplication.getUser_2();
                if (userBean == null || Tools.isBlank(userBean.getToken())) {
                    showMsg("您还没有登录");
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    startAssess();
                }
                break;
            case R.id.tv_assess_btn:
                userBean = NeuEduApplication.getUser_2();
                if (userBean == null || Tools.isBlank(userBean.getToken())) {
                    showMsg("您还没有登录");
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    startAssess();
                }

                break;
            // After the same login check, the code dialog collects name, group id and department
            // id and starts the assessment with them directly, skipping the checks in startAssess.
            case R.id.tv_code:
                userBean = NeuEduApplication.getUser_2();
                if (userBean == null || Tools.isBlank(userBean.getToken())) {
                    showMsg("您还没有登录");
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    AssessDialogFactory.showAssesCode(this, typeId, new AssessDialogClickListenerNew() {
                        @Override
                        public void onSubmit(String newName, int newId, String newDepartmentId, Button confirm_btn) {
                            gotoStartAssess(newName, newId, newDepartmentId);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Chooses what the action button does from the loaded bean. Example: assessUrl set, module
     * 120, canShowReport 0, channel 1, isBuyReport 1, reportPrice 0 leads to createReportOrder.
     * The same case with reportPrice 50 opens OrderConfirmActivity with courseType 8. With channel
     * 2 it does nothing.
     */
    private void startAssess() {
        // Nothing to act on until a detail response has been stored.
        if (assessDataBean == null) {
            return;
        }

        // Shows the buy dialog only when there is no assess URL yet, the channel is 1 and module
        // is 0; with channel 1 and any other module, the branch below requests the paid start URL
        // without asking.
        if (!Tools.isNotBlank(assessDataBean.getAssessUrl()) && assessDataBean.getChannel() == 1 && assessDataBean.getModule() == 0) {
            AssessDialogFactory.showAssesBuy(this, assessDataBean.getSuggestion().getRealName(), new AssessDialogClickListenerNew() {
                @Override
                public void onSubmit(String newName, int newId, String newDepartmentId, Button confirm_btn) {
                    gotoStartAssessPay(newName);
                    confirm_btn.setEnabled(true);
                }

                @Override
                public void onCancel() {
                }
            });

            return;
        }


        if (Tools.isNotBlank(assessDataBean.getAssessUrl())) {

            Intent intent = new Intent();

            // A module of 100 or more takes the report path; lower values open the assessment
            // itself.
            if (assessDataBean.getModule() >= 100) {
                if (assessDataBean.getCanShowReport() == 1) {
                    intent.putExtra("title", assessDataBean.getReportTitle());
                    intent.putExtra("url", assessDataBean.getReportUrl());
                } else {
                    // Each return in this block leaves the report web view unopened: channel 2
                    // without report permission does nothing, and channel 1 either starts a report
                    // purchase or does nothing when isBuyReport is not 1.
                    if(assessDataBean.getChannel()==2){
                        return;
                    }else if(assessDataBean.getChannel()==1){
                        if(assessDataBean.getIsBuyReport()==1){
                            if(assessDataBean.getReportPrice()>0){
                                CourseOrderBean orderInfo = new CourseOrderBean();
                                orderInfo.setTypeId(assessDataBean.getTypeId());
                                orderInfo.setPrice(assessDataBean.getReportPrice());
                                orderInfo.setCourseType(8);
                                orderInfo.setCourseName(assessDataBean.getTypeName());
                                orderInfo.setCourseImage(assessDataBean.getCoverUrl());
                                orderInfo.setRenarenTypeId(assessDataBean.getRenarenTypeId());

                                intent.setClass(this, OrderConfirmActivity.class);
                                intent.putExtra("orderInfo", orderInfo);
                                startActivity(intent);
                            }else{
                                createReportOrder();
                            }
                        }
                        return;
                    }else {
                        // Channels other than 1 and 2 open the report URL even when canShowReport
                        // is not 1.
                        intent.putExtra("title", assessDataBean.getReportTitle());
                        intent.putExtra("url", assessDataBean.getReportUrl());
                    }

                }
            } else {

                intent.putExtra("title", assessDataBean.getTypeName());
                intent.putExtra("url", assessDataBean.getAssessUrl());

            }


            // Extras common to the report and assessment paths; both read assessUserId and
            // realName from the suggestion object.
            intent.putExtra("renarenTypeId", assessDataBean.getRenarenTypeId());
            intent.putExtra("code", assessDataBean.getCode());
            intent.putExtra("canBeDownLoad", assessDataBean.getCanDownloadReport());
            intent.putExtra("module", assessDataBean.getModule());
            intent.putExtra("reportDownloadUrl", assessDataBean.getReportDownloadUrl());
            intent.putExtra("assessUserId", assessDataBean.getSuggestion().getAssessUserId());
            intent.putExtra("realName", assessDataBean.getSuggestion().getRealName());
            intent.setClass(this, AssessWebViewActivity.class);
            startActivity(intent);
        } else {
            // No assess URL yet. Channel 1 requests a paid start with the suggested name. Other
            // channels start directly when bound is nonzero. When bound is 0 they first ask for an
            // invitation code through the dialog.
            if (assessDataBean.getChannel() == 1) {
                gotoStartAssessPay(assessDataBean.getSuggestion().getRealName());
            } else {
                if (assessDataBean.getBound() == 0) {
                    AssessDialogFactory.showAssesCode(this, typeId, new AssessDialogClickListenerNew() {
                        @Override
                        public void onSubmit(String newName, int newId, String newDepartmentId, Button confirm_btn) {
                            gotoStartAssess(newName, newId, newDepartmentId);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } else {
                    // The numeric department id becomes a string by concatenation, so 12 is sent
                    // as "12".
                    gotoStartAssess(assessDataBean.getSuggestion().getRealName(), assessDataBean.getSuggestion().getGroupId(), "" + assessDataBean.getSuggestion().getDepartmentId());
                }
            }
        }
    }

    /**
     * Requests a test URL for the given name, group and department. On code 200 the response data
     * is that URL, opened in AssessWebViewActivity with the current title, module, type id and
     * download flag. The progress indicator is hidden in both callbacks.
     */
    private void gotoStartAssess(String newName, int newId, String newDepartmentId) {
        showProgress();
        String url = Urls.doGetAssessUrl(newName, newId, newDepartmentId,
                assessDataBean.getRenarenTypeId(), typeId);

        Log.e("assess.example", "assess request");
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                CommonResponse res = parseJson(response, CommonResponse.class);
                if (res.getCode() == 200) {
                    String testUrl = res.getData();

                    Intent intent = new Intent();
                    intent.putExtra("title", assessDataBean.getTypeName());
                    intent.putExtra("url", testUrl);
                    intent.putExtra("module", assessDataBean.getModule());
                    intent.putExtra("renarenTypeId", assessDataBean.getRenarenTypeId());
                    intent.putExtra("canBeDownLoad", assessDataBean.getCanDownloadReport());
                    intent.setClass(AssessDetailNewActivity.this, AssessWebViewActivity.class);
                    startActivity(intent);
                } else {
                    showMsg(res.getMsg());
                }
                hideProgress();
            }
        });
    }


    /**
     * Same flow as gotoStartAssess, but the request carries only the name and the two type ids;
     * used by the channel 1 buy dialog and by startAssess.
     */
    private void gotoStartAssessPay(String newName) {
        showProgress();
        String url = Urls.doGetAssessPayUrl(newName,assessDataBean.getRenarenTypeId(),typeId);

        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                CommonResponse res = parseJson(response, CommonResponse.class);
                if (res.getCode() == 200) {
                    String testUrl = res.getData();

                    Intent intent = new Intent();
                    intent.putExtra("title", assessDataBean.getTypeName());
                    intent.putExtra("url", testUrl);
                    intent.putExtra("module", assessDataBean.getModule());
                    intent.putExtra("renarenTypeId", assessDataBean.getRenarenTypeId());
                    intent.putExtra("canBeDownLoad", assessDataBean.getCanDownloadReport());
                    intent.setClass(AssessDetailNewActivity.this, AssessWebViewActivity.class);
                    startActivity(intent);
                } else {
                    showMsg(res.getMsg());
                }
                hideProgress();
            }
        });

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
    protected void onResume() {
        // Reloads the details before super.onResume on every resume, so changes made in the order,
        // login or test screens show up, and a pending isShowDiaog is acted on.
        initAssessInfo();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        unRegistEnentBus();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Buys the assessment itself at the special price when isSpecial is 1, otherwise at the list
     * price. A price of 0 creates the order at once; any other price opens OrderConfirmActivity.
     * Example: isSpecial 1 with specialPrice 990 opens the confirm screen with price 990.
     */
    public void gotoPay() {
        Intent intent = new Intent();
        userBean = NeuEduApplication.getUser_2();
        // Without a token, login is started with request code 1422 and the purchase is not resumed
        // here.
        if (userBean == null || Tools.isBlank(userBean.getToken())) {
            intent.setClass(AssessDetailNewActivity.this, LoginActivity.class);
            startActivityForResult(intent, 1422);
        } else {
            if(assessDataBean.getIsSpecial() == 1){
                if(assessDataBean.getSpecialPrice()==0){
                    createOrder();
                }else{
                    CourseOrderBean orderInfo = new CourseOrderBean();
                    orderInfo.setTypeId(assessDataBean.getTypeId());
                    orderInfo.setPrice(assessDataBean.getSpecialPrice());
                    // Course type 7 marks the assessment purchase; the report purchase in
                    // startAssess uses 8.
                    orderInfo.setCourseType(7);
                    orderInfo.setCourseName(assessDataBean.getTypeName());
                    orderInfo.setCourseImage(assessDataBean.getCoverUrl());
                    orderInfo.setRenarenTypeId(assessDataBean.getRenarenTypeId());

                    intent.setClass(this, OrderConfirmActivity.class);
                    intent.putExtra("orderInfo", orderInfo);
                    startActivity(intent);
                }
            }else{
                if(assessDataBean.getPrice()==0){
                    createOrder();
                }else{
                    CourseOrderBean orderInfo = new CourseOrderBean();
                    orderInfo.setTypeId(assessDataBean.getTypeId());
                    orderInfo.setPrice(assessDataBean.getPrice());
                    orderInfo.setCourseType(7);
                    orderInfo.setCourseName(assessDataBean.getTypeName());
                    orderInfo.setCourseImage(assessDataBean.getCoverUrl());
                    orderInfo.setRenarenTypeId(assessDataBean.getRenarenTypeId());

                    intent.setClass(this, OrderConfirmActivity.class);
                    intent.putExtra("orderInfo", orderInfo);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Creates a zero-price assessment order (course type 7) without a confirm screen and, on code
     * 200, opens OrderSuccessActivity.
     */
    private void createOrder() {

        showProgress();

        userBean = NeuEduApplication.getUser_2();

        // Sends the token, or an empty string when no user is logged in, with the bean's type ids,
        // course type 7 and the fixed value 1.
        String url = Urls.doCreateAssessOrderUrl(
                userBean != null && Tools.isNotBlank(userBean.getToken())
                        ? userBean.getToken() : "",
                assessDataBean.getTypeId(),
                7,
                1,
                assessDataBean.getRenarenTypeId()
        );
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("assess.example", response);
                CreateOrderResponse res = parseJson(response, CreateOrderResponse.class);
                // The bean's typeId is sent both as courseId and as typeId, with fromPage 6 and
                // the same course type as the order.
                if (res.getCode() == 200) {
                    Intent intent = new Intent(AssessDetailNewActivity.this, OrderSuccessActivity.class);
                    intent.putExtra("courseType", 7);
                    intent.putExtra("courseId", assessDataBean.getTypeId());
                    intent.putExtra("typeId", assessDataBean.getTypeId());
                    intent.putExtra("renarenTypeId", assessDataBean.getRenarenTypeId());
                    intent.putExtra("fromPage", 6);
                    startActivity(intent);
                } else {
                    showMsg(res.getMsg());
                }
                hideProgress();
            }
        });
    }

    /**
     * Report counterpart of createOrder, creating a course type 8 order; reached from startAssess
     * only when the report price is 0.
     */
    private void createReportOrder() {

        showProgress();

        userBean = NeuEduApplication.getUser_2();

        String url = Urls.doCreateAssessOrderUrl(
                userBean != null && Tools.isNotBlank(userBean.getToken())
                        ? userBean.getToken() : "",
                assessDataBean.getTypeId(),
                8,
                1,
                assessDataBean.getRenarenTypeId()
        );
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("assess.example", response);
                CreateOrderResponse res = parseJson(response, CreateOrderResponse.class);
                if (res.getCode() == 200) {
                    Intent intent = new Intent(AssessDetailNewActivity.this, OrderSuccessActivity.class);
                    intent.putExtra("courseType", 8);
                    intent.putExtra("courseId", assessDataBean.getTypeId());
                    intent.putExtra("typeId", assessDataBean.getTypeId());
                    intent.putExtra("renarenTypeId", assessDataBean.getRenarenTypeId());
                    intent.putExtra("fromPage", 6);
                    startActivity(intent);
                } else {
                    showMsg(res.getMsg());
                }
                hideProgress();
            }
        });
    }

    private void initView() {

    }

    /**
     * The check matters because EventBus throws when the same subscriber is registered twice.
     */
    private void registEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters only when this activity is registered.
     */
    private void unRegistEnentBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread; only mMethod 1 has an effect. It sets the flag so that the
     * next initAssessInfo, run when this screen resumes, shows the buy dialog if the channel is 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NeuAssessBackEvent event) {
        if(event.mMethod==1){
            isShowDiaog=true;
        }
    }

}
