/*
 * Holds a reply envelope around one DataBean whose fields cover a camp's ids, name, state, start
 * and end times and study hours, plus five separate lists of CourseBean entries. Every method only
 * stores or returns a field, so the lists arrive and leave exactly as set: nothing here merges the
 * stage lists, orders courses or totals hours. Only CourseBean implements Serializable, so a
 * single course can be serialized on its own while the response and its DataBean cannot. Unlike
 * the other response classes here, this envelope declares no errors field.
 */
package com.velvinor.neuedu.entity.response;

import java.io.Serializable;
import java.util.List;

public class LearningMyCampDetailResponse {

    private String author;
    private int code;
    /**
     * Null until setData is called, so callers need a null check before reaching the course lists
     * or any camp field.
     */
    private DataBean data;
    private String msg;
    private long servertime;
    /**
     * Kept apart from data and from the sizes of the course lists; no method here ever updates it.
     */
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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

    /**
     * Field declarations are interleaved with accessors in this class; Java allows that, and where
     * a field is declared does not change how its getter or setter behaves.
     */
    public static class DataBean {

        private int authentication;
        private int campId;
        private String campName;
        private int campState;
        private int campType;

        /**
         * Defaults to 0 like every int here, so an unset id and an id of 0 look the same to
         * callers.
         */
        private int campUserId;

        public int getCampUserId() {
            return campUserId;
        }

        public void setCampUserId(int campUserId) {
            this.campUserId = campUserId;
        }

        private int campUserStatus;
        /**
         * courseStage1 through courseStage4 and courseVoList are five independent lists of the
         * same element type; no code keeps them consistent, so one course object may appear in
         * several or in none, and any of them may be null.
         */
        private List<CourseBean> courseStage1;
        private List<CourseBean> courseStage2;
        private List<CourseBean> courseStage3;
        private List<CourseBean> courseStage4;
        private List<CourseBean> courseVoList;
        /**
         * endTime and startTime are raw Strings, while CourseBean stores its times as longs; no
         * parsing or comparison happens here, so an end earlier than a start is kept as given.
         */
        private String endTime;
        private int groupId;
        private String imageUrl;
        private String invitationCode;

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        private int isSign;
        /**
         * requireStudyTime and studyHour are separate doubles: nothing compares them or derives
         * studyHour from the courses' own studyHour values, so 12.0 required beside 3.5 studied is
         * simply stored.
         */
        private double requireStudyTime;
        private String startTime;
        private double studyHour;

        public int getAuthentication() {
            return authentication;
        }

        public void setAuthentication(int authentication) {
            this.authentication = authentication;
        }

        public double getStudyHour() {
            return studyHour;
        }

        public void setStudyHour(double studyHour) {
            this.studyHour = studyHour;
        }

        public int getCampUserStatus() {
            return campUserStatus;
        }

        public void setCampUserStatus(int campUserStatus) {
            this.campUserStatus = campUserStatus;
        }

        /**
         * Returns the held list, not a copy, so edits made through it are visible to every holder
         * of this DataBean.
         */
        public List<CourseBean> getCourseVoList() {
            return courseVoList;
        }

        public void setCourseVoList(List<CourseBean> courseVoList) {
            this.courseVoList = courseVoList;
        }

        public List<CourseBean> getCourseStage1() {
            return courseStage1;
        }

        public void setCourseStage1(List<CourseBean> courseStage1) {
            this.courseStage1 = courseStage1;
        }

        public List<CourseBean> getCourseStage2() {
            return courseStage2;
        }

        public void setCourseStage2(List<CourseBean> courseStage2) {
            this.courseStage2 = courseStage2;
        }

        public List<CourseBean> getCourseStage3() {
            return courseStage3;
        }

        public void setCourseStage3(List<CourseBean> courseStage3) {
            this.courseStage3 = courseStage3;
        }

        public List<CourseBean> getCourseStage4() {
            return courseStage4;
        }

        public void setCourseStage4(List<CourseBean> courseStage4) {
            this.courseStage4 = courseStage4;
        }



        public int getCampId() {
            return campId;
        }

        public void setCampId(int campId) {
            this.campId = campId;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public int getCampType() {
            return campType;
        }

        public void setCampType(int campType) {
            this.campType = campType;
        }

        public int getCampState() {
            return campState;
        }

        public void setCampState(int campState) {
            this.campState = campState;
        }

        public String getCampName() {
            return campName;
        }

        public void setCampName(String campName) {
            this.campName = campName;
        }

        public double getRequireStudyTime() {
            return requireStudyTime;
        }

        public void setRequireStudyTime(double requireStudyTime) {
            this.requireStudyTime = requireStudyTime;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Implements Serializable without a declared serialVersionUID, so the JVM derives one from
         * the class structure; changing its fields or non-private methods changes that id, and
         * forms serialized before the change then fail to read back.
         */
        public static class CourseBean implements Serializable {

            private int copyright;

            private String courseUrl;


            private String postCompanyId;

            /**
             * studyFinish and required are plain ints that take any value; the class reads
             * neither, so they never affect studyHour or any other field.
             */
            private int studyFinish;
            private int required;
            /**
             * This course's own study hours, separate from the studyHour field of the enclosing
             * DataBean.
             */
            private double studyHour;
            private String descImage;

            public String getCourseUrl() {
                return courseUrl;
            }

            public void setCourseUrl(String courseUrl) {
                this.courseUrl = courseUrl;
            }

            public int getCopyright() {
                return copyright;
            }

            public void setCopyright(int copyright) {
                this.copyright = copyright;
            }


            public String getPostCompanyId() {
                return postCompanyId;
            }

            public void setPostCompanyId(String postCompanyId) {
                this.postCompanyId = postCompanyId;
            }


            public int getStudyFinish() {
                return studyFinish;
            }

            public void setStudyFinish(int studyFinish) {
                this.studyFinish = studyFinish;
            }

            public int getRequired() {
                return required;
            }

            public void setRequired(int required) {
                this.required = required;
            }

            public double getStudyHour() {
                return studyHour;
            }

            public void setStudyHour(double studyHour) {
                this.studyHour = studyHour;
            }

            public String getDescImage() {
                return descImage;
            }

            public void setDescImage(String descImage) {
                this.descImage = descImage;
            }

            /**
             * A second block of fields follows the methods above; all of them are stored and
             * returned as set, with no checks.
             */
            private int courseId;
            private String courseCode;
            private String courseName;
            private String imageUrl;
            private int status;
            private String courseDescription;
            private int visitQuantity;
            /**
             * createTime and updateTime are longs with no unit handling here; an unset time reads
             * as 0, and nothing requires updateTime to be no earlier than createTime.
             */
            private long createTime;
            /**
             * price and payPrice are independent doubles; nothing computes one from the other, so
             * a price of 99.0 with a payPrice of 0.0 is kept as given.
             */
            private double price;
            private double payPrice;
            private int courseType;
            private int sectionQuantity;
            private long updateTime;
            private int userCollect;
            /**
             * The width and height are stored separately and never checked, so a zero or negative
             * size is accepted unchanged.
             */
            private int descImageWidth;
            private int descImageHeight;

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getCourseCode() {
                return courseCode;
            }

            public void setCourseCode(String courseCode) {
                this.courseCode = courseCode;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCourseDescription() {
                return courseDescription;
            }

            public void setCourseDescription(String courseDescription) {
                this.courseDescription = courseDescription;
            }

            public int getVisitQuantity() {
                return visitQuantity;
            }

            public void setVisitQuantity(int visitQuantity) {
                this.visitQuantity = visitQuantity;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(double payPrice) {
                this.payPrice = payPrice;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public int getSectionQuantity() {
                return sectionQuantity;
            }

            public void setSectionQuantity(int sectionQuantity) {
                this.sectionQuantity = sectionQuantity;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public int getUserCollect() {
                return userCollect;
            }

            public void setUserCollect(int userCollect) {
                this.userCollect = userCollect;
            }

            public int getDescImageWidth() {
                return descImageWidth;
            }

            public void setDescImageWidth(int descImageWidth) {
                this.descImageWidth = descImageWidth;
            }

            public int getDescImageHeight() {
                return descImageHeight;
            }

            public void setDescImageHeight(int descImageHeight) {
                this.descImageHeight = descImageHeight;
            }
        }
    }
}
