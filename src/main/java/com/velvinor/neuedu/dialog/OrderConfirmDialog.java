/*
 * Lets the user pick one coupon for a course order in a bottom sheet. show() inflates the layout
 * into a separate BottomSheetDialog, binds views and switches between the empty text and the list.
 * It works on a copy of the coupon list made through JSON, so selection flags never touch the
 * caller's list. Tapping a row selects it only if the order price reaches that coupon's threshold.
 * The submit button passes the first selected coupon in the copy to
 * ButtonClickListener.selectConfirm and then closes the sheet. dismiss() acts on the inner sheet,
 * so it needs show() to have run.
 */
package com.velvinor.neuedu.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.dialog.adapter.OrderConfirmDialogAdapter;
import com.velvinor.neuedu.entity.CourseOrderBean;
import com.velvinor.neuedu.entity.OrderCouponBean;
import com.velvinor.neuedu.utils.JsonUtils;
import com.velvinor.neuedu.utils.UIHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class OrderConfirmDialog extends BottomSheetDialog {
    BottomSheetDialog dialog;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.lv_coupon)
    ListView lv_coupon;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    private List<OrderCouponBean.DataDTO> orderCouponList;
    /**
     * Holds the copy built in show(). It stays null when UIHelper.isNullForList is true for the
     * input list, and both the adapter and the submit handler read it.
     */
    private List<OrderCouponBean.DataDTO> copyorderCouponList;
    private OrderConfirmDialogAdapter orderConfirmDialogAdapter;
    private CourseOrderBean courseOrderBean;
    private Context mContext;
    ButtonClickListener buttonClickListener;

    public interface ButtonClickListener {
        void selectConfirm(OrderCouponBean.DataDTO dataDTO);

        void quiteCamp();
    }

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public OrderConfirmDialog(Context context, List<OrderCouponBean.DataDTO> orderCouponList, CourseOrderBean courseOrderBean) {
        super(context);
        mContext = context;
        this.orderCouponList = orderCouponList;
        this.courseOrderBean = courseOrderBean;

    }

    public void show() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_confirm_bottom, null);
        dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        // Binding before setContentView works here because the views are looked up in dialogView
        // itself.
        ButterKnife.bind(this, dialogView);
        dialog.setContentView(dialogView);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // With no copy list or no selected coupon the sheet just closes without a callback. With a
        // selection, buttonClickListener must already be set, since it is called without a null
        // check.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UIHelper.isNullForList(copyorderCouponList)) {

                    OrderCouponBean.DataDTO selectItem = null;
                    for (OrderCouponBean.DataDTO item : copyorderCouponList) {
                        if (item.isSelect()) {
                            selectItem = item;
                            break;
                        }
                    }
                    if (selectItem != null) {
                        buttonClickListener.selectConfirm(selectItem);
                    }
                }
                dialog.dismiss();

            }
        });


        // Example: an empty coupon list shows tv_empty and hides lv_coupon, while three coupons do
        // the opposite.
        if (UIHelper.isNullForList(orderCouponList)) {
            tv_empty.setVisibility(View.VISIBLE);
            lv_coupon.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.GONE);
            lv_coupon.setVisibility(View.VISIBLE);
        }


        if (!UIHelper.isNullForList(orderCouponList)) {
            // 通过 JSON 往返复制列表，选中状态不影响原列表
            String s = JsonUtils.parserJsonByList(orderCouponList);
            copyorderCouponList = JsonUtils.jsonStringConvertToList(s, OrderCouponBean.DataDTO[].class);

            // The adapter receives the copy, so its rows reflect the select flags changed below
            // once notifyDataSetChanged runs.
            orderConfirmDialogAdapter = new OrderConfirmDialogAdapter(mContext, copyorderCouponList);
            lv_coupon.setAdapter(orderConfirmDialogAdapter);

            lv_coupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Example: with an order price of 100 and a threshold of 120, the toast is
                    // shown and nothing changes. With a threshold of 80, all flags are cleared
                    // first, so only the tapped coupon stays selected. A price equal to the
                    // threshold counts as reaching it.
                    if (courseOrderBean.getPrice() >= copyorderCouponList.get(position).getCouponThreshold()) {
                        for (OrderCouponBean.DataDTO item : copyorderCouponList) {
                            item.setSelect(false);
                        }

                        copyorderCouponList.get(position).setSelect(true);
                        orderConfirmDialogAdapter.notifyDataSetChanged();
                    } else {
                        UIHelper.showToast("未达使用门槛满" + copyorderCouponList.get(position).getCouponThreshold() + "可用");
                    }
                }
            });
        }

        // Shown last, after the list contents and all listeners are in place.
        dialog.show();
    }

    /**
     * Closes only the inner sheet; super.dismiss() is not called.
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
