/*
 * Runs the checkout screen for one course order taken from the intent. It shows the course name,
 * price and image, loads the user's coupons, preselects the largest one whose threshold the price
 * meets, and lets the user pick another coupon or redeem an exchange code. Buying needs the
 * agreement box checked and a logged-in token. createOrder builds its URL from the course type and
 * coupon, then goes straight to OrderSuccessActivity for a zero price, or opens
 * OrderConfirmBottomDialog to pick a payment path. selectData is the coupon state shared by
 * dealMoney, createOrder and updateCouponStatus, and toBuy makes onResume poll the order once
 * after a payment is started.
 */
package com.velvinor.neuedu.activities.order;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.activities.WebViewActivity;
import com.velvinor.neuedu.alipay.AlipayOperator;
import com.velvinor.neuedu.alipay.PayResult;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.RoundImageView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.OrderConfirmBottomDialog;
import com.velvinor.neuedu.dialog.OrderConfirmDialog;
import com.velvinor.neuedu.entity.CourseOrderBean;
import com.velvinor.neuedu.entity.OrderCouponBean;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.entity.response.CreateOrderResponse;
import com.velvinor.neuedu.entity.response.OrderDetailResponse;
import com.velvinor.neuedu.utils.Tools;
import com.velvinor.neuedu.utils.UIHelper;
import com.velvinor.neuedu.weixinPay.WeiXinPayOperator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Expects a CourseOrderBean under the extra key "orderInfo". The bound views are null until
 * ButterKnife.bind runs in onCreate.
 */
public class OrderConfirmActivity extends BaseActivity {

    @BindView(R.id.iv_course_image)
    RoundImageView ivCourseImage;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ck_agree)
    CheckBox ckAgree;
    @BindView(R.id.tv_buy_button)
    TextView tvBuyButton;
    @BindView(R.id.et_exchange_code)
    TextView et_exchange_code;
    @BindView(R.id.tv_coupon_total)
    TextView tv_coupon_total;
    @BindView(R.id.tv_exchange)
    TextView tv_exchange;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_comfirm)
    TextView tv_comfirm;
    /**
     * Request code used when starting OrderSuccessActivity; onActivityResult forwards a RESULT_OK
     * carrying this code to the caller and then finishes.
     */
    public static final int ORDER_SUCCESS_CODE = 2521;

    /**
     * Set in handleIntent; createOrder later writes the server's orderId into it, and checkOrder
     * and payWithCoin read that id back.
     */
    CourseOrderBean orderBean;
    /**
     * Reloaded from NeuEduApplication in initView, on the buy tap and in createOrder, so a login
     * finished on LoginActivity is picked up the next time buy is tapped.
     */
    UserBean userBean;
    /**
     * A new dialog is built for each successful createOrder response; the Alipay handler dismisses
     * it when the payment is cancelled or fails.
     */
    OrderConfirmBottomDialog orderConfirmBottomDialog;

    /**
     * Set to true once a payment type is chosen in the bottom dialog. onResume then checks the
     * order and clears the flag, and the Alipay handler also clears it after each message.
     */
    private boolean toBuy = false;
    /**
     * Replaced on every coupon fetch. Its items' select flags are changed by getCouponList and
     * selectConfirm, and the same list is handed to OrderConfirmDialog.
     */
    private List<OrderCouponBean.DataDTO> orderCouponList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        // The binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        tvTitle.setText("确认订单");
        // Besides filling the views, initView starts the coupon request, whose result is applied
        // later on the callback.
        initView();
    }

    private void initView() {
        // May be null when nobody is logged in; getCouponList reads its token straight after this
        // call.
        userBean = NeuEduApplication.getUser_2();
        tvCourseName.setText(orderBean.getCourseName());
        // Exact comparison with zero. A free order shows text in both price views, and dealMoney
        // skips zero prices, so no discount is ever shown for it.
        if (orderBean.getPrice() == 0d) {
            tvPrice.setText("免费");
            tvPrice2.setText("免费");
        } else {
            tvPrice.setText(Tools.formatDouble(orderBean.getPrice()));
            tvPrice2.setText(Tools.spanStringForPrice(orderBean.getPrice()));
        }

        // Tools turns the numeric course type into the label text.
        tvTypeName.setText(Tools.getOrderCourseType(orderBean.getCourseType()));

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.course_image_default);
        options.fallback(R.mipmap.course_image_default);

        RequestOptions.circleCropTransform();
        // Course type 9 loads from getCourseImageRes and every other type from getCourseImage; the
        // placeholder shows while loading and the fallback shows when the model is null.
        if (orderBean.getCourseType() == 9) {
            Glide.with(this).load(orderBean.getCourseImageRes()).apply(options).into(ivCourseImage);
        } else {
            Glide.with(this).load(orderBean.getCourseImage()).apply(options).into(ivCourseImage);
        }
        // Only afterTextChanged does any work here. It swaps the redeem button's background and
        // does not enable or disable the button, so getCoupon does its own empty check.
        et_exchange_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check runs on untrimmed text, so a code of only spaces gets the filled
                // background, while getCoupon trims it and shows the empty-code toast.
                if (UIHelper.isNullForString(s.toString())) {
                    tv_exchange.setBackgroundResource(R.drawable.bg_order_confirm_exchange);
                } else {
                    tv_exchange.setBackgroundResource(R.drawable.bg_order_confirm_exchange_s);
                }
            }
        });
        // A tap sends the typed code to the server through getCoupon.
        tv_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCoupon();
            }
        });
        // The call is asynchronous: the preselected coupon and discounted price appear only when
        // the response arrives.
        getCouponList();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // initView reads orderBean at once, so this must run before onCreate reaches initView, or
        // every orderBean access there fails.
        orderBean = (CourseOrderBean) intent.getSerializableExtra("orderInfo");
    }


    @Override
    protected void onResume() {
        // Clears any spinner left from starting a payment before the screen resumes.
        hideProgress();
        super.onResume();
        // On return from an external payment, the order is queried once. The flag is cleared as
        // soon as the request is sent, so a later resume does not query again.
        if (toBuy) {
            checkOrder();
            toBuy = false;
        }
    }

    private void checkOrder() {
        // Uses the orderId that createOrder stored from the server response.
        String url = Urls.doGetOrderDetailUrl(orderBean.getOrderId());
        Log.e("shop.example", url);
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
                        Log.e("shop.example", response);
                        OrderDetailResponse resp = parseJson(response, OrderDetailResponse.class);
                        if (resp.getCode() == 200) {
                            // Only order status 3 moves on to the success screen; any other status
                            // leaves this screen as it is, with no message.
                            if (resp.getData().getOrderStatus() == 3) {
                                Intent intent = new Intent(OrderConfirmActivity.this, OrderSuccessActivity.class);
                                intent.putExtra("courseType", orderBean.getCourseType());
                                intent.putExtra("courseId", orderBean.getCourseId());
                                intent.putExtra("fromPage", 3);
                                intent.putExtra("campState", orderBean.getCampState());
                                // Course types 7 and 8 also pass typeId and renarenTypeId, the
                                // same as the Alipay success branch.
                                if (orderBean.getCourseType() == 7 || orderBean.getCourseType() == 8) {
                                    intent.putExtra("typeId", orderBean.getTypeId());
                                    intent.putExtra("renarenTypeId", orderBean.getRenarenTypeId());
                                }
                                startActivity(intent);
                                // The coupon update is sent before finish; its callbacks still run
                                // on this activity.
                                updateCouponStatus();
                                finish();
                            }
                        } else {
                            showMsg(resp.getMsg());
                        }
                        hideProgress();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_back, R.id.ck_agree, R.id.tv_agreement, R.id.tv_buy_button, R.id.tv_comfirm})
    public void onClick(View view) {
        // Five bound views share this handler; the view id picks the branch.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ck_agree:
                // Copies the checkbox state onto the buy button, so unchecking disables buying
                // until the box is checked again.
                if (ckAgree.isChecked()) {
                    tvBuyButton.setEnabled(true);
                } else {
                    tvBuyButton.setEnabled(false);
                }
                break;
            case R.id.tv_agreement:
                Intent agreementIntent = new Intent(OrderConfirmActivity.this, WebViewActivity.class);
                agreementIntent.putExtra("title", "东软教育在线用户购买协议");
                agreementIntent.putExtra("url", Urls.USER_BUY_LINK);
                startActivity(agreementIntent);
                break;
            case R.id.tv_buy_button:
                // The agreement is checked again here, and the user is re-read so a login finished
                // meanwhile is used.
                if (ckAgree.isChecked()) {
                    userBean = NeuEduApplication.getUser_2();
                    if (userBean != null && Tools.isNotBlank(userBean.getToken())) {
                        // Disabled to stop a second order while createOrder's request is in
                        // flight; both of its callbacks enable it again.
                        tvBuyButton.setEnabled(false);
                        createOrder();
                    } else {
                        // to login screen
                        Intent intent = new Intent(OrderConfirmActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    showMsg("请仔细阅读并勾选购买协议");
                }
                break;
            case R.id.tv_comfirm:
                // The dialog gets the shared coupon list and the order; the user's pick comes back
                // through selectConfirm.
                OrderConfirmDialog orderConfirmDialog = new OrderConfirmDialog(this, orderCouponList, orderBean);
                orderConfirmDialog.setButtonClickListener(new OrderConfirmDialog.ButtonClickListener() {
                    @Override
                    public void quiteCamp() {

                    }

                    @Override
                    public void selectConfirm(OrderCouponBean.DataDTO dto) {
                        // A null pick keeps the current selection and price.
                        if (dto == null) {
                            return;
                        }
                        // The comparison is strict. With a price of 99 and a threshold of 100 the
                        // toast shows and nothing changes; with a price of 100 the coupon is
                        // accepted.
                        if(orderBean.getPrice()< dto.getCouponThreshold()){
                            UIHelper.showToast("未达使用门槛满"+dto.getCouponThreshold()+"可用");
                            return;
                        }
                        if (!UIHelper.isNullForList(orderCouponList) && dto != null) {
                            // Marks only the item whose id matches and clears every other flag, so
                            // one coupon is selected in the list. selectData takes the object
                            // returned by the dialog.
                            for (OrderCouponBean.DataDTO ddto : orderCouponList) {
                                if (dto.getCouponId() == ddto.getCouponId()) {
                                    ddto.setSelect(true);
                                    selectData = dto;
                                } else {
                                    ddto.setSelect(false);
                                }
                            }
                            // Refreshes the discount and payable price for the new coupon.
                            dealMoney();
                        }
                    }
                });
                orderConfirmDialog.show();
                break;
        }
    }

    /**
     * 创建订单
     */
    private void createOrder() {
        // The spinner is hidden in both callbacks below.
        showProgress();
        UserBean userBean = NeuEduApplication.getUser_2();
        this.userBean = userBean;
        String token = "";
        // The token stays empty when no user is logged in; the buy click only calls this method
        // after it has found a token.
        if (userBean != null && Tools.isNotBlank(userBean.getToken())) {
            token = this.userBean.getToken();
        }
        String url = "";

        // The URL builder depends on the course type: types 7 and 8 use the assess-order URL with
        // typeId and renarenTypeId, type 9 uses the purchase URL with courseId passed twice, and
        // other types use the plain order URL. Each builder gets quantity 1, plus the coupon id
        // when one is selected.
        if (orderBean.getCourseType() == 7 || orderBean.getCourseType() == 8) {
            if (selectData != null) {
                url = Urls.doCreateAssessOrderUrl(token, orderBean.getTypeId(), orderBean.getCourseType(), 1, selectData.getCouponId(), orderBean.getRenarenTypeId());
            } else {
                url = Urls.doCreateAssessOrderUrl(token, orderBean.getTypeId(), orderBean.getCourseType(), 1, orderBean.getRenarenTypeId());
            }
        } else {
            if (orderBean.getCourseType() == 9) {
                /**
                 * 创建购买订单
                 */
                if (selectData != null) {
                    url = Urls.doCreatePurchaseOrderUrl(token, orderBean.getCourseId(), orderBean.getCourseType(),
                            1, selectData.getCouponId(), orderBean.getCourseId());
                } else {
                    url = Urls.doCreatePurchaseOrderUrl(token, orderBean.getCourseId(), orderBean.getCourseType(),
                            1, orderBean.getCourseId());
                }
            } else {
                if (selectData != null) {
                    url = Urls.doCreateOrderUrl(token, orderBean.getCourseId(), orderBean.getCourseType(), 1, selectData.getCouponId());
                } else {
                    url = Urls.doCreateOrderUrl(token, orderBean.getCourseId(), orderBean.getCourseType(), 1);
                }
            }
        }

        OkHttpUtils.get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgress();
                        tvBuyButton.setEnabled(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("shop.example", response);
                        CreateOrderResponse resp = parseJson(response, CreateOrderResponse.class);
                        if (resp.getCode() == 200) {
                            // Stores the new order id for checkOrder and payWithCoin.
                            orderBean.setOrderId(resp.getData().getOrderId());
                            String orderNo = resp.getData().getOrderNo();
                            if (orderBean.getPrice() == 0D) {            //price = 0 的时候，不需要支付
                                // The free path passes only courseType, courseId and fromPage, and
                                // it sends no coupon update.
                                Intent intent = new Intent(OrderConfirmActivity.this, OrderSuccessActivity.class);
                                intent.putExtra("courseType", orderBean.getCourseType());
                                intent.putExtra("courseId", orderBean.getCourseId());
                                intent.putExtra("fromPage", 3);
                                startActivityForResult(intent, ORDER_SUCCESS_CODE);
                                finish();
                                return;
                            } else {
                                // The amount to pay is the price minus the coupon, clamped at
                                // zero. For example 99 - 20 gives 79, and 10 - 20 gives -10, which
                                // becomes 0.0. Without a coupon, the full price is used.
                                double price = 0.0;
                                if (selectData != null) {
                                    price = orderBean.getPrice() - selectData.getCouponDenomination();
                                    price = price > 0 ? price : 0.0;
                                    orderConfirmBottomDialog = new OrderConfirmBottomDialog(OrderConfirmActivity.this, orderNo, price);
                                } else {
                                    orderConfirmBottomDialog = new OrderConfirmBottomDialog(OrderConfirmActivity.this, orderNo, orderBean.getPrice());
                                }
                                orderConfirmBottomDialog.show();
                                // The dialog returns the chosen pay type, trade number and amount.
                                // toBuy is set for every pay type, so the next onResume checks the
                                // order.
                                orderConfirmBottomDialog.setButtonClickListener((payType, tradeNo, payAmount) -> {
                                    showProgress();
                                    if (payType == 1) {
                                        // AlipayOperator reports back through mHandler as a
                                        // message with what == 1. The amount goes as a string
                                        // built with "" + payAmount, so 79.0 becomes "79.0".
                                        AlipayOperator o = new AlipayOperator(mHandler, OrderConfirmActivity.this, tradeNo, "" + payAmount);
                                        o.pay();
                                    }

                                    if (payType == 2) {
                                        // The WeChat path gets the bottom dialog, the order and
                                        // this activity. The dialog is dismissed right after pay()
                                        // is called.
                                        WeiXinPayOperator p = new WeiXinPayOperator(OrderConfirmActivity.this, tradeNo, "" + payAmount, orderBean.getCourseName(), orderConfirmBottomDialog, orderBean, OrderConfirmActivity.this);
                                        p.pay();
                                        orderConfirmBottomDialog.dismiss();
                                    }

                                    if (payType == 3) {
                                        // Coin payment is a plain server call on the orderId
                                        // stored above.
                                        payWithCoin();
                                    }
                                    toBuy = true;
                                });
                            }
                        } else {
                            showMsg(resp.getMsg());
                        }
                        // Runs after every response, success or not, so the button works again if
                        // a payment dialog is closed.
                        tvBuyButton.setEnabled(true);
                        hideProgress();
                    }
                });

    }

    /**
     * 支付宝支付回调消息
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1, the Alipay result, is handled. Other message codes still reach the
            // toBuy reset below.
            switch (msg.what) {
                case 1: {
                    // msg.obj is cast without a check to a string map, which PayResult wraps to
                    // read the status and result fields.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    payResult.getOutTradeNumber();
                    String resultStatus = payResult.getResultStatus();
                    Log.e("shop.example alipay", resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    hideProgress();
                    // Status "9000" follows the same steps as checkOrder's success branch: open
                    // the success screen with the same extras, update the coupon, then finish.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showMsg("支付成功");
                        Intent intent = new Intent(OrderConfirmActivity.this, OrderSuccessActivity.class);
                        intent.putExtra("courseType", orderBean.getCourseType());
                        intent.putExtra("courseId", orderBean.getCourseId());
                        intent.putExtra("fromPage", 3);
                        intent.putExtra("campState", orderBean.getCampState());
                        if (orderBean.getCourseType() == 7 || orderBean.getCourseType() == 8) {
                            intent.putExtra("typeId", orderBean.getTypeId());
                            intent.putExtra("renarenTypeId", orderBean.getRenarenTypeId());
                        }
                        startActivityForResult(intent, ORDER_SUCCESS_CODE);
                        updateCouponStatus();
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // "支付结果确认中"
                        showMsg("支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // "用户中途取消"
                        showMsg("取消支付");
                        // On cancel or failure the bottom dialog is closed. On "8000" it stays
                        // open with only a message.
                        orderConfirmBottomDialog.dismiss();
                    } else {
                        // 支付失败
                        showMsg("支付失败");
                        orderConfirmBottomDialog.dismiss();
                    }
                    break;
                }
            }
            // Cleared after any message, so toBuy does not stay set once Alipay has reported a
            // result.
            toBuy = false;
        }
    };

    /**
     * The coupon applied to this order, or null for none. It is set by getCouponList's
     * preselection and by selectConfirm. A refetch after a redemption replaces any manual pick
     * with the new best coupon.
     */
    private OrderCouponBean.DataDTO selectData = null;


    private void getCouponList() {
        // Called from initView with the user read just before; with no logged-in user the token is
        // empty.
        String url = Urls.doGetCouponList(userBean.getToken());
        // Sent from initView and again after a successful redemption in getCoupon.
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
                        Log.e("shop.example", response);
                        OrderCouponBean bean = parseJson(response, OrderCouponBean.class);
                        if (bean.getCode() == 200) {
                            orderCouponList = bean.getData();
                            // An empty or null list leaves selectData and the price views
                            // unchanged.
                            if (!UIHelper.isNullForList(orderCouponList)) {
                                // pick the usable coupon with the largest denomination
                                OrderCouponBean.DataDTO couponDto = null;
                                // Coupons whose threshold is above the price are skipped. The
                                // first eligible one is kept and is replaced only by a strictly
                                // larger denomination. Example at price 100: (threshold 50, 10),
                                // (200, 50), (80, 10), (0, 20) gives 10, then skip, then a tie
                                // that keeps the first, then 20, which wins.
                                for (OrderCouponBean.DataDTO dto : orderCouponList) {
                                    if (orderBean.getPrice() < dto.getCouponThreshold()) {
                                        continue;
                                    }
                                    if (couponDto == null) {
                                        couponDto = dto;
                                        continue;
                                    }
                                    if (couponDto.getCouponDenomination() < dto.getCouponDenomination()) {
                                        couponDto = dto;
                                    }
                                }
                                // Null when no coupon qualifies; dealMoney then makes no changes.
                                selectData = couponDto;
                                if (couponDto != null) {
                                    // The flag is set on the list item itself so
                                    // OrderConfirmDialog can show it as chosen. Flags on the other
                                    // items are not reset here.
                                    couponDto.setSelect(true);
                                }
                                dealMoney();
                            }
                        } else {
                            showMsg(bean.getMsg());
                        }
                        hideProgress();
                    }
                });
    }


    /**
     * Updates the views only when the price is nonzero and a coupon is set, and never clears them.
     * Example: price 99 and denomination 20 give a total discount of 20, a payable 79 and "- ¥20"
     * in red. A price of 10 shows a payable 0 while the discount label still shows 20.
     */
    public void dealMoney() {
        if (orderBean.getPrice() != 0) {
            if (selectData != null) {
                double price = orderBean.getPrice() - selectData.getCouponDenomination();
                price = price < 0 ? 0 : price;
                tv_coupon_total.setText("共优惠: ¥" + Tools.formatDouble(selectData.getCouponDenomination()));
                tvPrice2.setText(Tools.spanStringForPrice(price));
                tv_comfirm.setText("- ¥" + Tools.formatDouble(selectData.getCouponDenomination()));
                tv_comfirm.setTextColor(Color.parseColor("#FF4B2A"));
            }

        }
    }

    private void getCoupon() {
        // A trimmed empty code is rejected before any request is sent; the request itself sends
        // the text as typed.
        if (UIHelper.isNullForString(et_exchange_code.getText().toString().trim())) {
            UIHelper.showToast("兑换码不能为空");
            return;
        }
        // Kept disabled until the request returns or fails, so a code cannot be sent twice at
        // once.
        tv_exchange.setEnabled(false);
        String url = Urls.doGetCoupon(userBean.getToken(), et_exchange_code.getText().toString());
        OkHttpUtils.get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        tv_exchange.setEnabled(true);
                        hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("shop.example", response);
                        CommonResponse resp = parseJson(response, CommonResponse.class);
                        if (resp.getCode() == 200) {
                            showMsg("兑换成功");
                            // Clearing the field fires afterTextChanged, which brings back the
                            // empty background. The coupon refetch then preselects again, and may
                            // pick the new coupon.
                            et_exchange_code.setText("");
                            getCouponList();
                        } else {
                            showMsg(resp.getMsg());
                        }
                        tv_exchange.setEnabled(true);
                        hideProgress();
                    }
                });


    }

    private void payWithCoin() {
        // Needs the orderId that createOrder stored; this is only reached from the bottom dialog
        // opened after that response.
        String url = Urls.doPayWithCoinUrl(userBean.getToken(), orderBean.getOrderId());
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
                        Log.e("shop.example", response);
                        CommonResponse resp = parseJson(response, CommonResponse.class);
                        if (resp.getCode() == 200) {
                            showMsg("购买成功");
                            Intent intent = new Intent(OrderConfirmActivity.this, OrderSuccessActivity.class);
                            intent.putExtra("courseType", orderBean.getCourseType());
                            intent.putExtra("courseId", orderBean.getCourseId());
                            intent.putExtra("fromPage", 3);
                            intent.putExtra("campState", orderBean.getCampState());
                            startActivityForResult(intent, ORDER_SUCCESS_CODE);
                            updateCouponStatus();
                            finish();
                        } else if (resp.getCode() == 400 && resp.getMsg().equals("订单已支付成功")) {
                            showMsg("购买成功");
                            Intent intent = new Intent(OrderConfirmActivity.this, OrderSuccessActivity.class);
                            intent.putExtra("courseType", orderBean.getCourseType());
                            intent.putExtra("courseId", orderBean.getCourseId());
                            intent.putExtra("fromPage", 3);
                            intent.putExtra("campState", orderBean.getCampState());
                            startActivityForResult(intent, ORDER_SUCCESS_CODE);
                            updateCouponStatus();
                            finish();
                        } else {
                            showMsg(resp.getMsg());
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
        // Only a RESULT_OK for ORDER_SUCCESS_CODE is passed on to this activity's caller, together
        // with the returned data.
        if (Activity.RESULT_OK == resultCode && ORDER_SUCCESS_CODE == requestCode) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    public void updateCouponStatus() {
        // Does nothing without a selected coupon, so free orders and orders with no coupon send no
        // request.
        if (selectData != null) {
            String url = Urls.updateCouponStatus(userBean.getToken(), selectData.getCouponId());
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
                            Log.e("shop.example", response);
                            CommonResponse resp = parseJson(response, CommonResponse.class);
                            // A failure shows the server message but does not undo the purchase
                            // that has already gone through.
                            if (resp.getCode() != 200) {
                                showMsg(resp.getMsg());
                            }
                            hideProgress();
                        }
                    });
        }
    }
}
