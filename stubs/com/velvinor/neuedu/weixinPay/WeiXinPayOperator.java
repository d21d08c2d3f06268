// Stand-in for the app's WeChat payment operator, whose WeChat SDK no registry serves. Billing is not rebuilt:
// pay() tells the user that WeChat pay is not available, so nothing is ever paid.
package com.velvinor.neuedu.weixinPay;

import android.app.Activity;
import android.widget.Toast;

import com.velvinor.neuedu.activities.order.OrderConfirmActivity;
import com.velvinor.neuedu.dialog.OrderConfirmBottomDialog;
import com.velvinor.neuedu.entity.CourseOrderBean;

public class WeiXinPayOperator {
    private final Activity activity;

    public WeiXinPayOperator(Activity activity, String tradeNo, String amount, String courseName,
                             OrderConfirmBottomDialog dialog, CourseOrderBean orderBean, OrderConfirmActivity orderConfirmActivity) {
        this.activity = activity;
    }

    public void pay() {
        Toast.makeText(activity, "微信支付不可用", Toast.LENGTH_SHORT).show();
    }
}
