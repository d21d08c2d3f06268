/*
 * Carries a code, a message and a list of identities, each with an id, a name and a boolean flag,
 * stored through plain getters and setters.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * Identities a user can choose from.
 */
public class GetUserIdentityListResponse {

    private int code;
    private String msg;
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private int identityId;
        private String identityName;
        /**
         * Starts false on every item. Each item's flag is set on its own, so several can be true
         * at once unless the caller clears the others.
         */
        private boolean chonse;

        public int getIdentityId() {
            return identityId;
        }

        public void setIdentityId(int identityId) {
            this.identityId = identityId;
        }

        public String getIdentityName() {
            return identityName;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }

        public boolean isChonse() {
            return chonse;
        }

        public void setChonse(boolean chonse) {
            this.chonse = chonse;
        }
    }
}
