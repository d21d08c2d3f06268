/*
 * Holds one resume reply: a status code, a message and a single DataBean. The DataBean flattens
 * personal details, home and wished-for work locations, job intention and flags, then nests lists
 * of schooling, jobs and certificates. Ids and readable names for the same place are stored side
 * by side, for example cityId with addressCityName and workCityId with workCityName, and nothing
 * here keeps such a pair in step. Every nested bean is a plain mutable record with getters and
 * setters and no checks, so a caller changing an id must also change its name.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * The user's resume: base info, job intention (typeId 0 = none chosen yet), introduction, and the
 * education, work and certificate lists.
 */
public class ResumeDetailResponse {
    private int code;
    private String msg;
    /**
     * Stays null until setData runs, so a caller needs a null check before reading any resume
     * field.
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
         * Primitive int fields default to 0 when never set, so an unset value cannot be told apart
         * from a real 0. The same holds for gender, experience, salary and acceptRecommend.
         */
        private int resumeId;
        private String realName;
        // 1 = male
        private int gender;
        /**
         * Kept as text exactly as given. No date parsing or format check happens here.
         */
        private String birthday;
        private String phone;
        private String email;
        private String photo;
        private int experience;
        /**
         * Numeric ids of the home address. The readable names are carried separately in
         * addressProvinceName and addressCityName.
         */
        private int cityId;
        /**
         * The class has no setter for this field and never assigns it, so getProvinceId returns 0
         * unless the field is filled by reflection.
         */
        private int provinceId;
        private String addressProvinceName;
        private String addressCityName;
        /**
         * Paired with workTypeName. Changing this id through setTypeId leaves workTypeName as it
         * was.
         */
        private int typeId;
        private String workTypeName;
        /**
         * A whole-number int, so a fractional amount cannot be stored here.
         */
        private int salary;
        /**
         * Ids for the place the user wants to work, mirroring cityId and provinceId. The matching
         * names are workProvinceName and workCityName.
         */
        private int workCityId;
        /**
         * Like provinceId, this field has only a getter and the class never writes it, so it reads
         * 0 unless filled by reflection.
         */
        private int workProvinceId;
        private String workProvinceName;
        private String workCityName;
        private String interestedInCompany;
        private String introduce;
        /**
         * A link stored as a plain string. Nothing checks that it is non-empty or well formed.
         */
        private String attachmentUrl;
        // 1 = accepts job recommendations
        private int acceptRecommend;
        /**
         * Each of the three lists stays null until its setter runs. Nothing replaces null with an
         * empty list, so code walking them must check each one.
         */
        private List<ResumeEducationVosBean> resumeEducationVos;
        private List<ResumeWorkVosBean> resumeWorkVos;
        private List<CertificateVosBean> certificateVos;

        public int getResumeId() {
            return resumeId;
        }

        public void setResumeId(int resumeId) {
            this.resumeId = resumeId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public int getExperience() {
            return experience;
        }

        public void setExperience(int experience) {
            this.experience = experience;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public String getAddressProvinceName() {
            return addressProvinceName;
        }

        public void setAddressProvinceName(String addressProvinceName) {
            this.addressProvinceName = addressProvinceName;
        }

        public String getAddressCityName() {
            return addressCityName;
        }

        public void setAddressCityName(String addressCityName) {
            this.addressCityName = addressCityName;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }

        public int getSalary() {
            return salary;
        }

        public void setSalary(int salary) {
            this.salary = salary;
        }

        public int getWorkCityId() {
            return workCityId;
        }

        public void setWorkCityId(int workCityId) {
            this.workCityId = workCityId;
        }

        public int getWorkProvinceId() {
            return workProvinceId;
        }

        public String getWorkProvinceName() {
            return workProvinceName;
        }

        public void setWorkProvinceName(String workProvinceName) {
            this.workProvinceName = workProvinceName;
        }

        public String getWorkCityName() {
            return workCityName;
        }

        public void setWorkCityName(String workCityName) {
            this.workCityName = workCityName;
        }

        public String getInterestedInCompany() {
            return interestedInCompany;
        }

        public void setInterestedInCompany(String interestedInCompany) {
            this.interestedInCompany = interestedInCompany;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public int getAcceptRecommend() {
            return acceptRecommend;
        }

        public void setAcceptRecommend(int acceptRecommend) {
            this.acceptRecommend = acceptRecommend;
        }

        public List<ResumeEducationVosBean> getResumeEducationVos() {
            return resumeEducationVos;
        }

        public void setResumeEducationVos(List<ResumeEducationVosBean> resumeEducationVos) {
            this.resumeEducationVos = resumeEducationVos;
        }

        public List<ResumeWorkVosBean> getResumeWorkVos() {
            return resumeWorkVos;
        }

        public void setResumeWorkVos(List<ResumeWorkVosBean> resumeWorkVos) {
            this.resumeWorkVos = resumeWorkVos;
        }

        public List<CertificateVosBean> getCertificateVos() {
            return certificateVos;
        }

        public void setCertificateVos(List<CertificateVosBean> certificateVos) {
            this.certificateVos = certificateVos;
        }

        /**
         * One schooling entry. ResumeWorkVosBean also has a field named historyId, so code
         * handling both kinds must keep track of which list a historyId came from.
         */
        public static class ResumeEducationVosBean {
            private int historyId;
            private String schoolName;
            private String specialityName;
            /**
             * Stored as an integer code rather than text, so showing it needs a mapping kept
             * outside this bean.
             */
            private int academic;
            /**
             * Start and end are plain strings that the class never compares, so an end earlier
             * than the start is stored as given.
             */
            private String startTime;
            private String endTime;

            public int getHistoryId() {
                return historyId;
            }

            public void setHistoryId(int historyId) {
                this.historyId = historyId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public String getSpecialityName() {
                return specialityName;
            }

            public void setSpecialityName(String specialityName) {
                this.specialityName = specialityName;
            }

            public int getAcademic() {
                return academic;
            }

            public void setAcademic(int academic) {
                this.academic = academic;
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
        }

        /**
         * One job entry. Its startTime and endTime are plain strings stored as given, just like
         * the schooling entries.
         */
        public static class ResumeWorkVosBean {
            private int historyId;
            private String companyName;
            private String jobName;
            /**
             * Free text with no length limit enforced here.
             */
            private String jobDuty;
            private String startTime;
            private String endTime;

            public int getHistoryId() {
                return historyId;
            }

            public void setHistoryId(int historyId) {
                this.historyId = historyId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getJobName() {
                return jobName;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public String getJobDuty() {
                return jobDuty;
            }

            public void setJobDuty(String jobDuty) {
                this.jobDuty = jobDuty;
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
        }

        /**
         * A certificate carries only an id and a name.
         */
        public static class CertificateVosBean {
            private int certificateId;
            private String certificateName;

            public int getCertificateId() {
                return certificateId;
            }

            public void setCertificateId(int certificateId) {
                this.certificateId = certificateId;
            }

            public String getCertificateName() {
                return certificateName;
            }

            public void setCertificateName(String certificateName) {
                this.certificateName = certificateName;
            }
        }
    }
}
