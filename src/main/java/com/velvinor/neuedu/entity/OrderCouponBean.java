/*
 * Holds a coupon list reply: a status code, a message, and the coupons, each with an amount, a
 * threshold and a select flag. The data list is null until set. getData returns the very list it
 * holds, so any change made through it is seen by every holder of this object.
 */
package com.velvinor.neuedu.entity;

import java.util.List;

/**
 * The user's coupons (couponUser/coupons). A coupon applies when the price reaches its threshold;
 * select is the order screen's own choice, not sent by the server.
 */
public class OrderCouponBean {
    private int code;
    private String msg;
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private int couponId;
        private String couponName;
        /**
         * Both the amount and the threshold are doubles. Nothing here checks the amount against
         * the threshold or against any price.
         */
        private double couponDenomination;
        private double couponThreshold;
        /**
         * select starts false on every new DataDTO. No method here clears the other entries when
         * one is set, so keeping at most one coupon selected is the caller's job.
         */
        private boolean select;

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public double getCouponDenomination() {
            return couponDenomination;
        }

        public void setCouponDenomination(double couponDenomination) {
            this.couponDenomination = couponDenomination;
        }

        public double getCouponThreshold() {
            return couponThreshold;
        }

        public void setCouponThreshold(double couponThreshold) {
            this.couponThreshold = couponThreshold;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
