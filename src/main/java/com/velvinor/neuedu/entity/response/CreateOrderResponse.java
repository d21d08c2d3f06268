/*
 * Wraps a code and a message around one order result holding an order id, an order number string
 * and a user course id. All of these are read and written through plain getters and setters.
 */
package com.velvinor.neuedu.entity.response;

/**
 * The order created for a course, camp or assessment.
 */
public class CreateOrderResponse {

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

        private int orderId;
        /**
         * Kept as a string beside the numeric orderId, so the two forms are carried separately and
         * neither is derived from the other.
         */
        private String orderNo;
        /**
         * An int id, 0 when never set.
         */
        private int userCourseId;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getUserCourseId() {
            return userCourseId;
        }

        public void setUserCourseId(int userCourseId) {
            this.userCourseId = userCourseId;
        }
    }
}
