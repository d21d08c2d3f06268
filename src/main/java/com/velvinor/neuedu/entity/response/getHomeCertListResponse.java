/*
 * Holds one home-page certificate listing response as plain mutable fields: an outer envelope with
 * status code, message, row count, version, server time, update text and author, plus a DataDTO
 * that carries three separate course lists. Every method only stores or returns a field; none
 * computes, validates or copies anything, so a getter hands back the same List object its setter
 * received and changes made through either reference show on both sides. All nested classes are
 * static, so each can be created and filled on its own, without an outer instance and in any order
 * of setter calls.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * 首页考证类目接口实体类
 */
public class getHomeCertListResponse {

    /**
     * servertime is a long, so it keeps values beyond the int range; like every primitive field in
     * these classes it reads 0 until its setter runs.
     */
    private long servertime;
    /**
     * code and msg are kept exactly as given; nothing in this class maps a code to success or
     * failure, so any such check has to be made by whoever reads the object.
     */
    private int code;
    private String msg;
    /**
     * ErrorsDTO declares no fields, so this reference can only be null or an empty marker object
     * and carries no error detail either way.
     */
    private ErrorsDTO errors;
    /**
     * totalrows is stored independently of the lists inside data; no code here ties it to their
     * sizes, so it can differ from, for example, getData().getHotPushList().size().
     */
    private int totalrows;
    private String version;
    /**
     * data stays null until setData is called, so reading getData().getHotPushList() on an
     * unfilled response throws NullPointerException.
     */
    private DataDTO data;
    /**
     * updatedate and author are typed as String in this class, while the other response classes in
     * this package type the same two fields as Object.
     */
    private String updatedate;
    private String author;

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
     * Has no fields or methods, so every instance is interchangeable and holds no data.
     */
    public static class ErrorsDTO {
    }

    /**
     * Groups the three home-page lists; each starts null and is replaced wholesale by its setter,
     * with no merging of old and new entries and no defensive copy.
     */
    public static class DataDTO {
        /**
         * The list types differ per field, so a HotPushListDTO element cannot be placed in
         * popularityList even though the two element classes declare the same fields.
         */
        private List<HotPushListDTO> hotPushList;
        private List<PreferredCourseListDTO> preferredCourseList;
        private List<PopularityListDTO> popularityList;

        public List<HotPushListDTO> getHotPushList() {
            return hotPushList;
        }

        public void setHotPushList(List<HotPushListDTO> hotPushList) {
            this.hotPushList = hotPushList;
        }

        public List<PreferredCourseListDTO> getPreferredCourseList() {
            return preferredCourseList;
        }

        public void setPreferredCourseList(List<PreferredCourseListDTO> preferredCourseList) {
            this.preferredCourseList = preferredCourseList;
        }

        public List<PopularityListDTO> getPopularityList() {
            return popularityList;
        }

        public void setPopularityList(List<PopularityListDTO> popularityList) {
            this.popularityList = popularityList;
        }

        /**
         * Has the same six fields and types as PopularityListDTO but is a distinct type, so moving
         * an entry between the two lists means copying each field across.
         */
        public static class HotPushListDTO {
            private int certCourseId;
            private String certCourseName;
            /**
             * The price is stored as given; this class derives nothing from it and does not relate
             * it to any other price field.
             */
            private double certCoursePrice;
            /**
             * certCourseLabel is a raw int; the class attaches no meaning to its values, and an
             * unset label reads 0.
             */
            private int certCourseLabel;
            private String imageUrl;
            /**
             * userTotal is an int with no bound check, so a negative or zero count is stored as
             * readily as a positive one.
             */
            private int userTotal;

            public int getCertCourseId() {
                return certCourseId;
            }

            public void setCertCourseId(int certCourseId) {
                this.certCourseId = certCourseId;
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

            public int getUserTotal() {
                return userTotal;
            }

            public void setUserTotal(int userTotal) {
                this.userTotal = userTotal;
            }

        }

        /**
         * Carries three price values (price, payPrice and specialPrice) together with
         * selectedStatus and specialStatus flags; no method here chooses between the prices or
         * reads the flags, so which price applies is decided by whatever consumes this object.
         */
        public static class PreferredCourseListDTO {
            private int certCourseId;
            private String courseCode;
            /**
             * Both status fields are plain ints defaulting to 0 when unset; nothing restricts them
             * to particular values.
             */
            private int selectedStatus;
            private int specialStatus;
            private double specialPrice;
            /**
             * courseId and certCourseId are separate fields; nothing here checks that they agree
             * or that either one is set.
             */
            private int courseId;
            private String courseName;
            private String imageUrl;
            private String courseDescription;
            /**
             * courseTypes stays null until set, and its setter stores the caller's list itself, so
             * later edits to that list change what getCourseTypes returns.
             */
            private List<CourseTypesDTO> courseTypes;
            /**
             * visitQuantity is an int, so counts above 2147483647 cannot be held.
             */
            private int visitQuantity;
            private double price;
            private double payPrice;

            public int getSelectedStatus() {
                return selectedStatus;
            }

            public void setSelectedStatus(int selectedStatus) {
                this.selectedStatus = selectedStatus;
            }

            public int getSpecialStatus() {
                return specialStatus;
            }

            public void setSpecialStatus(int specialStatus) {
                this.specialStatus = specialStatus;
            }

            public double getSpecialPrice() {
                return specialPrice;
            }

            public void setSpecialPrice(double specialPrice) {
                this.specialPrice = specialPrice;
            }

            public int getCertCourseId() {
                return certCourseId;
            }

            public void setCertCourseId(int certCourseId) {
                this.certCourseId = certCourseId;
            }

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

            public List<CourseTypesDTO> getCourseTypes() {
                return courseTypes;
            }

            public void setCourseTypes(List<CourseTypesDTO> courseTypes) {
                this.courseTypes = courseTypes;
            }

            /**
             * Declares the same four fields as the CourseTypesDTO nested in testmode2.DataDTO, but
             * the two are distinct types and neither can be assigned to the other.
             */
            public static class CourseTypesDTO {
                private int typeId;
                private String typeName;
                private int typeLevel;
                /**
                 * hide is an int rather than a boolean; the class gives no meaning to its values,
                 * and an unset entry reads 0.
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
        }

        /**
         * Mirrors HotPushListDTO field for field, with getters and setters in a different order;
         * the two classes share no code, so a field added to one does not appear in the other.
         */
        public static class PopularityListDTO {
            private int certCourseId;
            private String certCourseName;
            private double certCoursePrice;
            private int certCourseLabel;
            private String imageUrl;
            private int userTotal;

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
}
