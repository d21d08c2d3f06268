/*
 * Holds a list reply of assessments: a status, a message, and DataBean entries. Only DataBean
 * implements Serializable, so a single entry can be serialized on its own, but the outer response,
 * which does not implement it, cannot.
 */
package com.velvinor.neuedu.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * List of assessments; each one is personal (isPersonal 1) or a group assessment.
 */
public class AssessListResponse {

    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so one is derived from this class's fields. Adding or
     * removing a field makes entries serialized earlier unreadable.
     */
    public static class DataBean implements Serializable {

        private int typeId;
        /**
         * renarenTypeId is a String while typeId is an int. Both are stored exactly as given, and
         * nothing links one to the other.
         */
        private String renarenTypeId;
        private String assessTitle;
        private String coverUrl;
        private String textDesc;
        /**
         * isPersonal is an int, not a boolean. It reads 0 when unset, and any other number is kept
         * as is.
         */
        private int isPersonal;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getRenarenTypeId() {
            return renarenTypeId;
        }

        public void setRenarenTypeId(String renarenTypeId) {
            this.renarenTypeId = renarenTypeId;
        }

        public String getAssessTitle() {
            return assessTitle;
        }

        public void setAssessTitle(String assessTitle) {
            this.assessTitle = assessTitle;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getTextDesc() {
            return textDesc;
        }

        public void setTextDesc(String textDesc) {
            this.textDesc = textDesc;
        }

        public int getIsPersonal() {
            return isPersonal;
        }

        public void setIsPersonal(int isPersonal) {
            this.isPersonal = isPersonal;
        }
    }
}
