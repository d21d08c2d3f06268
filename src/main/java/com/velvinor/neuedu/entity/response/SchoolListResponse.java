/*
 * Holds the school-picker reply: a status code, a message and a list of id-and-name pairs.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * Schools for the school picker.
 */
public class SchoolListResponse {
    private int code;
    private String msg;
    /**
     * Stays null until setData runs. No empty list replaces it.
     */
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Defaults to 0 if never set, so an unset id cannot be told apart from an id of 0.
         */
        private int schoolId;
        private String schoolName;

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }
    }
}
