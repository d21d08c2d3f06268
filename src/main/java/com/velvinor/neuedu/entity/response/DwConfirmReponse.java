/*
 * Carries a code, a message and one nested object of three ints: openState, status and graduateId.
 * It has plain getters and setters and no checks.
 */
package com.velvinor.neuedu.entity.response;

/**
 * State of the user's employment confirmation (就业确认).
 */
public class DwConfirmReponse {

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

        /**
         * All three ints default to 0 when never set. The class attaches no meaning to particular
         * values and does not validate them.
         */
        private int openState;
        private int status;
        private int graduateId;

        public int getOpenState() {
            return openState;
        }

        public void setOpenState(int openState) {
            this.openState = openState;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getGraduateId() {
            return graduateId;
        }

        public void setGraduateId(int graduateId) {
            this.graduateId = graduateId;
        }
    }
}
