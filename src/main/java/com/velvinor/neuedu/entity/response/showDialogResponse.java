/*
 * Holds a response whose data names a camp by id and name together with an authentication value,
 * wrapped in the same envelope fields as the other responses in this package. It only stores and
 * returns values, and nothing checks the code or relates one field to another.
 */
package com.velvinor.neuedu.entity.response;

public class showDialogResponse {

    private long servertime;
    private int code;
    private String msg;
    /**
     * ErrorsDTO has no fields, so this reference is either null or an empty object.
     */
    private ErrorsDTO errors;
    private int totalrows;
    private String version;
    /**
     * data stays null until setData runs, so getData().getCampId() on an unfilled response throws
     * NullPointerException.
     */
    private DataDTO data;
    /**
     * updatedate and author are typed as Object, so any value, including null, is accepted without
     * conversion.
     */
    private Object updatedate;
    private Object author;

    public long getServertime() {
        return servertime;
    }

    public void setServertime(long servertime) {
        this.servertime = servertime;
    }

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

    public ErrorsDTO getErrors() {
        return errors;
    }

    public void setErrors(ErrorsDTO errors) {
        this.errors = errors;
    }

    public int getTotalrows() {
        return totalrows;
    }

    public void setTotalrows(int totalrows) {
        this.totalrows = totalrows;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public Object getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(Object updatedate) {
        this.updatedate = updatedate;
    }

    public Object getAuthor() {
        return author;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public static class ErrorsDTO {
    }

    public static class DataDTO {

        /**
         * authentication is a raw int with no meaning assigned here; an unset value reads 0, the
         * same as an explicit 0.
         */
        private int authentication;
        /**
         * campId and campName are independent; nothing checks that they describe the same camp or
         * that either one is set.
         */
        private int campId;
        private String campName;

        public int getCampId() {
            return campId;
        }

        public void setCampId(int campId) {
            this.campId = campId;
        }

        public String getCampName() {
            return campName;
        }

        public void setCampName(String campName) {
            this.campName = campName;
        }

        public int getAuthentication() {
            return authentication;
        }

        public void setAuthentication(int authentication) {
            this.authentication = authentication;
        }
    }
}
