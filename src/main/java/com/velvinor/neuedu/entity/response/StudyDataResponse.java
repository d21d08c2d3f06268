/*
 * Carries a status code, a message and one DataBean with today's hours, the total hours and the
 * course count. All three values are stored as strings, so a caller must parse them before it can
 * add or compare them.
 */
package com.velvinor.neuedu.entity.response;

/**
 * The user's study totals for the learning centre; all three values come as numeric text.
 */
public class StudyDataResponse {
    private int code;
    private String msg;
    /**
     * Null until setData runs, so getData() needs a null check before any of the totals is read.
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
         * A String and not a number. Any sum or comparison needs a parse first, and it is null
         * when unset.
         */
        private String todayHour;
        private String totalHour;
        /**
         * Also text, so code that counts courses has to parse it first.
         */
        private String courseCount;

        public String getTodayHour() {
            return todayHour;
        }

        public void setTodayHour(String todayHour) {
            this.todayHour = todayHour;
        }

        public String getTotalHour() {
            return totalHour;
        }

        public void setTotalHour(String totalHour) {
            this.totalHour = totalHour;
        }

        public String getCourseCount() {
            return courseCount;
        }

        public void setCourseCount(String courseCount) {
            this.courseCount = courseCount;
        }
    }
}
