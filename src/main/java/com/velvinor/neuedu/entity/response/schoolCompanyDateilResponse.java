/*
 * Holds one page of job-fair companies. It carries a status code, a message, totalrows for the
 * whole result and the DataDTO entries of this page. Each DataDTO can be built empty and filled
 * through setters, or filled all at once through the eight-argument constructor.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * One page of the companies taking part in an online job fair (schoolCompanyInList).
 * companyId is text, as the company screen's other callers pass it.
 */
public class schoolCompanyDateilResponse {
    private int code;
    private String msg;
    /**
     * Row count for the whole result, separate from data.size(), which covers only this page.
     * Comparing the rows loaded so far against it tells a caller whether more pages remain.
     */
    private int totalrows;
    /**
     * Null until setData runs, so a caller must check it before counting or iterating the page.
     */
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Kept as text, so any numeric use of the id needs a parse first.
         */
        private String companyId;
        private String companyName;
        /**
         * An int, so it reads 0 when unset.
         */
        private int companySize;
        // 1 = shown as hot
        private int hotState;
        private String logoUrl;
        private String description;
        /**
         * An int count that reads 0 when unset.
         */
        private int jobNum;
        private String jobName;

        /**
         * Needed beside the full constructor. Declaring any constructor removes Java's implicit
         * no-argument one, and code that builds an entry before calling the setters relies on this
         * one.
         */
        public DataDTO() {
        }

        /**
         * Sets all eight fields at once. companySize, hotState and jobNum are all ints, so passing
         * them in the wrong order still compiles but stores the wrong values.
         */
        public DataDTO(String companyId, String companyName, int companySize, int hotState, String logoUrl, String description, int jobNum, String jobName) {
            this.companyId = companyId;
            this.companyName = companyName;
            this.companySize = companySize;
            this.hotState = hotState;
            this.logoUrl = logoUrl;
            this.description = description;
            this.jobNum = jobNum;
            this.jobName = jobName;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getCompanySize() {
            return companySize;
        }

        public void setCompanySize(int companySize) {
            this.companySize = companySize;
        }

        public int getHotState() {
            return hotState;
        }

        public void setHotState(int hotState) {
            this.hotState = hotState;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getJobNum() {
            return jobNum;
        }

        public void setJobNum(int jobNum) {
            this.jobNum = jobNum;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }
    }
}
