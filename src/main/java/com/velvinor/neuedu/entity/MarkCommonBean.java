/*
 * Serializable holder for a server reply: status code and message, server time, row count,
 * version, an errors object with no fields, a data object carrying one int mark, and two untyped
 * Object fields.
 */
package com.velvinor.neuedu.entity;

import java.io.Serializable;

public class MarkCommonBean implements Serializable {
    /**
     * Held as a long, though setServertime takes an int and widens it.
     */
    private long servertime;
    private int code;
    private String msg;
    private ErrorsDTO errors;
    private int totalrows;
    private String version;
    private DataDTO data;
    /**
     * Typed as Object, so whatever value is assigned is kept without conversion.
     */
    private Object updatedate;
    private Object author;

    public long getServertime() {
        return servertime;
    }

    /**
     * Only values in int range can be set here, while the long field could hold larger times.
     */
    public void setServertime(int servertime) {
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

    /**
     * Declares no fields, so an instance carries no error details.
     */
    public static class ErrorsDTO implements Serializable {
    }

    /**
     * ErrorsDTO and DataDTO both implement Serializable. Serializing the outer object
     * with a non-null errors value succeeds.
     */
    public static class DataDTO  implements Serializable{
        /**
         * Stays 0 until setMark is called.
         */
        private int mark;

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }
    }
}
