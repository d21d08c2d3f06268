package com.velvinor.neuedu.entity.response;

/**
 * Answer to binding or editing the user's interests.
 */
public class bindInterestResponse {

    /**
     * Only code and msg; the reply sends back no interests to read.
     */
    private int code;
    private String msg;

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
}
