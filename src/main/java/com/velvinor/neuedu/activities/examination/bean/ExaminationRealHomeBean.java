/*
 * Holds a response with one DataDTO describing a single paper attempt: name, score, counts, answer
 * time, ids, creation time, and type and status codes. It is wrapped in the usual envelope of
 * server time, code, message, row count and version. Accessors only store and return. The outer
 * class and DataDTO are Serializable, but ErrorsDTO is not.
 */
package com.velvinor.neuedu.activities.examination.bean;

import java.io.Serializable;

public class ExaminationRealHomeBean implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsDTO errors;
    private int totalrows;
    private String version;
    /**
     * One entry, not a list; null until set.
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
     * It lacks Serializable, so a non-null errors makes serializing the outer bean throw
     * NotSerializableException.
     */
    public static class ErrorsDTO {
    }

    public static class DataDTO implements Serializable {

        private String paperName;
        /**
         * An int, so fractional scores cannot be held here, unlike the double score in
         * Examination2SingleTestBean.
         */
        private int score;
        private int repeat;
        private int questionNum;
        /**
         * answerTime is a long while createTime is a String, so the two cannot be compared without
         * converting one of them.
         */
        private long answerTime;
        private int userPaperId;
        private int questionBankPaperId;
        /**
         * Stored as text in whatever form it arrives; no parsing happens in this class.
         */
        private String createTime;
        private int questionType;
        private int paperStatus;
        /**
         * Sits next to userPaperId and questionBankPaperId. All three are separate ints, and no
         * link between them is enforced here.
         */
        private int questionBankUserPaperId;

        public int getQuestionBankUserPaperId() {
            return questionBankUserPaperId;
        }

        public void setQuestionBankUserPaperId(int questionBankUserPaperId) {
            this.questionBankUserPaperId = questionBankUserPaperId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getQuestionBankPaperId() {
            return questionBankPaperId;
        }

        public void setQuestionBankPaperId(int questionBankPaperId) {
            this.questionBankPaperId = questionBankPaperId;
        }

        public String getPaperName() {
            return paperName;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getRepeat() {
            return repeat;
        }

        public void setRepeat(int repeat) {
            this.repeat = repeat;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        public long getAnswerTime() {
            return answerTime;
        }

        /**
         * Kept as a long, so values beyond the int range fit.
         */
        public void setAnswerTime(long answerTime) {
            this.answerTime = answerTime;
        }

        public int getUserPaperId() {
            return userPaperId;
        }

        public void setUserPaperId(int userPaperId) {
            this.userPaperId = userPaperId;
        }

        public int getPaperStatus() {
            return paperStatus;
        }

        public void setPaperStatus(int paperStatus) {
            // paperStatus accepts any int; no range is checked, and questionType below is stored
            // the same way.
            this.paperStatus = paperStatus;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }
    }
}
