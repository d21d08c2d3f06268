/*
 * Holds a reply envelope of status fields around a list of DataDTO entries, each with six fields:
 * three ints and three Strings. Methods only store and return fields, so nothing validates, sorts,
 * filters or counts the entries, and the list comes back exactly as it was set.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

public class GetRelatedCertListResponse {
    private String author;
    private int code;
    /**
     * May be null or empty; totalrows is a separate field, so a list of 3 entries can sit beside
     * any totalrows value without either one being adjusted.
     */
    private List<DataDTO> data;
    private ErrorsDTO errors;
    private String msg;
    private long servertime;
    private int totalrows;
    private String updatedate;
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

    /**
     * Returns the stored list itself, so adding or removing entries through the returned reference
     * changes this response.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public static class DataDTO {

        private int certCourseId;
        private int certCourseLabel;
        private String certCourseName;
        /**
         * Stored as a String, unlike the double prices in the other response classes here, so any
         * text is accepted and arithmetic needs parsing first.
         */
        private String certCoursePrice;
        private String imageUrl;
        private int userTotal;

        public int getCertCourseLabel() {
            return certCourseLabel;
        }

        public void setCertCourseLabel(int certCourseLabel) {
            this.certCourseLabel = certCourseLabel;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getCertCourseId() {
            return certCourseId;
        }

        public void setCertCourseId(int certCourseId) {
            this.certCourseId = certCourseId;
        }

        public int getUserTotal() {
            return userTotal;
        }

        public void setUserTotal(int userTotal) {
            this.userTotal = userTotal;
        }

        public String getCertCourseName() {
            return certCourseName;
        }

        public void setCertCourseName(String certCourseName) {
            this.certCourseName = certCourseName;
        }

        public String getCertCoursePrice() {
            return certCoursePrice;
        }

        public void setCertCoursePrice(String certCoursePrice) {
            this.certCoursePrice = certCoursePrice;
        }
    }

    /**
     * Has no members; an instance only records that errors was set to something non-null.
     */
    public static class ErrorsDTO {
    }
}
