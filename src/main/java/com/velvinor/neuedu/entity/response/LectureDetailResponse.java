/*
 * Holds a lecture reply: a status code, a message and one DataBean. The DataBean has the course
 * id, name, description, cover image address, description image address and a video id string.
 */
package com.velvinor.neuedu.entity.response;

/**
 * One lecture (course/lectureDetail): its name, description, cover, description image and the
 * Aliyun video id of its single video.
 */
public class LectureDetailResponse {
    private int code;
    private String msg;
    /**
     * One object, null until set, so a reply without a lecture leaves getData returning null.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * courseId is an int that reads 0 until set, while the other fields are Strings that read
         * null until set.
         */
        private int courseId;
        private String courseName;
        private String courseDescription;
        private String imageUrl;
        private String descImage;
        /**
         * Held as an opaque String id, not a playable address. Nothing in this class turns it into
         * a URL.
         */
        private String aliVideoId;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseDescription() {
            return courseDescription;
        }

        public void setCourseDescription(String courseDescription) {
            this.courseDescription = courseDescription;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getDescImage() {
            return descImage;
        }

        public void setDescImage(String descImage) {
            this.descImage = descImage;
        }

        public String getAliVideoId() {
            return aliVideoId;
        }

        public void setAliVideoId(String aliVideoId) {
            this.aliVideoId = aliVideoId;
        }
    }
}
