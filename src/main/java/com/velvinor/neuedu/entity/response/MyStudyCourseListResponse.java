/*
 * Holds one course-list response: envelope values (server time, code, message, row count, version,
 * update date, author) plus a list of DataBean entries, each describing one course video with ids,
 * names, image links, durations and a deletion flag. Every member is plain field access through
 * getters and setters, with no logic or validation, so the object holds exactly what was last set.
 * The outer object keeps the list reference passed to setData rather than a copy, so changes made
 * to that list show through getData.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

public class MyStudyCourseListResponse {


    /**
     * Held as a long, unlike the int counters below, so values beyond the int range fit without
     * overflow.
     */
    private long servertime;
    private int code;
    private String msg;
    /**
     * Stored separately from the data list; nothing here keeps it equal to data.size(), and an
     * unset value reads 0.
     */
    private int totalrows;
    private String version;
    private String updatedate;
    private String author;
    /**
     * Null until setData is called, so callers must check for null before iterating getData().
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    public static class ErrorsBean {
    }

    /**
     * One entry of the data list, built through the implicit no-argument constructor; int fields
     * start at 0, String and Integer fields at null, and only toDelete has an explicit initial
     * value.
     */
    public static class DataBean {
        private int relationId;
        private String descImage;
        /**
         * Boxed Integer rather than int, so it stays null when never set; assigning
         * getCourseType() to an int then throws NullPointerException.
         */
        private Integer courseType;
        private int videoId;
        private String aliVideoId;
        private int courseId;
        /**
         * An int rather than a boolean, so any integer can be stored; nothing here limits it to
         * particular values.
         */
        private int isFree;
        private int videoTime;
        private String courseName;
        /**
         * No check ties playTime to videoTime; either may hold any int, and an unset one reads 0.
         */
        private int playTime;
        private String imageUrl;
        /**
         * Starts as true on every new instance, so an entry counts as flagged until
         * setToDelete(false) is called on it.
         */
        private boolean toDelete=true;

        public boolean isToDelete() {
            return toDelete;
        }

        public void setToDelete(boolean toDelete) {
            this.toDelete = toDelete;
        }

        public int getRelationId() {
            return relationId;
        }

        public void setRelationId(int relationId) {
            this.relationId = relationId;
        }

        public String getDescImage() {
            return descImage;
        }

        public void setDescImage(String descImage) {
            this.descImage = descImage;
        }

        public Integer getCourseType() {
            return courseType;
        }

        public void setCourseType(Integer courseType) {
            this.courseType = courseType;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public String getAliVideoId() {
            return aliVideoId;
        }

        public void setAliVideoId(String aliVideoId) {
            this.aliVideoId = aliVideoId;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getIsFree() {
            return isFree;
        }

        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public int getVideoTime() {
            return videoTime;
        }

        public void setVideoTime(int videoTime) {
            this.videoTime = videoTime;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getPlayTime() {
            return playTime;
        }

        public void setPlayTime(int playTime) {
            this.playTime = playTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
