/*
 * Holds the reply to a camp invitation-code check: a status, a message, and one DataBean with the
 * camp id, a name and the authentication mode. Each field keeps whatever is set, and no check ties
 * authentication to the other fields.
 */
package com.velvinor.neuedu.entity.response;

/**
 * camp/checkCode 的返回：邀请码对应的学习营 id、用户在该营的姓名和认证方式
 * （authentication 0 只填姓名，1 需要身份证号和人脸照片）
 */
public class CampCheckCodeResponse {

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
        private int campId;
        private String realName;
        /**
         * authentication is an int that defaults to 0, so an unset value reads the same as mode 0,
         * the name-only case.
         */
        private int authentication;

        public int getCampId() {
            return campId;
        }

        public void setCampId(int campId) {
            this.campId = campId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getAuthentication() {
            return authentication;
        }

        public void setAuthentication(int authentication) {
            this.authentication = authentication;
        }
    }
}
