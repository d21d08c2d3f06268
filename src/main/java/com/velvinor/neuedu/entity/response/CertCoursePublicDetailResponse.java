/*
 * Holds a four-level tree: DataBean for the certification course, CourseBean for each course in
 * it, ChapterVosBean for each chapter and SectionVosBean for each section. Each level's list is
 * null until set, and each getter returns the held list itself. To reach every section, a caller
 * walks data, course, chapterVos and sectionVos in that order, checking each for null. All nested
 * types are static, so any level can be built alone.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * Details of a public certification course with its courses, chapters and sections.
 */
public class CertCoursePublicDetailResponse {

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
        private String imageUrl;
        private String certCourseDescription;
        /**
         * Despite its singular name, course holds a list of CourseBean, null until set.
         */
        private List<CourseBean> course;

        public String getCertCourseName() {
            return certCourseName;
        }

        public void setCertCourseName(String certCourseName) {
            this.certCourseName = certCourseName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getCertCourseDescription() {
            return certCourseDescription;
        }

        public void setCertCourseDescription(String certCourseDescription) {
            this.certCourseDescription = certCourseDescription;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        public void setCourse(List<CourseBean> course) {
            this.course = course;
        }

        public static class CourseBean {

            private String courseName;
            private String courseDescription;
            private String imageUrl;
            /**
             * chapterVos is null until set. A course with no chapters may arrive as null or as an
             * empty list, so check for both.
             */
            private List<ChapterVosBean> chapterVos;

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

            public List<ChapterVosBean> getChapterVos() {
                return chapterVos;
            }

            public void setChapterVos(List<ChapterVosBean> chapterVos) {
                this.chapterVos = chapterVos;
            }

            public static class ChapterVosBean {

                private String chapterName;
                /**
                 * sectionVos holds this chapter's sections. A course with two chapters of 3 and 4
                 * sections carries 7 SectionVosBean across two separate lists, not one.
                 */
                private List<SectionVosBean> sectionVos;

                public String getChapterName() {
                    return chapterName;
                }

                public void setChapterName(String chapterName) {
                    this.chapterName = chapterName;
                }

                public List<SectionVosBean> getSectionVos() {
                    return sectionVos;
                }

                public void setSectionVos(List<SectionVosBean> sectionVos) {
                    this.sectionVos = sectionVos;
                }

                public static class SectionVosBean {

                    /**
                     * A section has only its name and no id, so two sections with the same name
                     * are told apart only by their position in the list.
                     */
                    private String sectionName;

                    public String getSectionName() {
                        return sectionName;
                    }

                    public void setSectionName(String sectionName) {
                        this.sectionName = sectionName;
                    }
                }
            }
        }
    }
}
