/*
 * Holds the list of answered papers: a status code, a message, and one row per paper. Each row has
 * ids, a name, a type, a correct value and two times. Rows are plain mutable holders with no
 * validation. getData() can return null when the list was never set.
 */
package com.velvinor.neuedu.activities.examination.bean;

import java.util.List;

/**
 * The user's answered papers. typeId: 1 chapter practice, 2 mock exam, 3 past paper, 4 comprehensive.
 */
public class ExaminationRecordBean {

    private int code;
    private String msg;
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private int paperId;
        private String paperName;
        /**
         * Has the same name and int type as
         * ExaminationTestHomeResponse.DataDTO.questionBankUserPaperId.
         */
        private int questionBankUserPaperId;
        /**
         * Not limited to the values listed in the class comment. Any other int, including the
         * default 0, is stored unchanged.
         */
        private int typeId;
        /**
         * Kept as a String. Any arithmetic or comparison on it has to parse it first.
         */
        private String correct;
        /**
         * Both times are Strings and are never parsed or compared here.
         */
        private String createTime;
        private String answerEndTime;

        public int getPaperId() {
            return paperId;
        }

        public void setPaperId(int paperId) {
            this.paperId = paperId;
        }

        public String getPaperName() {
            return paperName;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }

        public int getQuestionBankUserPaperId() {
            return questionBankUserPaperId;
        }

        public void setQuestionBankUserPaperId(int questionBankUserPaperId) {
            this.questionBankUserPaperId = questionBankUserPaperId;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getCorrect() {
            return correct;
        }

        public void setCorrect(String correct) {
            this.correct = correct;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAnswerEndTime() {
            return answerEndTime;
        }

        public void setAnswerEndTime(String answerEndTime) {
            this.answerEndTime = answerEndTime;
        }
    }
}
