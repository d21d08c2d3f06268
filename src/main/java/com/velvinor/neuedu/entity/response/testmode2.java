/*
 * Describes a course-detail response: the same envelope fields as the other classes in this
 * package, and a DataDTO holding the course record, its most recently reached section, its type
 * tags and a tree of chapters, each with its own list of sections. Data goes in only through
 * setters and comes out through getters; no method builds the tree, sorts it, or checks that a
 * section's chapterId matches the chapter that holds it. All nested types are static, so a
 * SectionVosDTO can be made and filled without a chapter, and a chapter without a course.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * 课程详情的Beam用的
 */
public class testmode2 {

    private long servertime;
    private int code;
    private String msg;
    /**
     * ErrorsDTO declares no members, so this field carries no error detail beyond being null or
     * not.
     */
    private ErrorsDTO errors;
    /**
     * totalrows is stored as given; no code here ties it to the number of chapters or sections.
     */
    private int totalrows;
    private String version;
    /**
     * data stays null until set, so any chained read such as getData().getChapterVos() needs a
     * null check first.
     */
    private DataDTO data;
    /**
     * updatedate and author are Object, so they accept any value and callers must cast them to use
     * them as anything specific.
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

    public static class DataDTO {

        /**
         * courseId is an int that reads 0 until set; nothing compares it with the courseId stored
         * on each chapter.
         */
        private int courseId;
        private String courseCode;
        private String courseName;
        private String imageUrl;
        /**
         * status is a raw int with no meaning given in this class.
         */
        private int status;
        private String courseDescription;
        private int visitQuantity;
        /**
         * createTime and updateTime are longs passed through unchanged; the class attaches no unit
         * or time zone to them and does not check that updateTime is not earlier than createTime.
         */
        private long createTime;
        /**
         * price and payPrice are stored separately; neither is derived from the other, and no
         * discount or rounding is applied here.
         */
        private double price;
        private double payPrice;
        /**
         * courseType, courseCategory and the courseTypes list are three independent fields;
         * setting one leaves the others untouched.
         */
        private int courseType;
        /**
         * sectionQuantity is stored, not counted; it can differ from the total number of
         * SectionVosDTO entries across chapterVos.
         */
        private int sectionQuantity;
        private long updateTime;
        /**
         * userCollect is an int flag with no meaning given here; unset reads 0.
         */
        private int userCollect;
        private String descImage;
        /**
         * The width and height are stored apart from descImage, and nothing checks them against
         * the real image; a caller computing width / height on an unset height divides the integer
         * by 0 and gets an ArithmeticException.
         */
        private int descImageWidth;
        private int descImageHeight;
        /**
         * userCourseId reads 0 when not set, which cannot be told apart from an explicit 0.
         */
        private int userCourseId;
        /**
         * latestSection stays null until set and is a separate object from the matching entry in
         * chapterVos, so updating one leaves the other unchanged.
         */
        private LatestSectionDTO latestSection;
        /**
         * 课程类型
         */
        private int courseCategory;
        /**
         * Both lists stay null until set, and their setters keep the caller's list objects, so
         * later changes to those lists show through the getters.
         */
        private List<CourseTypesDTO> courseTypes;
        private List<ChapterVosDTO> chapterVos;
        /**
         * 是否版权课
         */
        private int copyright;

        /**
         * 是否VIP
         */
        private int isVip;

        /**
         * 课时
         */
        private double videoHour;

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

        public List<CourseTypesDTO> getCourseTypes() {
            return courseTypes;
        }

        public void setCourseTypes(List<CourseTypesDTO> courseTypes) {
            this.courseTypes = courseTypes;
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

        public List<ChapterVosDTO> getChapterVos() {
            return chapterVos;
        }

        public void setChapterVos(List<ChapterVosDTO> chapterVos) {
            this.chapterVos = chapterVos;
        }

        public String getDescImage() {
            return descImage;
        }

        public void setDescImage(String descImage) {
            this.descImage = descImage;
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

        public int getUserCourseId() {
            return userCourseId;
        }

        public void setUserCourseId(int userCourseId) {
            this.userCourseId = userCourseId;
        }

        public LatestSectionDTO getLatestSection() {
            return latestSection;
        }

        public void setLatestSection(LatestSectionDTO latestSection) {
            this.latestSection = latestSection;
        }

        public int getCourseCategory() {
            return courseCategory;
        }

        public void setCourseCategory(int courseCategory) {
            this.courseCategory = courseCategory;
        }

        public int getCopyright() {
            return copyright;
        }

        public void setCopyright(int copyright) {
            this.copyright = copyright;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public double getVideoHour() {
            return videoHour;
        }

        public void setVideoHour(double videoHour) {
            this.videoHour = videoHour;
        }

        /**
         * Repeats most SectionVosDTO fields and adds videoPosition; it holds copies of those
         * values, not a link, so nothing keeps it in step with the chapter tree.
         */
        public static class LatestSectionDTO {

            /**
             * videoTime and videoPosition are ints with no unit given here; nothing bounds
             * videoPosition by videoTime, so a position of 900 against a time of 600 is stored
             * without complaint.
             */
            private int videoTime;
            private int chapterId;
            private int sectionId;
            private String sectionName;
            private int videoId;
            /**
             * aliVideoId is a String kept alongside the int videoId; the two are not checked
             * against each other.
             */
            private String aliVideoId;
            private int isFree;
            /**
             * fileSize is a long here but an int in SectionVosDTO, so a size above 2147483647 fits
             * in this field but cannot be copied into a section entry without overflow.
             */
            private long fileSize;
            private int videoPosition;
            public int getChapterId() {
                return chapterId;
            }

            public void setChapterId(int chapterId) {
                this.chapterId = chapterId;
            }

            public int getSectionId() {
                return sectionId;
            }

            public void setSectionId(int sectionId) {
                this.sectionId = sectionId;
            }

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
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

            public int getIsFree() {
                return isFree;
            }

            public void setIsFree(int isFree) {
                this.isFree = isFree;
            }

            public long getFileSize() {
                return fileSize;
            }

            public void setFileSize(long fileSize) {
                this.fileSize = fileSize;
            }

            public int getVideoTime() {
                return videoTime;
            }

            public void setVideoTime(int videoTime) {
                this.videoTime = videoTime;
            }

            public int getVideoPosition() {
                return videoPosition;
            }

            public void setVideoPosition(int videoPosition) {
                this.videoPosition = videoPosition;
            }
        }

        /**
         * Declares the same four fields as the home listing's CourseTypesDTO but is a separate
         * type, so the two cannot be assigned to each other.
         */
        public static class CourseTypesDTO {

            private int typeId;
            private String typeName;
            private int typeLevel;
            /**
             * hide is an int rather than a boolean, and an unset value reads 0.
             */
            private int hide;

            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public int getTypeLevel() {
                return typeLevel;
            }

            public void setTypeLevel(int typeLevel) {
                this.typeLevel = typeLevel;
            }

            public int getHide() {
                return hide;
            }

            public void setHide(int hide) {
                this.hide = hide;
            }
        }

        /**
         * Holds one chapter and its sections; courseId is stored again on each chapter and is not
         * checked against the enclosing DataDTO.courseId.
         */
        public static class ChapterVosDTO {

            private int chapterId;
            private String chapterName;
            private int courseId;
            /**
             * sectionVos stays null until set, and its order is whatever the caller supplied; no
             * method here sorts it by sranking or vranking.
             */
            private List<SectionVosDTO> sectionVos;

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public int getChapterId() {
                return chapterId;
            }

            public void setChapterId(int chapterId) {
                this.chapterId = chapterId;
            }

            public String getChapterName() {
                return chapterName;
            }

            public void setChapterName(String chapterName) {
                this.chapterName = chapterName;
            }

            public List<SectionVosDTO> getSectionVos() {
                return sectionVos;
            }

            public void setSectionVos(List<SectionVosDTO> sectionVos) {
                this.sectionVos = sectionVos;
            }

            /**
             * Holds one section and its video; chapterId is stored on the section as well, and
             * nothing confirms it equals the id of the chapter whose list contains it.
             */
            public static class SectionVosDTO {

                private int chapterId;
                private int sectionId;
                private String sectionName;
                private int videoId;
                private String aliVideoId;
                private String videoTitle;
                /**
                 * fileSize is an int, so it holds at most 2147483647; larger sizes only fit in
                 * LatestSectionDTO's long field.
                 */
                private int fileSize;
                private int videoTime;
                /**
                 * sranking and vranking are stored but never read by any method here, so any
                 * ordering by them has to be done by the code that uses this class.
                 */
                private int sranking;
                private int vranking;
                /**
                 * isFree is an int flag with no meaning given here; an unset value reads 0.
                 */
                private int isFree;

                public int getChapterId() {
                    return chapterId;
                }

                public void setChapterId(int chapterId) {
                    this.chapterId = chapterId;
                }

                public int getSectionId() {
                    return sectionId;
                }

                public void setSectionId(int sectionId) {
                    this.sectionId = sectionId;
                }

                public String getSectionName() {
                    return sectionName;
                }

                public void setSectionName(String sectionName) {
                    this.sectionName = sectionName;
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

                public int getIsFree() {
                    return isFree;
                }

                public void setIsFree(int isFree) {
                    this.isFree = isFree;
                }

                public int getFileSize() {
                    return fileSize;
                }

                public void setFileSize(int fileSize) {
                    this.fileSize = fileSize;
                }

                public int getVideoTime() {
                    return videoTime;
                }

                public void setVideoTime(int videoTime) {
                    this.videoTime = videoTime;
                }

                public String getVideoTitle() {
                    return videoTitle;
                }

                public void setVideoTitle(String videoTitle) {
                    this.videoTitle = videoTitle;
                }

                public int getSranking() {
                    return sranking;
                }

                public void setSranking(int sranking) {
                    this.sranking = sranking;
                }

                public int getVranking() {
                    return vranking;
                }

                public void setVranking(int vranking) {
                    this.vranking = vranking;
                }

            }
        }
    }
}
