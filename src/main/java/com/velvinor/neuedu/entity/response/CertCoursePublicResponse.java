/*
 * Holds one page of public certification courses and a count of all rows. Only DataBean implements
 * Serializable, so a single entry can be serialized on its own but the whole response cannot.
 */
package com.velvinor.neuedu.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * Public certification courses, one page of them.
 */
public class CertCoursePublicResponse {

    private int code;
    private String msg;
    /**
     * totalrows counts every row, not just those in data, and nothing here keeps the two in step.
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

    /**
     * No serialVersionUID is declared, so one is derived from the fields. Adding or removing a
     * field makes entries serialized earlier unreadable.
     */
    public static class DataBean implements Serializable {

        private int certCourseId;
        private String certCourseName;
        private String imageUrl;
        /**
         * certCoursePrice is a double that reads 0.0 until set, the same as a free course.
         */
        private double certCoursePrice;
        /**
         * userTotal is a plain int, stored as given with no bound or check.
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
