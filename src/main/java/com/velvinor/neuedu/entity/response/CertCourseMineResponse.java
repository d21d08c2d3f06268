/*
 * Holds one page of the user's certification courses with a count of all rows. Each DataBean
 * carries an id, a name, an image, a state, a start and end time, and a name. The getters return
 * the held list itself, and every field is null or 0 until set.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * The user's certification courses, one page of them.
 */
public class CertCourseMineResponse {

    private int code;
    private String msg;
    /**
     * Nothing here ties totalrows to the size of data. data holds only this page and totalrows the
     * full count, so with pages of 10 a totalrows of 25 means three pages of 10, 10 and 5.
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

        private int certCourseId;
        private String certCourseName;
        private String imageUrl;
        /**
         * certCourseState is an int that reads 0 when unset.
         */
        private int certCourseState;
        /**
         * startTime and endTime are kept as plain Strings and never parsed. Nothing checks their
         * format or that the end comes after the start, so any date handling is up to the reader.
         */
        private String startTime;
        private String endTime;
        private String realName;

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

        public int getCertCourseState() {
            return certCourseState;
        }

        public void setCertCourseState(int certCourseState) {
            this.certCourseState = certCourseState;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
