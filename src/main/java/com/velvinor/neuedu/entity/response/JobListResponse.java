/*
 * Holds one page of jobs: a status code, a message, the total row count and a list of DataBean
 * summaries. Each summary is a subset of the job detail fields: name, company, city, requirement
 * codes, salary, logo and jobCardId. Unlike the other row types here, DataBean also has an
 * all-fields constructor for building rows in code.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * Job list page (recruit/jobList): one row per job card; totalrows is the count across all pages.
 */
public class JobListResponse {
    private int code;
    private String msg;
    /**
     * data.size() counts this page only. For example, totalrows 45 with 10 rows loaded means 35
     * rows remain on later pages.
     */
    private int totalrows;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String jobName;
        private String companyName;
        private String cityName;
        private int experience;
        private int academic;
        private int salary;
        private String logoUrl;
        /**
         * Same name and int type as JobDetailResponse.DataBean.jobCardId.
         */
        private int jobCardId;

        /**
         * Leaves every int at 0 and every String null, so a row can be filled field by field
         * through the setters.
         */
        public DataBean() {
        }

        /**
         * Arguments are positional, and experience, academic and salary are all ints. Passing them
         * in the wrong order compiles without error but stores each value in the wrong field.
         */
        public DataBean(String jobName, String companyName, String cityName, int experience, int academic, int salary, String logoUrl, int jobCardId) {
            this.jobName = jobName;
            this.companyName = companyName;
            this.cityName = cityName;
            this.experience = experience;
            this.academic = academic;
            this.salary = salary;
            this.logoUrl = logoUrl;
            this.jobCardId = jobCardId;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getExperience() {
            return experience;
        }

        public void setExperience(int experience) {
            this.experience = experience;
        }

        public int getAcademic() {
            return academic;
        }

        public void setAcademic(int academic) {
            this.academic = academic;
        }

        public int getSalary() {
            return salary;
        }

        public void setSalary(int salary) {
            this.salary = salary;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public int getJobCardId() {
            return jobCardId;
        }

        public void setJobCardId(int jobCardId) {
            this.jobCardId = jobCardId;
        }
    }
}
