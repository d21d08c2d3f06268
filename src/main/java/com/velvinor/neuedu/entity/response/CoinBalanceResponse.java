/*
 * Wraps a status code and message around a single nested object holding one coin amount, with
 * plain getters and setters.
 */
package com.velvinor.neuedu.entity.response;

/**
 * The user's coin (软糖) balance.
 */
public class CoinBalanceResponse {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A double, so fractional amounts are kept; it is 0.0 when never set.
         */
        private double coin;

        public double getCoin() {
            return coin;
        }

        public void setCoin(double coin) {
            this.coin = coin;
        }
    }
}
