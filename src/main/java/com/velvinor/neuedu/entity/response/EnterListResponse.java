/*
 * Holds a code, a message, a total row count and one page of hiring companies. Each company has a
 * job name, company id, name, size, job count and logo URL. Items are built through a six-argument
 * constructor and can then be changed through setters.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * Companies that are hiring, one page of them.
 */
public class EnterListResponse {

    private int code;
    private String msg;
    /**
     * Separate from the length of data; a page of 20 companies may sit beside a larger total, and
     * nothing here checks the two against each other.
     */
    private int totalrows;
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

        private String jobName;
        private int companyId;
        private String companyName;
        private int companySize;
        /**
         * An int count with no range check, so any value passed to the constructor or setter is
         * kept as is.
         */
        private int jobNum;
        private String logoUrl;

        /**
         * Because this constructor is declared, the class has no no-argument constructor. Code
         * creating an item must pass all six values in this order: job name, company id, company
         * name, size, job count, logo URL.
         */
        public DataDTO(String jobName, int companyId, String companyName, int companySize, int jobNum, String logoUrl) {
            this.jobName = jobName;
            this.companyId = companyId;
            this.companyName = companyName;
            this.companySize = companySize;
            this.jobNum = jobNum;
            this.logoUrl = logoUrl;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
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

        public int getJobNum() {
            return jobNum;
        }

        public void setJobNum(int jobNum) {
            this.jobNum = jobNum;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }
    }
}
