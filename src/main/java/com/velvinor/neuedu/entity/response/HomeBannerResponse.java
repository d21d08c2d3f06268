/*
 * Holds a banner reply: a server time, a status code, a message and a list of DataBean rows. Each
 * row gives one banner's title, images, link target and the course or certificate it points at.
 * Every member is a plain field behind a getter and setter, with no checks.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * Banners or advertisements of a page.
 */
public class HomeBannerResponse {

    /**
     * Kept as a long rather than an int, so it can hold values past the int limit of
     * 2,147,483,647. A millisecond count such as 1,700,000,000,000 would overflow an int. It reads
     * 0 until set.
     */
    private long servertime;
    private int code;
    private String msg;
    /**
     * setData stores the list it is given, not a copy, so later changes to that list show through
     * getData. It is null until set, so callers must check it before iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One banner. Its int fields read 0 and its String fields read null until set, so a course or
     * certificate id that was never filled in shows up as 0 rather than as an error.
     */
    public static class DataBean {

        private int bannerId;
        private String bannerTitle;
        private String bannerImg;
        private String bannerUrl;
        private String bigImgUrl;
        private String smallImgUrl;
        /**
         * No range is enforced on urlType or jumpPage; whatever int is set is returned unchanged
         * by the getter.
         */
        private int urlType;
        private int jumpPage;
        private int courseId;
        private int courseType;
        /**
         * Unlike courseId, this id and certCourseType are Strings. They are compared with equals,
         * not ==, and may be null where the int ids default to 0.
         */
        private String renarenTypeId;
        private int certType;
        private String certCourseType;
        private int certCourseId;

        public int getBannerId() {
            return bannerId;
        }

        public void setBannerId(int bannerId) {
            this.bannerId = bannerId;
        }

        public String getBannerTitle() {
            return bannerTitle;
        }

        public void setBannerTitle(String bannerTitle) {
            this.bannerTitle = bannerTitle;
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

        public String getBigImgUrl() {
            return bigImgUrl;
        }

        public void setBigImgUrl(String bigImgUrl) {
            this.bigImgUrl = bigImgUrl;
        }

        public String getSmallImgUrl() {
            return smallImgUrl;
        }

        public void setSmallImgUrl(String smallImgUrl) {
            this.smallImgUrl = smallImgUrl;
        }

        public int getUrlType() {
            return urlType;
        }

        public void setUrlType(int urlType) {
            this.urlType = urlType;
        }

        public int getJumpPage() {
            return jumpPage;
        }

        public void setJumpPage(int jumpPage) {
            this.jumpPage = jumpPage;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getRenarenTypeId() {
            return renarenTypeId;
        }

        public void setRenarenTypeId(String renarenTypeId) {
            this.renarenTypeId = renarenTypeId;
        }

        public int getCertType() {
            return certType;
        }

        public void setCertType(int certType) {
            this.certType = certType;
        }

        public String getCertCourseType() {
            return certCourseType;
        }

        public void setCertCourseType(String certCourseType) {
            this.certCourseType = certCourseType;
        }

        public int getCertCourseId() {
            return certCourseId;
        }

        public void setCertCourseId(int certCourseId) {
            this.certCourseId = certCourseId;
        }
    }
}
