/*
 * Carries a status code, a message and one DataBean that holds the resume photo address sent back
 * after an upload.
 */
package com.velvinor.neuedu.entity.response;

/**
 * Answer to a resume photo upload: the new photo address.
 */
public class UploadRecruitPhotoResponse {
    private int code;
    private String msg;
    /**
     * Null until setData runs, so getData() needs a null check before the photo is read.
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
         * Null until set. It is stored as given, without any check.
         */
        private String photo;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
