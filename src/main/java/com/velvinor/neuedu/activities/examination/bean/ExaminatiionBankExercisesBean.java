/*
 * Holds a list-style response: an envelope of server time, status code, message, row count and
 * version, plus a list of DataDTO entries. Each entry describes one paper with its ids, name,
 * price, counts and status codes. Getters and setters only store and return values; nothing is
 * validated or derived. The outer class and DataDTO are Serializable, and ExaminatiionLastBean
 * reuses both nested types for its single-entry response.
 */
package com.velvinor.neuedu.activities.examination.bean;

import java.io.Serializable;
import java.util.List;

public class ExaminatiionBankExercisesBean implements Serializable {

    /**
     * Kept as a long, so values past the int range fit.
     */
    private long servertime;
    private int code;
    private String msg;
    private ErrorsDTO errors;
    private int totalrows;
    private String version;
    /**
     * Declared Object, so whatever value arrives is stored without a fixed type; the same holds
     * for author.
     */
    private Object updatedate;
    private Object author;
    /**
     * List of entries. It may be null or empty, and getData hands back the same list without a
     * copy.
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

    /**
     * Stores the caller's list by reference, so later changes to it are seen through getData.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Has no fields and does not implement Serializable. Serializing this bean while errors is
     * non-null therefore fails with NotSerializableException.
     */
    public static class ErrorsDTO {
    }

    /**
     * Serializable on its own, so single entries can be serialized apart from the envelope.
     */
    public static class DataDTO implements Serializable {
        private int brushTotal;
        private String realName;
        /**
         * questionBankUserPaperId, questionBankPaperId and userPaperId are independent fields; no
         * setter copies one into another.
         */
        private int questionBankUserPaperId;
        private int questionBankPaperId;
        private String paperName;
        private int typeId;
        /**
         * Held as a double, so an amount like 9.9 is stored with binary floating-point rounding.
         */
        private double price;
        private int repeat;
        private int questionNum;
        private int total;
        private int userPaperId;
        /**
         * paperStatus, questionType and typeId are plain int codes. This class gives no meaning to
         * their values and accepts any int.
         */
        private int paperStatus;
        private int questionType;
        /**
         * An int here, while ExaminationBankBean.DataDTO keeps a field of the same name as a
         * String.
         */
        private int answers;

        public int getBrushTotal() {
            return brushTotal;
        }

        public void setBrushTotal(int brushTotal) {
            this.brushTotal = brushTotal;
        }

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

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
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

        public int getPaperStatus() {
            return paperStatus;
        }

        public void setPaperStatus(int paperStatus) {
            this.paperStatus = paperStatus;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public int getAnswers() {
            return answers;
        }

        public void setAnswers(int answers) {
            this.answers = answers;
        }
    }
}
