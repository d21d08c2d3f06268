/*
 * Shows one course order. The course name, type, prices and image come straight from the
 * CourseOrderBean in the intent. initOrderDetail then fetches the order by its id to fill in the
 * status, order number, creation time and payment time. handleIntent must have stored orderBean
 * before onCreate reads it, since both the header and the request dereference it. The request is
 * tagged with the activity and cancelled in onDestroy.
 */
package com.velvinor.neuedu.activities.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.CourseOrderBean;
import com.velvinor.neuedu.entity.response.OrderDetailResponse;
import com.velvinor.neuedu.utils.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 订单详情: the order handed over in the "orderInfo" extra (what was bought and its prices),
 * with its status, number and times loaded from the server.
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Set only by handleIntent from the serializable "orderInfo" extra. Its isRefund value also
     * decides the status text after the server reply.
     */
    CourseOrderBean orderBean;

    TextView tvOrderStatus;
    TextView tvOrderNo;
    TextView tvCreateTime;
    /**
     * Hidden when the server gives no payment time.
     */
    TextView tvPayTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("订单详情");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        tvOrderStatus = findViewById(R.id.tv_order_status);
        tvOrderNo = findViewById(R.id.tv_order_no);
        tvCreateTime = findViewById(R.id.tv_create_time);
        tvPayTime = findViewById(R.id.tv_pay_time);

        TextView tvCourseName = findViewById(R.id.tv_course_name);
        TextView tvCourseType = findViewById(R.id.tv_course_type);
        TextView tvOrderPrice = findViewById(R.id.tv_order_price);
        TextView tvPayPrice = findViewById(R.id.tv_pay_price);
        ImageView ivCourseImage = findViewById(R.id.iv_course_image);

        tvCourseName.setText(orderBean.getCourseName());
        tvCourseType.setText(Tools.getOrderCourseType(orderBean.getCourseType()));
        tvOrderPrice.setText("订单金额：¥" + Tools.formatDouble(orderBean.getOrderprice()));
        tvPayPrice.setText("实付金额：¥" + Tools.formatDouble(orderBean.getPrice()));
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.course_image_default);
        requestOptions.fallback(R.mipmap.course_image_default);
        // Glide shows course_image_default while loading and also when the image model is null
        // (fallback), and rounds the corners by 6 pixels.
        requestOptions.transforms(new RoundedCorners(6));
        Glide.with(this).load(orderBean.getCourseImage()).apply(requestOptions).into(ivCourseImage);

        initOrderDetail();
    }

    private void initOrderDetail() {
        showProgress();
        String url = Urls.doGetOrderDetailUrl(orderBean.getOrderId());
        Log.e("app.example", url);
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the progress is hidden; status, number and times keep their
                // layout text.
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("app.example", response);
                hideProgress();
                OrderDetailResponse resp = parseJson(response, OrderDetailResponse.class);
                if (resp.getCode() == 200) {
                    OrderDetailResponse.DataBean order = resp.getData();
                    // The same status words as the order list.
                    switch (order.getOrderStatus()) {
                        case 1:
                            tvOrderStatus.setText("待付款");
                            break;
                        case 3:
                            tvOrderStatus.setText("交易成功");
                            break;
                        case 4:
                            tvOrderStatus.setText("交易关闭");
                            break;
                    }
                    // Reads isRefund from the intent's order, not from the reply, and overrides
                    // the switch: an order with status 3 and isRefund 1 shows 已退款.
                    if (orderBean.getIsRefund() != 0) {
                        tvOrderStatus.setText("已退款");
                    }
                    // The null checks keep the word "null" out of the text, because string
                    // concatenation would print it. A missing number shows "订单编号：" alone.
                    tvOrderNo.setText("订单编号：" + (order.getOrderNo() == null ? "" : order.getOrderNo()));
                    tvCreateTime.setText("下单时间：" + (order.getCreateTime() == null ? "" : order.getCreateTime()));
                    // When Tools.isNotBlank rejects the pay time, the row is hidden entirely
                    // rather than shown with an empty label.
                    if (Tools.isNotBlank(order.getPayTime())) {
                        tvPayTime.setText("支付时间：" + order.getPayTime());
                        tvPayTime.setVisibility(View.VISIBLE);
                    } else {
                        tvPayTime.setVisibility(View.GONE);
                    }
                } else {
                    showMsg(resp.getMsg());
                }
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {
        orderBean = (CourseOrderBean) intent.getSerializableExtra("orderInfo");
    }

    @Override
    protected void onDestroy() {
        // Cancels every request still tagged with this activity when it is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
