/*
 * Carries a status code, a message and a list of notices. Each notice holds an int id and its
 * display text.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * Notices shown in the job page's text switcher.
 */
public class homeNoticeResponse {

    private int code;
    private String msg;
    /**
     * Null until setData runs. The getter hands out this same list, so edits through it change
     * this object.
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
         * An int, so it reads 0 when unset.
         */
        private int noticeId;
        /**
         * Null until set, so the text switcher needs a null check before showing it.
         */
        private String noticeName;

        public int getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(int noticeId) {
            this.noticeId = noticeId;
        }

        public String getNoticeName() {
            return noticeName;
        }

        public void setNoticeName(String noticeName) {
            this.noticeName = noticeName;
        }
    }
}
