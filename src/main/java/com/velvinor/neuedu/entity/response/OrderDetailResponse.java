/*
 * Holds an order reply: a status code, a message and one DataBean with the order status, the order
 * number, and the creation and payment times as strings.
 */
package com.velvinor.neuedu.entity.response;

/**
 * One order's state, polled after payment (orderStatus 3 means paid), and its number and times for
 * the order detail screen.
 */
public class OrderDetailResponse {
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
         * An int that reads 0 until set, so an unset status never equals 3. A poll that receives
         * no data keeps treating the order as unpaid.
         */
        private int orderStatus;
        // shown by the order detail screen
        private String orderNo;
        private String createTime;
        /**
         * createTime and payTime are raw strings. Nothing here parses them, so any ordering or
         * date arithmetic needs parsing first.
         */
        private String payTime;

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }
    }
}
