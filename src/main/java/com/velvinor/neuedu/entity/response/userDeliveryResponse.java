/*
 * Plain data holder for a server reply: envelope fields (server time, status code, message,
 * errors, row count, version, update date, author) and a nested DataDTO record, each reached only
 * through a getter/setter pair with no checks or conversion. Several fields are typed Object, so
 * whatever value a caller or mapper stores there comes back untyped and must be inspected before
 * use.
 */
package com.velvinor.neuedu.entity.response;

public class userDeliveryResponse {

    private long servertime;
    private int code;
    private String msg;
    /**
     * ErrorsDTO declares no fields, so an instance here carries no error details.
     */
    private ErrorsDTO errors;
    private int totalrows;
    private String version;
    private DataDTO data;
    /**
     * updatedate and author are Object, so no type is enforced on what is stored or returned.
     */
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

    public static class ErrorsDTO {
    }

    /**
     * Record held in data: realName is a String while specialityName, academic, attachmentUrl and
     * attachmentState are untyped Object values.
     */
    public static class DataDTO {

        private String realName;
        private Object specialityName;

        public Object getSpecialityName() {
            return specialityName;
        }

        public void setSpecialityName(Object specialityName) {
            this.specialityName = specialityName;
        }

        /**
         * These three fields are declared after the specialityName accessors but belong to the
         * same record and have their own accessor pairs below.
         */
        private Object academic;
        private Object attachmentUrl;
        private Object attachmentState;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public Object getAcademic() {
            return academic;
        }

        public void setAcademic(Object academic) {
            this.academic = academic;
        }

        public Object getAttachmentUrl() {
            return attachmentUrl;
        }

        public void setAttachmentUrl(Object attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public Object getAttachmentState() {
            return attachmentState;
        }

        public void setAttachmentState(Object attachmentState) {
            this.attachmentState = attachmentState;
        }
    }
}
