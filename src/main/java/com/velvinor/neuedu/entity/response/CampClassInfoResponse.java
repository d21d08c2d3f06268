/*
 * Holds the reply for one camp class: a status, a message, and a DataBean with names, images, a
 * price and the user's standing. The fields are plain storage with no derived values. data stays
 * null until set, so check it before reading any member.
 */
package com.velvinor.neuedu.entity.response;

/**
 * Details of one company class (learning camp) and the user's state in it.
 */
public class CampClassInfoResponse {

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

        private int campId;
        private String campName;
        private String imageUrl;
        private String descriptionImg;
        /**
         * price is a double and reads 0.0 until set, which looks the same as a free camp.
         */
        private double price;
        private String realName;
        /**
         * campState is a boxed Integer, so null is possible alongside any number, and unboxing a
         * null into an int throws NullPointerException. CourseOrderBean keeps the same type for
         * its campState, so a value can pass between the two without conversion.
         */
        private Integer campState;
        /**
         * isStudy defaults to false. Its getter is named isIsStudy and its setter setIsStudy; both
         * keep the field's full name after the prefix.
         */
        private boolean isStudy;

        public int getCampId() {
            return campId;
        }

        public void setCampId(int campId) {
            this.campId = campId;
        }

        public String getCampName() {
            return campName;
        }

        public void setCampName(String campName) {
            this.campName = campName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getDescriptionImg() {
            return descriptionImg;
        }

        public void setDescriptionImg(String descriptionImg) {
            this.descriptionImg = descriptionImg;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public Integer getCampState() {
            return campState;
        }

        public void setCampState(Integer campState) {
            this.campState = campState;
        }

        public boolean isIsStudy() {
            return isStudy;
        }

        public void setIsStudy(boolean isStudy) {
            this.isStudy = isStudy;
        }
    }
}
