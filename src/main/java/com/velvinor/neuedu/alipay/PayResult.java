package com.velvinor.neuedu.alipay;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Alipay's client result: resultStatus ("9000" paid, "8000" pending, "6001" cancelled, others failed), the
 * signed result text.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    /**
     * A missing key leaves that field null.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    /**
     * The order number inside the result text, or null when the result holds none.
     */
    public String getOutTradeNumber() {
        try {
            // A null result throws NullPointerException, and JSON without these keys throws
            // JSONException. Both end as null.
            return new JSONObject(result).getJSONObject("alipay_trade_app_pay_response").getString("out_trade_no");
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
