/*
 * Carries a status code, a message and one DataDTO whose only field is the user's VIP flag.
 */
package com.velvinor.neuedu.entity.response;

/**
 * The user's account information; isVip 0 means not a VIP.
 */
public class getAppUserInfoBean {

    private int code;
    private String msg;
    /**
     * Null until setData runs, so reading isVip needs a null check on getData() first.
     */
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * An int, so it reads 0 when no value was set. That gives the same answer as a user who is
         * not a VIP.
         */
        private int isVip;

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }
    }
}
