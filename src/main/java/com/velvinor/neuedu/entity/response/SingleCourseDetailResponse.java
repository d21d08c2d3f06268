/*
 * Holds a course detail reply: a status code and message around one DataBean. The DataBean carries
 * prices, ownership and video-source flags, the latest section and the chapter list. Chapters hold
 * sections, and a section may hold a test paper, giving the tree DataBean, ChapterVosBean,
 * SectionVosBean, CourseTestPaperVoBean, with LatestSectionBean alongside. Serializing the
 * DataBean writes every nested object too, so each class in that tree implements Serializable,
 * while the outer response class does not. Apart from judeSpecialStatus, the classes only store
 * values.
 */
package com.velvinor.neuedu.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * Course detail with its chapters and sections. DataBean is Serializable because
 * SingleCourseChapterFragment receives it through its arguments Bundle.
 */
public class SingleCourseDetailResponse {
    private int code;
    private String msg;
    /**
     * Stays null until setData runs. judeSpecialStatus and every getter below need a non-null data
     * first.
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

    /**
     * A new field whose type is not Serializable, unless marked transient, makes serializing this
     * object throw NotSerializableException at run time rather than fail at compile time.
     */
    public static class DataBean implements Serializable {
        private int courseId;
        private String courseName;
        private String courseDescription;
        private String imageUrl;
        private String descImage;
        private int sectionQuantity;
        private double price;
        /**
         * Doubles, so compare or total them with rounding in mind. specialPrice only applies while
         * judeSpecialStatus returns true.
         */
        private double payPrice;
        private double specialPrice;
        // 1 = the special price is in force
        private int specialStatus;
        /**
         * isVip and courseCategory are integer codes that this class stores without interpreting.
         */
        private int isVip;
        private int courseCategory;
        // 0 = the user does not own the course
        private int userCourseId;
        // 0 = our own video (Aliyun STS); 1 = a partner's, chosen by postCompanyId
        private int copyright;
        private String postCompanyId;
        private String thirdPartyId;
        /**
         * A boxed Integer, unlike the other int flags, so it can be null. Unboxing it, for example
         * with studyFinish == 1 on a null value, throws NullPointerException.
         */
        private Integer studyFinish;
        /**
         * Stays null until set, so check it before calling getAliVideoId or getVideoId on it.
         */
        private LatestSectionBean latestSection;
        /**
         * Chapters in list order, each with its own section list. Either level stays null if never
         * set, so code walking chapters and then sections must check both.
         */
        private List<ChapterVosBean> chapterVos;

        /**
         * Whether the special price applies, i.e. specialStatus is 1.
         */
        public boolean judeSpecialStatus() {
            // Any other value returns false, including 0 when the field was never set. For
            // example, specialStatus 2 gives false.
            return specialStatus == 1;
        }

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

        public int getSectionQuantity() {
            return sectionQuantity;
        }

        public void setSectionQuantity(int sectionQuantity) {
            this.sectionQuantity = sectionQuantity;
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

        public double getSpecialPrice() {
            return specialPrice;
        }

        public void setSpecialPrice(double specialPrice) {
            this.specialPrice = specialPrice;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getCourseCategory() {
            return courseCategory;
        }

        public void setCourseCategory(int courseCategory) {
            this.courseCategory = courseCategory;
        }

        public int getUserCourseId() {
            return userCourseId;
        }

        public void setUserCourseId(int userCourseId) {
            this.userCourseId = userCourseId;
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

        public String getThirdPartyId() {
            return thirdPartyId;
        }

        public void setThirdPartyId(String thirdPartyId) {
            this.thirdPartyId = thirdPartyId;
        }

        public Integer getStudyFinish() {
            return studyFinish;
        }

        public void setStudyFinish(Integer studyFinish) {
            this.studyFinish = studyFinish;
        }

        public LatestSectionBean getLatestSection() {
            return latestSection;
        }

        public void setLatestSection(LatestSectionBean latestSection) {
            this.latestSection = latestSection;
        }

        public List<ChapterVosBean> getChapterVos() {
            return chapterVos;
        }

        public void setChapterVos(List<ChapterVosBean> chapterVos) {
            this.chapterVos = chapterVos;
        }

        /**
         * Carries only the video ids and the free flag for the latest section, not its name or its
         * progress fields.
         */
        public static class LatestSectionBean implements Serializable {
            /**
             * aliVideoId is text and videoId is an int, and both are stored as given.
             */
            private String aliVideoId;
            private int videoId;
            private int isFree;

            public String getAliVideoId() {
                return aliVideoId;
            }

            public void setAliVideoId(String aliVideoId) {
                this.aliVideoId = aliVideoId;
            }

            public int getVideoId() {
                return videoId;
            }

            public void setVideoId(int videoId) {
                this.videoId = videoId;
            }

            public int getIsFree() {
                return isFree;
            }

            public void setIsFree(int isFree) {
                this.isFree = isFree;
            }
        }

        public static class ChapterVosBean implements Serializable {
            private String chapterName;
            /**
             * Stays null until setSectionVos runs.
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

            public static class SectionVosBean implements Serializable {
                /**
                 * Links a section back to its chapter by id, because SectionVosBean holds no
                 * reference to its ChapterVosBean.
                 */
                private int chapterId;
                private int sectionId;
                private int videoId;
                private String aliVideoId;
                private String sectionName;
                // 0 = free to try
                private int isFree;
                private int rateId;
                // percentage as text, e.g. "99.7"
                private String studyRate;
                // seconds watched
                private int seek;
                private int videoTime;
                /**
                 * Kept as text as given. No date parsing happens here.
                 */
                private String initialCompletionTime;
                // 0 = still learning, 1 = watched
                private int seektype;
                // not from the server: the section being played
                private boolean seleted;
                /**
                 * Null when no paper is attached or the value was never set, so check it before
                 * reading paperStatus.
                 */
                private CourseTestPaperVoBean courseTestPaperVo;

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

                public String getSectionName() {
                    return sectionName;
                }

                public void setSectionName(String sectionName) {
                    this.sectionName = sectionName;
                }

                public int getIsFree() {
                    return isFree;
                }

                public void setIsFree(int isFree) {
                    this.isFree = isFree;
                }

                public int getRateId() {
                    return rateId;
                }

                public void setRateId(int rateId) {
                    this.rateId = rateId;
                }

                public String getStudyRate() {
                    return studyRate;
                }

                public void setStudyRate(String studyRate) {
                    this.studyRate = studyRate;
                }

                public int getSeek() {
                    return seek;
                }

                public void setSeek(int seek) {
                    this.seek = seek;
                }

                public int getVideoTime() {
                    return videoTime;
                }

                public void setVideoTime(int videoTime) {
                    this.videoTime = videoTime;
                }

                public String getInitialCompletionTime() {
                    return initialCompletionTime;
                }

                public void setInitialCompletionTime(String initialCompletionTime) {
                    this.initialCompletionTime = initialCompletionTime;
                }

                public int getSeektype() {
                    return seektype;
                }

                public void setSeektype(int seektype) {
                    this.seektype = seektype;
                }

                public boolean isSeleted() {
                    return seleted;
                }

                public void setSeleted(boolean seleted) {
                    this.seleted = seleted;
                }

                public CourseTestPaperVoBean getCourseTestPaperVo() {
                    return courseTestPaperVo;
                }

                public void setCourseTestPaperVo(CourseTestPaperVoBean courseTestPaperVo) {
                    this.courseTestPaperVo = courseTestPaperVo;
                }

                public static class CourseTestPaperVoBean implements Serializable {
                    private int paperId;
                    private String paperName;
                    /**
                     * A plain count stored as given. Nothing checks it against the paper's actual
                     * questions.
                     */
                    private int questionQuantity;
                    // 0 = not answered, 1 = answered, 2 = finished
                    private int paperStatus;

                    public int getPaperId() {
                        return paperId;
                    }

                    public void setPaperId(int paperId) {
                        this.paperId = paperId;
                    }

                    public String getPaperName() {
                        return paperName;
                    }

                    public void setPaperName(String paperName) {
                        this.paperName = paperName;
                    }

                    public int getQuestionQuantity() {
                        return questionQuantity;
                    }

                    public void setQuestionQuantity(int questionQuantity) {
                        this.questionQuantity = questionQuantity;
                    }

                    public int getPaperStatus() {
                        return paperStatus;
                    }

                    public void setPaperStatus(int paperStatus) {
                        this.paperStatus = paperStatus;
                    }
                }
            }
        }
    }
}
