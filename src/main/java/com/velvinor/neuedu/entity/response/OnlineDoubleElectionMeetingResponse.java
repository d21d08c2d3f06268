/*
 * Models a response that carries a single DataDTO record rather than a list, wrapped in envelope
 * fields (server time, code, message, errors, row count, version, update date, author). Every
 * method is a plain getter or setter with no validation, so the object only stores what is put
 * into it. Many fields are typed Object, so their setters accept any value and readers must check
 * the runtime type before casting. A few counters and one identifier are primitive int and can
 * never be null.
 */
package com.velvinor.neuedu.entity.response;

public class OnlineDoubleElectionMeetingResponse {

    private long servertime;
    private int code;
    private String msg;
    /**
     * ErrorsDTO declares no fields, so an errors value holds no detail; the only thing a reader
     * can check is whether it is null.
     */
    private ErrorsDTO errors;
    private int totalrows;
    private String version;
    /**
     * A single record, not a list; it is null until setData is called, so chained calls such as
     * getData().getJobNum() need a null check first.
     */
    private DataDTO data;
    /**
     * Typed Object, unlike the String updatedate in MyStudyCourseListResponse, so any value may be
     * stored and callers must test its type before use.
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

    /**
     * Has the same field names as SchoolEnterpriseCooperationResponse.DataDTO, but here startTime
     * and endTime are String while coverUrl is Object, the reverse of that class. The two nested
     * types are distinct, so code that moves values between them must convert those three fields.
     */
    public static class DataDTO {

        private String areaName;
        private Object coverUrl;
        private Object compFormList;
        private Object companyId;
        private Object status;
        /**
         * signQuantity, companyNum and jobNum are int, so an unset count reads 0 and cannot be
         * told apart from a real zero. The Object-typed resumeNum and resumeTotalNum, by contrast,
         * stay null when unset.
         */
        private int signQuantity;
        private int companyNum;
        private int jobNum;
        private Object resumeNum;
        /**
         * isDel, state and status are all Object, and no relation between them is enforced; each
         * is returned exactly as it was set.
         */
        private Object isDel;
        private Object state;
        private Object timeRange;
        /**
         * Times are kept as raw strings with no parsing or format check, and nothing here ensures
         * that startTime comes before endTime.
         */
        private String startTime;
        private String endTime;
        private Object resumeTotalNum;
        private Object companyName;
        private Object jobName;
        private Object groupId;
        private Object groupName;
        private Object jobId;
        /**
         * The only identifier held as an int, so it reads 0 when unset; companyId, groupId and
         * jobId are Object and may be null.
         */
        private int schoolCompanyId;

        public int getSchoolCompanyId() {
            return schoolCompanyId;
        }

        public void setSchoolCompanyId(int schoolCompanyId) {
            this.schoolCompanyId = schoolCompanyId;
        }

        public Object getGroupId() {
            return groupId;
        }

        public void setGroupId(Object groupId) {
            this.groupId = groupId;
        }

        public Object getGroupName() {
            return groupName;
        }

        public void setGroupName(Object groupName) {
            this.groupName = groupName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public Object getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(Object coverUrl) {
            this.coverUrl = coverUrl;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public int getSignQuantity() {
            return signQuantity;
        }

        public void setSignQuantity(int signQuantity) {
            this.signQuantity = signQuantity;
        }

        public int getCompanyNum() {
            return companyNum;
        }

        public void setCompanyNum(int companyNum) {
            this.companyNum = companyNum;
        }

        public int getJobNum() {
            return jobNum;
        }

        public void setJobNum(int jobNum) {
            this.jobNum = jobNum;
        }

        public Object getResumeNum() {
            return resumeNum;
        }

        public void setResumeNum(Object resumeNum) {
            this.resumeNum = resumeNum;
        }

        public Object getIsDel() {
            return isDel;
        }

        public void setIsDel(Object isDel) {
            this.isDel = isDel;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public Object getTimeRange() {
            return timeRange;
        }

        public void setTimeRange(Object timeRange) {
            this.timeRange = timeRange;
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

        public Object getResumeTotalNum() {
            return resumeTotalNum;
        }

        public void setResumeTotalNum(Object resumeTotalNum) {
            this.resumeTotalNum = resumeTotalNum;
        }

        public Object getCompanyName() {
            return companyName;
        }

        public void setCompanyName(Object companyName) {
            this.companyName = companyName;
        }

        public Object getJobName() {
            return jobName;
        }

        public void setJobName(Object jobName) {
            this.jobName = jobName;
        }

        public Object getCompFormList() {
            return compFormList;
        }

        public void setCompFormList(Object compFormList) {
            this.compFormList = compFormList;
        }

        public Object getJobId() {
            return jobId;
        }

        public void setJobId(Object jobId) {
            this.jobId = jobId;
        }

        public Object getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Object companyId) {
            this.companyId = companyId;
        }
    }
}
