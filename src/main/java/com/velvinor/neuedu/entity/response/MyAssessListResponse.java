/*
 * Holds a serializable reply envelope around an ArrayList of DataBean entries, each with twelve
 * fields: eight Strings and four ints. Setters store and getters return values exactly as given,
 * so nothing filters, sorts or counts the list, and no call order is needed.
 */
package com.velvinor.neuedu.entity.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class structure; changing fields
 * or non-private methods changes it, and forms serialized before the change then fail to read
 * back.
 */
public class MyAssessListResponse implements Serializable {
    /**
     * author and updatedate are typed Object, so any value can be stored, and callers must check
     * the runtime type before casting what the getters return.
     */
    private Object author;
    private int code;
    /**
     * Declared as ArrayList rather than List, so setData accepts only an ArrayList; the field may
     * be null, and totalrows is never derived from its size.
     */
    private ArrayList<DataBean> data;
    private ErrorsBean errors;
    private String msg;
    private long servertime;
    private int totalrows;
    private Object updatedate;
    private String version;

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

    public ErrorsBean getErrors() {
        return errors;
    }

    public void setErrors(ErrorsBean errors) {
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

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * Also Serializable, which lets the ArrayList of entries be written out when the outer
     * response is serialized.
     */
    public static class DataBean implements Serializable{
        private String assessUrl;
        private int canDownloadReport;
        private String coverUrl;
        /**
         * createTime and finishAt are Strings that are never parsed here, so any text, including
         * an empty string or a finish earlier than the creation, is kept as given.
         */
        private String createTime;
        private String finishAt;
        private int isPersonal;
        private int module;
        private String renarenTypeId;
        private String reportTitle;
        private String textDesc;
        private int typeId;
        private String typeName;

        public String getReportTitle() {
            return reportTitle;
        }

        public void setReportTitle(String reportTitle) {
            this.reportTitle = reportTitle;
        }

        public String getRenarenTypeId() {
            return renarenTypeId;
        }

        public void setRenarenTypeId(String renarenTypeId) {
            this.renarenTypeId = renarenTypeId;
        }

        public String getFinishAt() {
            return finishAt;
        }

        public void setFinishAt(String finishAt) {
            this.finishAt = finishAt;
        }

        public String getAssessUrl() {
            return assessUrl;
        }

        public void setAssessUrl(String assessUrl) {
            this.assessUrl = assessUrl;
        }

        public int getCanDownloadReport() {
            return canDownloadReport;
        }

        public void setCanDownloadReport(int canDownloadReport) {
            this.canDownloadReport = canDownloadReport;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getModule() {
            return module;
        }

        public void setModule(int module) {
            this.module = module;
        }

        public int getIsPersonal() {
            return isPersonal;
        }

        public void setIsPersonal(int isPersonal) {
            this.isPersonal = isPersonal;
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
    }

    /**
     * Has no fields, so no error detail can be stored; an instance only differs from null.
     */
    public static class ErrorsBean {
    }
}
