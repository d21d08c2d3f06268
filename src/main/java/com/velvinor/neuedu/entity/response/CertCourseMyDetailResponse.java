/*
 * Holds one certification course's detail in two levels. DataBean carries the name, dates and an
 * overall studyHour, and courseVoList holds a CourseBean for each course with its own studyHour.
 * data and the list stay null until set, and each getter returns the held object itself.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * One of the user's certification courses: its dates, the hours studied and its courses.
 */
public class CertCourseMyDetailResponse {

    private int code;
    private String msg;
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

        private String certCourseName;
        private String startTime;
        private String endTime;
        /**
         * This studyHour is stored on its own. Nothing sums the CourseBean hours into it, so the
         * two can disagree: courses of 1.5 and 2.0 hours with a total set to 3.0 are all kept as
         * given.
         */
        private double studyHour;
        /**
         * courseVoList is null until set, which is not the same as an empty list. Check it for
         * null before looping over the courses.
         */
        private List<CourseBean> courseVoList;

        public String getCertCourseName() {
            return certCourseName;
        }

        public void setCertCourseName(String certCourseName) {
            this.certCourseName = certCourseName;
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

        public double getStudyHour() {
            return studyHour;
        }

        public void setStudyHour(double studyHour) {
            this.studyHour = studyHour;
        }

        public List<CourseBean> getCourseVoList() {
            return courseVoList;
        }

        public void setCourseVoList(List<CourseBean> courseVoList) {
            this.courseVoList = courseVoList;
        }

        public static class CourseBean {

            /**
             * courseId reads 0 when unset, the same as a real id of 0.
             */
            private int courseId;
            private String courseName;
            /**
             * A per-course double, kept as given and not checked against the DataBean total.
             */
            private double studyHour;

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

            public double getStudyHour() {
                return studyHour;
            }

            public void setStudyHour(double studyHour) {
                this.studyHour = studyHour;
            }
        }
    }
}
