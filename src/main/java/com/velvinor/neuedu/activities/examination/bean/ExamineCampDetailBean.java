/*
 * Holds a list response of paper entries: the usual envelope of server time, code, message, row
 * count and version, plus DataDTO items. Each item carries a paper's name, counts, ids, type and
 * status codes, and a realName string. Accessors only store and return. Unlike the other response
 * beans here, the outer class is not Serializable, while its DataDTO is.
 */
package com.velvinor.neuedu.activities.examination.bean;

import java.io.Serializable;
import java.util.List;

public class ExamineCampDetailBean {

    private long servertime;
    private int code;
    private String msg;
    /**
     * Its own empty ErrorsDTO type, separate from the same-named classes in the other beans.
     */
    private ErrorsDTO errors;
    private int totalrows;
    private String version;
    /**
     * Object-typed, so updatedate and author take any value type as is.
     */
    private Object updatedate;
    private Object author;
    /**
     * Items keep their received order. getData hands back this list itself, not a copy.
     */
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        // A null or empty list is stored unchanged, so callers must check before iterating.
        this.data = data;
    }

    public static class ErrorsDTO {
    }

    /**
     * Serializable even though the enclosing class is not, so an item can be serialized on its
     * own.
     */
    public static class DataDTO implements Serializable {

        private String paperName;
        private int repeat;
        private int questionNum;
        private int userPaperId;
        private int questionBankPaperId;
        private int questionType;
        private int paperStatus;
        /**
         * Has questionBankUserPaperId and realName like ExaminatiionBankExercisesBean.DataDTO, but
         * lacks that type's price, total, typeId, brushTotal and answers fields.
         */
        private int questionBankUserPaperId;
        /**
         * A String that stays null when never set.
         */
        private String realName;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getQuestionBankUserPaperId() {
            return questionBankUserPaperId;
        }

        public void setQuestionBankUserPaperId(int questionBankUserPaperId) {
            this.questionBankUserPaperId = questionBankUserPaperId;
        }

        public int getPaperStatus() {
            return paperStatus;
        }

        /**
         * Any int is accepted; no status range is checked.
         */
        public void setPaperStatus(int paperStatus) {
            this.paperStatus = paperStatus;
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

        public int getUserPaperId() {
            return userPaperId;
        }

        public void setUserPaperId(int userPaperId) {
            this.userPaperId = userPaperId;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            // questionType is stored unchecked as any int.
            this.questionType = questionType;
        }
    }
}
