/*
 * Shows one tab of the signed-in user's course orders as a paged list, with pull-to-refresh,
 * load-more, and cancel, delete, pay and detail actions on each row. onCreateView binds the views,
 * reads the tab "position" argument, wires the refresh, load-more and reload callbacks, and builds
 * the row adapter. onResume calls refreshData, which resets pageNo to 1 and sets isFresh, then
 * initOrderList fetches the page for the status mapped from position. The response either replaces
 * or appends the adapter's rows. Cancel and delete post to the server and then reload from page 1,
 * and requests tagged with the fragment are cancelled when its view or the fragment is destroyed.
 */
package com.velvinor.neuedu.fragment.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.order.OrderConfirmActivity;
import com.velvinor.neuedu.activities.order.OrderDetailActivity;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.NeuEduLazyLoadFragment;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.component.RoundImageView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.entity.CourseOrderBean;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.entity.response.OrderListResponse;
import com.velvinor.neuedu.listener.ComfirmListener;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.velvinor.neuedu.utils.ClickUtil;
import com.velvinor.neuedu.utils.Tools;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OrderTypeGroupFragment extends NeuEduLazyLoadFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.state_layout)
    MultiStateLayout stateLayout;

    @BindView(R.id.rv_my_cert_course_list)
    NeuEduVerticalRecycleView rvMyCourseList;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    Unbinder unbinder;

    /**
     * Holds every row loaded so far across pages; item and child clicks index into its data list
     * by adapter position.
     */
    BaseQuickAdapter<OrderListResponse.DataBean, BaseViewHolder> mAdapter;

    /**
     * 1-based page number that the next request asks for: refreshData sets it to 1, loadMoreData
     * adds 1, and a failed or non-200 response takes 1 back off while it is above 1.
     */
    Integer pageNo = 1;
    Integer pageSize = 10;

    /**
     * True while the next successful response should replace the list rather than append to it.
     * refreshData sets it, and only a non-empty page clears it, so an empty first page leaves it
     * true.
     */
    boolean isFresh = true;
    /**
     * Tab index read from the "position" argument; transStatusByPosition turns it into the status
     * sent with each list request.
     */
    int position = 0;

    /**
     * Reloaded from the application on every list request, so the token in the URL is the current
     * one.
     */
    UserBean userBean;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData() {
        Log.e("app.example initData", "" + true);
    }

    /**
     * Sends a GET for the page pageNo of pageSize rows at the mapped status. The request is tagged
     * with this fragment so that onDestroyView and onDestroy can cancel it with cancelTag.
     */
    private void initOrderList() {
        userBean = NeuEduApplication.getUser_2();
        int status = transStatusByPosition(position);
        String url = Urls.doGetOrderListUrl(userBean.getToken(), pageNo, pageSize, status);
        OkHttpUtils
                .get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Rolls back the page that loadMoreData advanced so the next attempt asks
                        // for it again; page 1 is never taken below 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        // A null stateLayout means the views were unbound in onDestroyView, so the
                        // callback stops before touching any view.
                        if (stateLayout == null) {
                            return;
                        }
                        // The failure screen replaces the list only on a fresh load; a failed
                        // load-more keeps the rows already shown.
                        if (isFresh) {
                            stateLayout.showLoadFailed();
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("app.example", response);
                        if (stateLayout == null) {
                            return;
                        }
                        // The parsed response must carry getCode and getData; data is assumed
                        // non-null whenever the code is 200.
                        OrderListResponse orderListResponse = parseJson(response, OrderListResponse.class);
                        if (orderListResponse.getCode() == 200) {
                            List<OrderListResponse.DataBean> orderList = orderListResponse.getData();
                            // An empty first page hides the whole state layout behind llEmpty; an
                            // empty later page keeps the list and ends load-more.
                            if (orderList.size() == 0 && !isFresh) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else if (orderList.size() == 0) {
                                llEmpty.setVisibility(View.VISIBLE);
                                stateLayout.setVisibility(View.GONE);
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            } else {
                                llEmpty.setVisibility(View.GONE);
                                stateLayout.setVisibility(View.VISIBLE);
                                // A fresh load swaps in the new list and clears isFresh, so later
                                // pages from loadMoreData append instead.
                                if (isFresh) {
                                    mAdapter.setNewData(orderList);
                                    mAdapter.notifyDataSetChanged();
                                    isFresh = false;
                                } else {
                                    mAdapter.addData(orderList);
                                }
                                stateLayout.showLoadSuccess();
                                refreshLayout.finishRefresh();
                                if (mAdapter.getData().size() == 0) {
                                    stateLayout.showNoData();
                                }
                                // Load-more stays enabled until the loaded row count equals
                                // totalrows. With totalrows 23 and pageSize 10, the counts go 10,
                                // then 20, then 23, and only the third page ends load-more.
                                if (orderListResponse.getTotalrows() == mAdapter.getData().size()) {
                                    refreshLayout.setNoMoreData(true);
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.setNoMoreData(false);
                                    refreshLayout.finishLoadMore(true);
                                }
                            }
                        } else {
                            // A non-200 code stops the refresh, marks load-more as failed, shows
                            // the server message and rolls back the page the same way onError
                            // does.
                            onLoad();
                            refreshLayout.finishLoadMore(false);
                            showMsg(orderListResponse.getMsg());
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            if (isFresh) {
                                stateLayout.showLoadFailed();
                            }
                        }
                    }
                });
    }

    /**
     * Ends the refresh spinner and re-enables load-more; the null check covers calls made after
     * the views were unbound.
     */
    private void onLoad() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    /**
     * Offline, the rows already loaded stay in place: the no-network state appears only when the
     * list is empty, and otherwise a message is shown. Online, it restarts from page 1 with
     * isFresh set, so the response replaces the list.
     */
    private void refreshData() {
        if (!NetworkUtils.isConnected()) {
            onLoad();
            if (mAdapter.getData().size() == 0) {
                stateLayout.showNoNetwork();
            } else {
                showMsg(getString(R.string.wifi_state_error));
            }
        } else {
            isFresh = true;
            pageNo = 1;
            initOrderList();
        }
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        // pageNo is advanced before the request and rolled back when it fails, so a failed
        // load-more asks for that page again on the next attempt.
        pageNo += 1;
        initOrderList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.e("app.example onCreateView", "" + true);
        // The view is bound with ButterKnife here, and the Unbinder is kept so onDestroyView can
        // release the bound fields.
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments must be non-null, so the fragment has to be created with an argument
        // bundle. A bundle without "position" reads as 0.
        position = getArguments().getInt("position");
        // A pull-down reloads from page 1, and pulling past the end requests the next page.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMoreData();
        });
        // Reload from the failure or no-network view goes through the same path as a pull-down.
        stateLayout.setOnStateViewClickedListener(new MultiStateLayout.OnStateViewClickedListener() {
            @Override
            public void onReload() {
                refreshData();
            }
        });

        // The adapter starts with an empty list, and convert fills one row from one order each
        // time a row is bound.
        mAdapter = new BaseQuickAdapter<OrderListResponse.DataBean, BaseViewHolder>(R.layout.item_order_list, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder default_holder, OrderListResponse.DataBean default_item) {
                TextView tv_course_name = default_holder.getView(R.id.tv_course_name);
                tv_course_name.setText(default_item.getCourseName());
                TextView tv_course_type = default_holder.getView(R.id.tv_course_type);
                tv_course_type.setText(Tools.getOrderCourseType(default_item.getCourseType()));

                TextView tv_order_status = default_holder.getView(R.id.tv_order_status);

                TextView tv_cancel_order = default_holder.getView(R.id.tv_cancel_order);
                TextView tv_order_delete = default_holder.getView(R.id.tv_order_delete);
                TextView tv_order_detail = default_holder.getView(R.id.tv_order_detail);
                TextView tv_continue_pay = default_holder.getView(R.id.tv_continue_pay);
                View v_line = default_holder.getView(R.id.v_line);
                LinearLayout ll_operate = default_holder.getView(R.id.ll_operate);

                // Status 1 shows cancel and pay, 3 shows detail, and 4 shows delete. Any other
                // value shows no status text and no buttons.
                switch (default_item.getOrderStatus()) {
                    case 1:
                        tv_order_status.setTextColor(Color.rgb(255, 75, 42));
                        tv_order_status.setText("待付款");
                        tv_order_detail.setVisibility(View.GONE);
                        tv_order_delete.setVisibility(View.GONE);

                        tv_cancel_order.setVisibility(View.VISIBLE);
                        tv_continue_pay.setVisibility(View.VISIBLE);
                        ll_operate.setVisibility(View.VISIBLE);
                        v_line.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tv_order_status.setTextColor(Color.rgb(43, 101, 235));
                        tv_order_status.setText("交易成功");

                        tv_cancel_order.setVisibility(View.GONE);
                        tv_order_delete.setVisibility(View.GONE);
                        tv_continue_pay.setVisibility(View.GONE);
                        tv_order_detail.setVisibility(View.VISIBLE);
                        ll_operate.setVisibility(View.VISIBLE);
                        v_line.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tv_order_status.setTextColor(Color.rgb(161, 161, 161));
                        tv_order_status.setText("交易关闭");

                        tv_cancel_order.setVisibility(View.GONE);
                        tv_order_detail.setVisibility(View.GONE);
                        tv_continue_pay.setVisibility(View.GONE);
                        tv_order_delete.setVisibility(View.VISIBLE);
                        ll_operate.setVisibility(View.VISIBLE);
                        v_line.setVisibility(View.VISIBLE);
                        break;
                    default:
                        tv_order_status.setText("");
                        ll_operate.setVisibility(View.GONE);
                        v_line.setVisibility(View.GONE);
                        break;
                }

                // The course image loads with a default placeholder and fallback image and 6-pixel
                // rounded corners.
                RoundImageView iv_course_image = default_holder.getView(R.id.iv_course_image);
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.mipmap.course_image_default);
                requestOptions.fallback(R.mipmap.course_image_default);
                RequestOptions.circleCropTransform();
                requestOptions.transforms(new RoundedCorners(6));
                //将图片渲染到ImageView
                Glide.with(getHoldingActivity()).load(default_item.getImageUrl())
                        .apply(requestOptions)
                        .into(iv_course_image);


                // This runs after the status switch, so a refunded order shows the refund text and
                // hides the operation row whatever its status.
                if (default_item.getIsRefund() != 0) {
                    tv_order_status.setTextColor(Color.rgb(9, 190, 93));
                    tv_order_status.setText("已退款");
                    ll_operate.setVisibility(View.GONE);
                    v_line.setVisibility(View.GONE);
                }

                TextView tv_yuan = default_holder.getView(R.id.tv_yuan);
                TextView tv_yuan2 = default_holder.getView(R.id.tv_yuan2);
                TextView tv_price = default_holder.getView(R.id.tv_price);
                tv_price.setText(Tools.spanStringForPrice(default_item.getPayPrice()));

                // Status 4 rows hide the price and both currency labels. Every other status shows
                // them again, which matters because row views are recycled.
                if (default_item.getOrderStatus() == 4) {
                    tv_yuan.setVisibility(View.GONE);
                    tv_yuan2.setVisibility(View.GONE);
                    tv_price.setVisibility(View.GONE);
                } else {
                    tv_yuan.setVisibility(View.VISIBLE);
                    tv_yuan2.setVisibility(View.VISIBLE);
                    tv_price.setVisibility(View.VISIBLE);
                }

                // Cancel, delete and continue-pay get child-click listeners; the detail opens from
                // the row click.
                default_holder.addOnClickListener(R.id.tv_cancel_order);
                default_holder.addOnClickListener(R.id.tv_order_delete);
                default_holder.addOnClickListener(R.id.tv_continue_pay);
            }
        };

        rvMyCourseList.setAdapter(mAdapter);
        rvMyCourseList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only non-refunded orders open the detail screen; tapping a refunded row does
                // nothing.
                OrderListResponse.DataBean orderInfo = mAdapter.getData().get(position);
                if (orderInfo.getIsRefund() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("orderInfo", toCourseOrderBean(orderInfo));
                    intent.setClass(getHoldingActivity(), OrderDetailActivity.class);
                    OrderTypeGroupFragment.this.startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The order is captured before the dialog opens, so the confirm callback acts on
                // the row that was tapped.
                OrderListResponse.DataBean orderBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_order_delete:
                        DialogFactory.showOrderConfirmDialog(getHoldingActivity(), "删除订单", "确认删除后，该订单将无法找回是否确认删除？",
                                new String[]{"确认删除", "我再想想"},
                                new ComfirmListener() {
                                    @Override
                                    public void onSubmit() {
                                        // The delete request goes out only after the user confirms
                                        // in the dialog.
                                        deleteOrder(orderBean.getOrderId());
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }
                        );
                        break;
                    case R.id.tv_cancel_order:
                        DialogFactory.showOrderConfirmDialog(getHoldingActivity(), "取消订单", "确认取消后，该订单交易将被关闭是否确认取消？",
                                new String[]{"确认取消", "我再想想"},
                                new ComfirmListener() {
                                    @Override
                                    public void onSubmit() {
                                        // The cancel request goes out only after the user confirms
                                        // in the dialog.
                                        cancelOrder(orderBean.getOrderId());
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }
                        );
                        break;
                    case R.id.tv_continue_pay:
                        // The unpaid order goes to the confirm screen with the bean the detail
                        // screen gets, priced before the coupon that the confirm screen applies.
                        CourseOrderBean unpaid = toCourseOrderBean(orderBean);
                        unpaid.setPrice(orderBean.getOrderPrice());
                        Intent intent = new Intent();
                        intent.putExtra("orderInfo", unpaid);
                        intent.setClass(getHoldingActivity(), OrderConfirmActivity.class);
                        OrderTypeGroupFragment.this.startActivity(intent);
                        break;
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int i) {

            }
        });

        return view;
    }

    /**
     * Shows progress and sends the cancel request. On code 200 the list reloads from page 1 and
     * the order appears with its new status. Progress is hidden on error and on every response,
     * but a network error shows no message.
     */
    private void cancelOrder(int order_id) {
        showProgress();
        String url = Urls.doCancelOrderUrl(order_id);
        Log.e("app.example", url);
        OkHttpUtils
                .get()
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
                        Log.e("app.example", response);
                        CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                        if (commonResponse.getCode() == 200) {
                            showMsg("取消订单成功");
                            refreshData();
                        } else {
                            showMsg(commonResponse.getMsg());
                        }
                        hideProgress();
                    }
                });
    }

    /**
     * Works like cancelOrder but calls the delete endpoint; on success the reload from page 1
     * drops the deleted order from the list.
     */
    private void deleteOrder(int order_id) {
        showProgress();
        String url = Urls.doDeleteOrderUrl(order_id);
        Log.e("app.example", url);
        OkHttpUtils
                .get()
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
                        Log.e("app.example", response);
                        CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                        if (commonResponse.getCode() == 200) {
                            refreshData();
                            showMsg("删除订单成功");
                        } else {
                            showMsg(commonResponse.getMsg());
                        }
                        hideProgress();
                    }
                });
    }

    @OnClick({})
    public void onClick(View view) {
        if (ClickUtil.check(view.getId())) {
            return;
        }
        view.getId();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Every resume reloads page 1, so coming back from the detail or confirm screen shows the
     * orders' current state.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tagged requests are cancelled before unbinding, and any callback that still arrives
        // finds stateLayout null and returns.
        OkHttpUtils.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Cancels again at fragment teardown, covering requests started after the view was
        // destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * Maps a tab index to the status value sent to the server. Positions 2, 3 and 4 shift up by
     * one (for example 3 becomes 4), and every other index, including 0 and 1, is sent unchanged.
     */
    private int transStatusByPosition(int position) {
        int status;
        switch (position) {
            case 2:
                status = 3;
                break;
            case 3:
                status = 4;
                break;
            case 4:
                status = 5;
                break;
            default:
                status = position;
                break;
        }
        return status;
    }

    /**
     * The order as the detail and confirm screens take it.
     */
    private static CourseOrderBean toCourseOrderBean(OrderListResponse.DataBean orderInfo) {
        CourseOrderBean courseOrderBean = new CourseOrderBean();
        courseOrderBean.setCourseId(orderInfo.getCourseId());
        courseOrderBean.setPrice(orderInfo.getPayPrice());
        courseOrderBean.setCourseType(orderInfo.getCourseType());
        courseOrderBean.setCourseName(orderInfo.getCourseName());
        courseOrderBean.setCourseImage(orderInfo.getImageUrl());
        courseOrderBean.setOrderId(orderInfo.getOrderId());
        courseOrderBean.setIsRefund(orderInfo.getIsRefund());
        courseOrderBean.setCourseStatus(orderInfo.getCourseStatus());
        courseOrderBean.setCourseIsDelete(orderInfo.getCourseIsDelete());
        courseOrderBean.setOrderprice(orderInfo.getOrderPrice());
        courseOrderBean.setTypeId(orderInfo.getTypeId());
        courseOrderBean.setRenarenTypeId(orderInfo.getRenarenTypeId());
        return courseOrderBean;
    }
}
