/*
 * Holds a video-address reply: a status code, a message and one DataBean carrying a single payUrl
 * string.
 */
package com.velvinor.neuedu.entity.response;

/**
 * Play address of a LuShang (postCompanyId 2) video. This service answers code 0 on success.
 */
public class LuShangVideoResponse {
    /**
     * An unset int reads 0, so a code that was never filled in looks the same as success here.
     */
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
        private String payUrl;

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}
