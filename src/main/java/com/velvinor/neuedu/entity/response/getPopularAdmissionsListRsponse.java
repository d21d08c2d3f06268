/*
 * Models a response whose data is a list of certificate course entries, wrapped in the same
 * envelope fields as the home listing except that updatedate and author are typed as Object and so
 * accept any value, including a String or null. The nested DataDTO can only be created through its
 * six-argument constructor, after which its setters may change each field one by one.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * 考证考级列表接口实体类
 */
public class getPopularAdmissionsListRsponse {

    private long servertime;
    private int code;
    private String msg;
    private ErrorsDTO errors;
    /**
     * totalrows is not derived from data; nothing keeps it equal to the list's size.
     */
    private int totalrows;
    private String version;
    private Object updatedate;
    private Object author;
    /**
     * data stays null until setData runs, and the setter keeps the caller's list itself rather
     * than a copy.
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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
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
     * Declares no members, so an instance carries no error detail.
     */
    public static class ErrorsDTO {
    }

    /**
     * Holds the same six fields as the home listing's HotPushListDTO and PopularityListDTO, but as
     * a separate type, so entries from those lists have to be copied field by field to become
     * DataDTO values.
     */
    public static class DataDTO {
        private String imageUrl;
        private int userTotal;
        private int certCourseId;
        private int certCourseLabel;
        private String certCourseName;
        private double certCoursePrice;

        /**
         * Declaring this constructor removes Java's implicit no-argument constructor, so every
         * DataDTO must be built with all six values at once. Parameters arrive in a different
         * order from the fields, and three of them are ints, so swapped arguments still compile:
         * new DataDTO(9.9, 120, name, url, 7, 2) sets userTotal to 120, certCourseId to 7 and
         * certCourseLabel to 2.
         */
        public DataDTO(double certCoursePrice, int userTotal, String certCourseName, String imageUrl, int certCourseId, int certCourseLabel) {
            this.certCoursePrice = certCoursePrice;
            this.userTotal = userTotal;
            this.certCourseName = certCourseName;
            this.imageUrl = imageUrl;
            this.certCourseId = certCourseId;
            this.certCourseLabel = certCourseLabel;

        }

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

        public double getCertCoursePrice() {
            return certCoursePrice;
        }

        public void setCertCoursePrice(double certCoursePrice) {
            this.certCoursePrice = certCoursePrice;
        }
    }
}
