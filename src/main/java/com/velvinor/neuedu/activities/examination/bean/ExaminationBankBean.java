/*
 * Holds a response whose data is one DataDTO carrying two strings, answers and todayAnswer, inside
 * the usual envelope of server time, code, message, row count and version. Accessors store and
 * return values unchanged.
 */
package com.velvinor.neuedu.activities.examination.bean;

import java.io.Serializable;

public class ExaminationBankBean implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    /**
     * This class's own empty type, distinct from the other beans' ErrorsDTO classes even though
     * all of them are empty.
     */
    private ErrorsDTO errors;
    private int totalrows;
    private String version;
    /**
     * A single object, not a list; null when never set.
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

    /**
     * Not Serializable, so serializing a bean whose errors is non-null fails.
     */
    public static class ErrorsDTO {
    }

    public static class DataDTO implements Serializable {
        /**
         * Both fields are Strings, so counts or other values arrive as text and any parsing is
         * left to the caller. Each is null when absent.
         */
        private String answers;
        private String todayAnswer;

        public String getTodayAnswer() {
            return todayAnswer;
        }

        public void setTodayAnswer(String todayAnswer) {
            this.todayAnswer = todayAnswer;
        }

        public String getAnswers() {
            return answers;
        }

        public void setAnswers(String answers) {
            this.answers = answers;
        }
    }
}
