/*
 * Holds a major list reply: a status code, a message and a list of DataBean entries, each pairing
 * an int majorId with its name.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * Majors for the major picker.
 */
public class MajorListResponse {
    private int code;
    private String msg;
    /**
     * setData keeps the list by reference, not as a copy, and getData returns null until then.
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
        private int majorId;
        private String majorName;

        public int getMajorId() {
            return majorId;
        }

        public void setMajorId(int majorId) {
            this.majorId = majorId;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }
    }
}
