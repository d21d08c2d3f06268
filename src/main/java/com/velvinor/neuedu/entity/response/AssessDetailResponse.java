/*
 * Holds one detail reply as plain mutable data: an outer envelope of status fields (an int code, a
 * message, a server time, a row count and text metadata) around a single DataBean, which may in
 * turn point to one SuggestionBean, plus an ErrorsBean that has no fields. Every method only
 * stores or returns its own field, with no checks, conversion or computation, so the object keeps
 * whatever values were put in. Data flows one way, from setters into fields and out through
 * getters. No call order is required, and a getter called before its setter returns null for
 * references or zero for numbers.
 */
package com.velvinor.neuedu.entity.response;

public class AssessDetailResponse {
    private String author;
    /**
     * Primitive fields such as this one start at 0 and cannot be null, so a reply whose code was
     * never set reads the same as one whose code is 0.
     */
    private int code;
    /**
     * Starts as null, and getData returns exactly this reference, so a caller must null-check it
     * before reading any detail field.
     */
    private DataBean data;
    /**
     * Only whether an ErrorsBean is present can be recorded here, because that class declares no
     * fields to hold any error content.
     */
    private ErrorsBean errors;
    private String msg;
    /**
     * A long rather than an int, so values above 2,147,483,647 are kept without truncation; the
     * class applies no unit or range handling to it.
     */
    private long servertime;
    /**
     * Stored independently of data: nothing here derives it from the single DataBean, so a value
     * of 5 beside one data object is kept exactly as given.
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

    public ErrorsBean getErrors() {
        return errors;
    }

    public void setErrors(ErrorsBean errors) {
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

    /**
     * Returns the held object itself, not a copy, so calling setters on the returned DataBean
     * changes what this response holds.
     */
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
     * A static nested class, so it can be created without an outer response instance; like the
     * outer fields, its fields are only stored and returned.
     */
    public static class DataBean {
        private int assessNum;
        private String assessTitle;
        private String assessUrl;
        private int bound;
        /**
         * canDownloadReport, canShowReport and the isBuyReport, isPersonal and isSpecial fields
         * below are plain ints, so any int value is accepted and returned unchanged; the class
         * never reads them to decide anything.
         */
        private int canDownloadReport;
        private int canShowReport;
        private int channel;
        /**
         * A String, unlike the outer class's int code; the two are separate fields that only share
         * a name, and neither is read from or copied into the other.
         */
        private String code;
        private String coverUrl;
        private String descImage;
        private int isBuyReport;
        private int isPersonal;
        private int isSpecial;
        private int module;
        /**
         * price, reportPrice and specialPrice are three independent doubles: no method chooses
         * among them or relates one to another, even when isSpecial is set. As doubles, a value
         * such as 0.1 is held as its nearest binary approximation.
         */
        private double price;
        private int questionQuantity;
        private String renarenTypeId;
        private String renarenTypeName;
        private String reportDownloadUrl;
        private int reportPageQuantity;
        private double reportPrice;
        private String reportTitle;
        private String reportUrl;
        private double specialPrice;
        /**
         * Holds at most one SuggestionBean and stays null until setSuggestion is called with a
         * non-null value.
         */
        private SuggestionBean suggestion;
        private String textDesc;
        private int typeId;
        private String typeName;
        private int userAccessId;

        public int getIsBuyReport() {
            return isBuyReport;
        }

        public void setIsBuyReport(int isBuyReport) {
            this.isBuyReport = isBuyReport;
        }

        public double getReportPrice() {
            return reportPrice;
        }

        public void setReportPrice(double reportPrice) {
            this.reportPrice = reportPrice;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public double getSpecialPrice() {
            return specialPrice;
        }

        public void setSpecialPrice(double specialPrice) {
            this.specialPrice = specialPrice;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getIsSpecial() {
            return isSpecial;
        }

        public void setIsSpecial(int isSpecial) {
            this.isSpecial = isSpecial;
        }

        public int getAssessNum() {
            return assessNum;
        }

        public void setAssessNum(int assessNum) {
            this.assessNum = assessNum;
        }

        public int getUserAccessId() {
            return userAccessId;
        }

        public void setUserAccessId(int userAccessId) {
            this.userAccessId = userAccessId;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public void setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
        }

        public String getReportDownloadUrl() {
            return reportDownloadUrl;
        }

        public void setReportDownloadUrl(String reportDownloadUrl) {
            this.reportDownloadUrl = reportDownloadUrl;
        }

        public String getAssessUrl() {
            return assessUrl;
        }

        public void setAssessUrl(String assessUrl) {
            this.assessUrl = assessUrl;
        }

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

        public String getRenarenTypeId() {
            return renarenTypeId;
        }

        public void setRenarenTypeId(String renarenTypeId) {
            this.renarenTypeId = renarenTypeId;
        }

        public String getRenarenTypeName() {
            return renarenTypeName;
        }

        public void setRenarenTypeName(String renarenTypeName) {
            this.renarenTypeName = renarenTypeName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getReportTitle() {
            return reportTitle;
        }

        public void setReportTitle(String reportTitle) {
            this.reportTitle = reportTitle;
        }

        public String getDescImage() {
            return descImage;
        }

        public void setDescImage(String descImage) {
            this.descImage = descImage;
        }

        public int getIsPersonal() {
            return isPersonal;
        }

        public void setIsPersonal(int isPersonal) {
            this.isPersonal = isPersonal;
        }

        public String getTextDesc() {
            return textDesc;
        }

        public void setTextDesc(String textDesc) {
            this.textDesc = textDesc;
        }

        public String getAssessTitle() {
            return assessTitle;
        }

        public void setAssessTitle(String assessTitle) {
            this.assessTitle = assessTitle;
        }

        public int getQuestionQuantity() {
            return questionQuantity;
        }

        public void setQuestionQuantity(int questionQuantity) {
            this.questionQuantity = questionQuantity;
        }

        public int getReportPageQuantity() {
            return reportPageQuantity;
        }

        public void setReportPageQuantity(int reportPageQuantity) {
            this.reportPageQuantity = reportPageQuantity;
        }

        public SuggestionBean getSuggestion() {
            return suggestion;
        }

        public void setSuggestion(SuggestionBean suggestion) {
            this.suggestion = suggestion;
        }

        public int getBound() {
            return bound;
        }

        public void setBound(int bound) {
            this.bound = bound;
        }

        public int getModule() {
            return module;
        }

        public void setModule(int module) {
            this.module = module;
        }

        public int getCanShowReport() {
            return canShowReport;
        }

        public void setCanShowReport(int canShowReport) {
            this.canShowReport = canShowReport;
        }

        public int getCanDownloadReport() {
            return canDownloadReport;
        }

        public void setCanDownloadReport(int canDownloadReport) {
            this.canDownloadReport = canDownloadReport;
        }

        /**
         * Reachable from a response only through DataBean.suggestion; it stores and returns its
         * seven fields, three ints and four Strings, without any checks.
         */
        public static class SuggestionBean {
            /**
             * The three id fields default to 0 and the four text fields to null when they are
             * never set.
             */
            private int assessUserId;
            private int departmentId;
            private String departmentName;
            private int groupId;
            private String groupName;
            private String invitationCode;
            private String realName;

            public String getInvitationCode() {
                return invitationCode;
            }

            public void setInvitationCode(String invitationCode) {
                this.invitationCode = invitationCode;
            }

            public int getAssessUserId() {
                return assessUserId;
            }

            public void setAssessUserId(int assessUserId) {
                this.assessUserId = assessUserId;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public int getGroupId() {
                return groupId;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public int getDepartmentId() {
                return departmentId;
            }

            public void setDepartmentId(int departmentId) {
                this.departmentId = departmentId;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }
        }
    }

    /**
     * Declares no fields or methods, so an instance carries no information beyond being non-null.
     */
    public static class ErrorsBean {
    }
}
