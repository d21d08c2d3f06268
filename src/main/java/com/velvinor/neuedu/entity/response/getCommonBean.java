/*
 * Models a response whose data is one DataDTO holding a single int, isGray, wrapped in the same
 * envelope fields as the other response classes. All methods are plain getters and setters with no
 * checks, so the object only carries what is set on it.
 */
package com.velvinor.neuedu.entity.response;

public class getCommonBean {

    private long servertime;
    private int code;
    private String msg;
    /**
     * ErrorsDTO declares no fields, so an errors value tells a reader only whether it is null.
     */
    private ErrorsDTO errors;
    private int totalrows;
    private String version;
    /**
     * Null until setData runs, so reading getData().getIsGray() needs a null check first.
     */
    private DataDTO data;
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
         * An int, so an unset value reads 0 and cannot be told apart from an explicit 0; no range
         * is enforced.
         */
        private int isGray;

        public int getIsGray() {
            return isGray;
        }

        public void setIsGray(int isGray) {
            this.isGray = isGray;
        }
    }
}
