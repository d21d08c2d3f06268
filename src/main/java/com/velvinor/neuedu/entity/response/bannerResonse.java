/*
 * Models a response listing banner entries as DataDTO records under envelope fields (server time,
 * code, message, errors, row count, version, update date, author). Unlike the other record types
 * in these classes, DataDTO declares no no-argument constructor. Its single constructor takes
 * eleven values, so each instance starts with those set and the remaining fields at Java defaults.
 * Getters and setters are plain field access with no checks, and Object-typed fields accept any
 * value and must be type-checked before use.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

public class bannerResonse {

    private long servertime;
    private int code;
    private String msg;
    /**
     * ErrorsDTO has no fields, so an errors value carries no detail; only its being null or not
     * can be checked.
     */
    private ErrorsDTO errors;
    private int totalrows;
    private String version;
    private Object updatedate;
    private Object author;
    /**
     * Null until setData runs; the given list is stored by reference, so later changes to it show
     * through getData.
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

    public static class ErrorsDTO {
    }

    public static class DataDTO {
        /**
         * Assigns eleven fields from its arguments. ranking, bannerStatus, advType, advPosition
         * and createTime are not parameters, so they read 0 or null until their setters run, and
         * every Object-typed field starts null. Arguments match by position in the parameter list,
         * not by the order of the assignments below: new DataDTO(5, u, t, 1, 2, 0, 3, img, 42,
         * "c1", "t1") sets courseId to 42, certCourseId to "c1" and certCourseType to "t1".
         * Adjacent String parameters such as certCourseId and certCourseType can be swapped at a
         * call site without any compile error.
         */
        public DataDTO(int bannerId, String bannerUrl, String bannerTitle, int certType, int courseType, int urlType, int jumpPage, String bannerImg, int courseId, String certCourseId, String certCourseType) {
            this.bannerId = bannerId;
            this.bannerUrl = bannerUrl;
            this.bannerTitle = bannerTitle;
            this.certType = certType;
            this.courseType = courseType;
            this.urlType = urlType;
            this.jumpPage = jumpPage;
            this.bannerImg = bannerImg;
            this.certCourseType = certCourseType;
            this.certCourseId = certCourseId;
            this.courseId = courseId;
        }

        /**
         * These fields are declared after the constructor, but because they have no initializers,
         * the values the constructor assigns are not overwritten.
         */
        private Object renarenTypeId;
        /**
         * startDate and endDate are Object and the constructor never sets them, so they read null
         * until their setters run; nothing checks their type or order.
         */
        private Object endDate;
        private Object timeStatus;
        /**
         * urlType, courseType, jumpPage and certType are int codes that can hold any integer;
         * nothing here restricts them to particular values.
         */
        private int urlType;
        private String bannerUrl;
        private String createTime;
        private Object bigImgUrl;
        private int courseType;
        private int bannerId;
        private String bannerImg;
        private int courseId;
        private int jumpPage;
        /**
         * Not set by the constructor, so it reads 0 until setRanking is called; nothing in this
         * class sorts the data list by it.
         */
        private int ranking;
        private int bannerStatus;
        private int advType;
        private int advPosition;
        private String bannerTitle;
        private Object smallImgUrl;
        private Object startDate;
        private int certType;
        /**
         * certCourseId and certCourseType are Strings while courseId and courseType are int. The
         * cert values can therefore be null or non-numeric text, and they are never converted to
         * or from the int fields.
         */
        private String certCourseId;
        private String certCourseType;

        public int getBannerId() {
            return bannerId;
        }

        public void setBannerId(int bannerId) {
            this.bannerId = bannerId;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public int getBannerStatus() {
            return bannerStatus;
        }

        public void setBannerStatus(int bannerStatus) {
            this.bannerStatus = bannerStatus;
        }

        public int getAdvType() {
            return advType;
        }

        public void setAdvType(int advType) {
            this.advType = advType;
        }

        public int getAdvPosition() {
            return advPosition;
        }

        public void setAdvPosition(int advPosition) {
            this.advPosition = advPosition;
        }

        public int getUrlType() {
            return urlType;
        }

        public void setUrlType(int urlType) {
            this.urlType = urlType;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public Object getTimeStatus() {
            return timeStatus;
        }

        public void setTimeStatus(Object timeStatus) {
            this.timeStatus = timeStatus;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public int getJumpPage() {
            return jumpPage;
        }

        public void setJumpPage(int jumpPage) {
            this.jumpPage = jumpPage;
        }

        public String getBannerTitle() {
            return bannerTitle;
        }

        public void setBannerTitle(String bannerTitle) {
            this.bannerTitle = bannerTitle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBannerImg() {
            return bannerImg;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }


        public Object getStartDate() {
            return startDate;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public Object getBigImgUrl() {
            return bigImgUrl;
        }

        public void setBigImgUrl(Object bigImgUrl) {
            this.bigImgUrl = bigImgUrl;
        }

        public Object getSmallImgUrl() {
            return smallImgUrl;
        }

        public void setSmallImgUrl(Object smallImgUrl) {
            this.smallImgUrl = smallImgUrl;
        }

        public Object getRenarenTypeId() {
            return renarenTypeId;
        }

        public void setRenarenTypeId(Object renarenTypeId) {
            this.renarenTypeId = renarenTypeId;
        }

        public int getCertType() {
            return certType;
        }

        public void setCertType(int certType) {
            this.certType = certType;
        }

        public String getCertCourseId() {
            return certCourseId;
        }

        public void setCertCourseId(String certCourseId) {
            this.certCourseId = certCourseId;
        }

        public String getCertCourseType() {
            return certCourseType;
        }

        public void setCertCourseType(String certCourseType) {
            this.certCourseType = certCourseType;
        }
    }
}
