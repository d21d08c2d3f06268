/*
 * Carries a status code, a message and one DataBean that holds the three parts of a temporary
 * credential: key id, key secret and security token. The three are meant to be used as one set.
 */
package com.velvinor.neuedu.entity.response;

/**
 * STS credentials for playing Aliyun VOD videos.
 */
public class VideoConfigResponse {
    private int code;
    private String msg;
    /**
     * Null until setData runs, so getData() needs a null check before any of the three values is
     * read.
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
         * Each of these three setters changes one value alone, so all three must come from the
         * same response to form a matching credential.
         */
        private String accessKeyId;
        private String accessKeySecret;
        /**
         * Null until set. A credential missing this part is not complete.
         */
        private String secretToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecretToken() {
            return secretToken;
        }

        public void setSecretToken(String secretToken) {
            this.secretToken = secretToken;
        }
    }
}
