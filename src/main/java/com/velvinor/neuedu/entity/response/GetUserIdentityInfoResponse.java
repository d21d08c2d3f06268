/*
 * Holds a code, a message and one object pairing an identity id with a list of type entries, each
 * entry holding just a type id. All access is through getters and setters.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * The user's identity and the interest types bound to it.
 */
public class GetUserIdentityInfoResponse {

    private int code;
    private String msg;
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
         * 0 when never set, so an unset identity can't be told apart here from a real id of 0.
         */
        private int identityId;
        /**
         * Null when never set. Each element wraps one int, so collecting the ids means reading
         * getTypeId from every element.
         */
        private List<TypeListDTO> typeList;

        public int getIdentityId() {
            return identityId;
        }

        public void setIdentityId(int identityId) {
            this.identityId = identityId;
        }

        public List<TypeListDTO> getTypeList() {
            return typeList;
        }

        public void setTypeList(List<TypeListDTO> typeList) {
            this.typeList = typeList;
        }

        public static class TypeListDTO {

            private int typeId;

            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }
        }
    }
}
