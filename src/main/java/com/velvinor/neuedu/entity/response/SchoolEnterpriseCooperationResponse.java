/*
 * Models a response holding a list of DataDTO records under envelope fields (server time, code,
 * message, errors, row count, version, update date, author). Each DataDTO stores one record's
 * area, cover link, company, job and group details, counters and time values. All members are
 * getters and setters with no validation or computed values. Object-typed fields accept any value
 * and must be type-checked before use, while int fields read 0 and String fields read null when
 * never set.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

public class SchoolEnterpriseCooperationResponse {

    private long servertime;
    private int code;
    private String msg;
    /**
     * ErrorsDTO has no fields, so an errors value holds no detail; only whether it is null can be
     * checked.
     */
    private ErrorsDTO errors;
    /**
     * Stored independently of data; nothing here keeps totalrows equal to data.size().
     */
    private int totalrows;
    private String version;
    private Object updatedate;
    private Object author;
    /**
     * A list here, where OnlineDoubleElectionMeetingResponse holds a single DataDTO. It is null
     * until setData runs, and the reference is stored without copying.
     */
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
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
     * Shares its field names with OnlineDoubleElectionMeetingResponse.DataDTO, but coverUrl is
     * String here while startTime and endTime are Object, the reverse of that class. Because the
     * nested types are distinct, a record of one cannot be assigned to a variable of the other.
     */
    public static class DataDTO {

        private String areaName;
        /**
         * The only String among the link and time fields in this record; it is null until set.
         */
        private String coverUrl;
        private Object compFormList;
        private Object companyId;
        private Object status;
        /**
         * signQuantity, companyNum and jobNum are int, so an unset count reads 0, the same as a
         * real zero. Object-typed resumeNum and resumeTotalNum stay null instead.
         */
        private int signQuantity;
        private int companyNum;
        private int jobNum;
        private Object resumeNum;
        private Object isDel;
        private Object state;
        private Object timeRange;
        /**
         * Object-typed, so any value may be stored; a reader must check its runtime type, for
         * example with instanceof String, before treating it as a time.
         */
        private Object startTime;
        private Object endTime;
        private Object resumeTotalNum;
        private Object companyName;
        private Object jobName;
        private Object groupId;
        private Object groupName;
        private Object jobId;
        /**
         * The only identifier held as an int; companyId, groupId and jobId are Object and read
         * null when unset.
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

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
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

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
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
