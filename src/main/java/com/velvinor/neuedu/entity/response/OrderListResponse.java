/*
 * Holds one page of orders: a status code, a message, the total row count and a list of DataBean
 * rows. Each row has the order's id, status, two prices and refund flag. It also has the ordered
 * course's id, type, name, image, status and deletion flag.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * One page of the user's course orders (order/coursePurchase/list).
 */
public class OrderListResponse {
    private int code;
    private String msg;
    /**
     * Counts orders across all pages, while data.size() is only this page's share. For example,
     * totalrows can be 25 with 10 rows loaded.
     */
    private int totalrows;
    private List<DataBean> data;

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

    public int getTotalrows() {
        return totalrows;
    }

    public void setTotalrows(int totalrows) {
        this.totalrows = totalrows;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * orderId identifies the order itself, while courseId and courseType describe the course
         * bought. Both ids read 0 until set.
         */
        private int orderId;
        // 1 = awaiting payment, 3 = paid, 4 = closed
        private int orderStatus;
        private int courseId;
        private int courseType;
        private String courseName;
        private String imageUrl;
        /**
         * payPrice and orderPrice are separate doubles, and no relation between them is enforced
         * here, so a row may carry different values in each. Both hold decimal amounts only
         * approximately.
         */
        private double payPrice;
        private double orderPrice;
        // non-zero = refunded
        private int isRefund;
        /**
         * courseStatus and courseIsDelete describe the course, not the order. Nothing here ties
         * them to orderStatus, so a paid row can still carry a course marked deleted.
         */
        private int courseStatus;
        private int courseIsDelete;
        // assessment orders (courseType 7 and 8)
        private int typeId;
        /**
         * A String id, unlike the int typeId above it. It reads null until set.
         */
        private String renarenTypeId;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public double getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(double orderPrice) {
            this.orderPrice = orderPrice;
        }

        public int getIsRefund() {
            return isRefund;
        }

        public void setIsRefund(int isRefund) {
            this.isRefund = isRefund;
        }

        public int getCourseStatus() {
            return courseStatus;
        }

        public void setCourseStatus(int courseStatus) {
            this.courseStatus = courseStatus;
        }

        public int getCourseIsDelete() {
            return courseIsDelete;
        }

        public void setCourseIsDelete(int courseIsDelete) {
            this.courseIsDelete = courseIsDelete;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getRenarenTypeId() {
            return renarenTypeId;
        }
    }
}
