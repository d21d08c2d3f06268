/*
 * Carries a status code, a message and one DataBean that holds the avatar address sent back after
 * an upload.
 */
package com.velvinor.neuedu.entity.response;

/**
 * Answer to an avatar upload: the new avatar address.
 */
public class UploadAvatarResponse {
    private int code;
    private String msg;
    /**
     * Null until setData runs, so reading the avatar needs a null check on getData() first.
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
        /**
         * Null until set. It is kept exactly as given, with no check on its form.
         */
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
