/*
 * Carries a code, a message and a list of recommended cert courses. Each course has an id, a name,
 * an image URL, a price and a user total, accessed through getters and setters only.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * Other certification courses recommended beside the current one.
 */
public class GetOtherRecommendListResponse {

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

        private int certCourseId;
        private String certCourseName;
        private String imageUrl;
        /**
         * A double, so a price like 199.5 keeps its fraction. Display formatting is left to the
         * caller.
         */
        private double certCoursePrice;
        /**
         * An int count, 0 when never set; nothing here checks that it is non-negative.
         */
        private int userTotal;

        public int getCertCourseId() {
            return certCourseId;
        }

        public void setCertCourseId(int certCourseId) {
            this.certCourseId = certCourseId;
        }

        public String getCertCourseName() {
            return certCourseName;
        }

        public void setCertCourseName(String certCourseName) {
            this.certCourseName = certCourseName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public double getCertCoursePrice() {
            return certCoursePrice;
        }

        public void setCertCoursePrice(double certCoursePrice) {
            this.certCoursePrice = certCoursePrice;
        }

        public int getUserTotal() {
            return userTotal;
        }

        public void setUserTotal(int userTotal) {
            this.userTotal = userTotal;
        }
    }
}
