/*
 * Carries a status code, a message and one DataBean with the resume's recommendation switch stored
 * as an int flag.
 */
package com.velvinor.neuedu.entity.response;

/**
 * Answer to switching job recommendations on or off for the resume.
 */
public class UpdateResumeRecommondResponse {
    private int code;
    private String msg;
    /**
     * Null until setData runs, so the flag can only be read after a null check on getData().
     */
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
        // 1 = recommendations on
        private int acceptRecommend;

        public int getAcceptRecommend() {
            return acceptRecommend;
        }

        public void setAcceptRecommend(int acceptRecommend) {
            this.acceptRecommend = acceptRecommend;
        }
    }
}
