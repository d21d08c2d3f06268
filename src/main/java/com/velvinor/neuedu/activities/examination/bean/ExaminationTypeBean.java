/*
 * Holds the list of paper types: a status code, a message, and rows with a type id, a name and a
 * selected flag. Nothing is validated, and getData() can return null when the list was never set.
 */
package com.velvinor.neuedu.activities.examination.bean;

import java.util.List;

/**
 * Paper types of the question bank, shown as filter tabs.
 */
public class ExaminationTypeBean {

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

        private int questionbankPaperTypeId;
        private String typeName;
        /**
         * Starts false and changes only through setSelected. Nothing here makes sure exactly one
         * row is selected.
         */
        private boolean selected;

        public int getQuestionbankPaperTypeId() {
            return questionbankPaperTypeId;
        }

        public void setQuestionbankPaperTypeId(int questionbankPaperTypeId) {
            this.questionbankPaperTypeId = questionbankPaperTypeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
