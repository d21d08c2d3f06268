/*
 * Holds a list response for papers: the shared envelope of server time, status code, message, row
 * count and version, plus DataDTO entries. Each entry carries a paper's name, counts, price, ids,
 * type codes and status. Accessors only store and return, with no checks. Any int field the source
 * never set keeps Java's default of 0.
 */
package com.velvinor.neuedu.activities.examination.bean;

import java.io.Serializable;
import java.util.List;

public class ExaminationComprehensiveBean implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    /**
     * This class's own empty ErrorsDTO, which is not Serializable, so this bean can be serialized
     * only while errors is null.
     */
    private ErrorsDTO errors;
    private int totalrows;
    private String version;
    /**
     * Object-typed, so any value type is accepted as is; the same goes for author.
     */
    private Object updatedate;
    private Object author;
    /**
     * Entries in received order. getData returns this same list, so edits made through it change
     * the bean.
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
        // No copy is made, and a null list stays null, so callers must check before iterating.
        this.data = data;
    }

    public static class ErrorsDTO {
    }

    /**
     * Has the same fields as ExaminatiionBankExercisesBean.DataDTO minus brushTotal, realName,
     * questionBankUserPaperId and answers. It is still a separate type, so values must be copied
     * field by field to move between the two.
     */
    public static class DataDTO implements Serializable {

        private String paperName;
        private int repeat;
        private int questionNum;
        /**
         * Held as a double, so a price such as 0.1 carries binary rounding.
         */
        private double price;
        /**
         * total and questionNum are independent ints; neither is computed from the other.
         */
        private int total;
        private int userPaperId;
        private int questionBankPaperId;
        private int questionType;
        private int typeId;
        /**
         * paperStatus, questionType and typeId take any int; no values are checked.
         */
        private int paperStatus;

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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getUserPaperId() {
            return userPaperId;
        }

        public void setUserPaperId(int userPaperId) {
            this.userPaperId = userPaperId;
        }

        public int getQuestionBankPaperId() {
            return questionBankPaperId;
        }

        public void setQuestionBankPaperId(int questionBankPaperId) {
            this.questionBankPaperId = questionBankPaperId;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public int getPaperStatus() {
            return paperStatus;
        }

        public void setPaperStatus(int paperStatus) {
            this.paperStatus = paperStatus;
        }
    }
}
