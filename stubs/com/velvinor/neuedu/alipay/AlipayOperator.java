// Stand-in for the app's Alipay payment operator, whose Alipay SDK no registry serves. Billing is not rebuilt:
// pay() answers as the SDK does when a payment fails (resultStatus 4000), so nothing is ever paid.
package com.velvinor.neuedu.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public class AlipayOperator {
    /** The message what that the caller's handler reads as an Alipay result. */
    public static final int SDK_PAY_FLAG = 1;

    private final Handler handler;
    private final String tradeNo;

    public AlipayOperator(Handler handler, Activity activity, String tradeNo, String amount) {
        this.handler = handler;
        this.tradeNo = tradeNo;
    }

    public void pay() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available: order " + tradeNo + " was not paid");
        Message msg = handler.obtainMessage(SDK_PAY_FLAG, result);
        handler.sendMessage(msg);
    }
}
