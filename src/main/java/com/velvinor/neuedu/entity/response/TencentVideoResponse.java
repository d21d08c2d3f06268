package com.velvinor.neuedu.entity.response;

/**
 * Page address of a Tencent (postCompanyId 3) video; data is the URL the hidden web view loads.
 */
public class TencentVideoResponse {
    private int code;
    private String msg;
    /**
     * A bare string, not an object: the whole data field is the address to load.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
