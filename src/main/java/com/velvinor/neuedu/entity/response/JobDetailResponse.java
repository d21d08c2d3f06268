/*
 * Holds a single-job reply: a status code, a message and one DataBean. The DataBean carries the
 * job card's text, city, company details, requirement codes, salary, head count and the
 * resume-sent marker. Each member is a bare field behind a getter and setter.
 */
package com.velvinor.neuedu.entity.response;

/**
 * One job card with its company; sentId is non-zero once the user has sent a resume to it.
 */
public class JobDetailResponse {
    private int code;
    private String msg;
    /**
     * A single object, not a list. It stays null until setData is called, so a reply without a job
     * leaves getData returning null.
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

    public static class DataBean {
        /**
         * jobCardId and companyId are ints that read 0 until set, so here a 0 id cannot be told
         * apart from one that was never filled in.
         */
        private int jobCardId;
        private String jobName;
        /**
         * jobClaim and jobDuty are free text held exactly as given. No trimming or length limit is
         * applied.
         */
        private String jobClaim;
        private String jobDuty;
        private String cityName;
        private int companyId;
        private String companyName;
        private int companySize;
        private String logoUrl;
        /**
         * academic, experience and companySize hold integer codes rather than text labels, and
         * nothing here maps them to words. salary is also a bare int, with no unit stored beside
         * it.
         */
        private int academic;
        private int experience;
        private int salary;
        private int employeeQuantity;
        /**
         * Because an int field defaults to 0, a DataBean whose sentId was never set reads as not
         * yet sent.
         */
        private int sentId;

        public int getJobCardId() {
            return jobCardId;
        }

        public void setJobCardId(int jobCardId) {
            this.jobCardId = jobCardId;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getJobClaim() {
            return jobClaim;
        }

        public void setJobClaim(String jobClaim) {
            this.jobClaim = jobClaim;
        }

        public String getJobDuty() {
            return jobDuty;
        }

        public void setJobDuty(String jobDuty) {
            this.jobDuty = jobDuty;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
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

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public int getAcademic() {
            return academic;
        }

        public void setAcademic(int academic) {
            this.academic = academic;
        }

        public int getExperience() {
            return experience;
        }

        public void setExperience(int experience) {
            this.experience = experience;
        }

        public int getSalary() {
            return salary;
        }

        public void setSalary(int salary) {
            this.salary = salary;
        }

        public int getEmployeeQuantity() {
            return employeeQuantity;
        }

        public void setEmployeeQuantity(int employeeQuantity) {
            this.employeeQuantity = employeeQuantity;
        }

        public int getSentId() {
            return sentId;
        }

        public void setSentId(int sentId) {
            this.sentId = sentId;
        }
    }
}
