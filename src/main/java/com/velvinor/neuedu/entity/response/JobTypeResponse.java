/*
 * Holds a job-type reply: a status code, a message and a list of DataBean entries, each pairing an
 * int typeId with its name.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * All job types (recruit/jobTypes).
 */
public class JobTypeResponse {
    private int code;
    private String msg;
    /**
     * Stored by reference exactly as passed to setData, and null before that, so callers must
     * treat a null list and an empty list as separate cases.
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
        private int typeId;
        private String typeName;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
