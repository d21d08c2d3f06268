/*
 * Carries a status code, a message and one DataBean with the user's profile. The profile mixes int
 * and boxed Integer fields. userId is an int and reads 0 when unset. Gender, constellation,
 * education and the province, city, school and major ids are Integer, so they stay null when
 * absent and a caller can tell "missing" from 0. Each id sits beside a name string, and every
 * setter changes one field alone, so nothing here keeps an id and its name in step.
 */
package com.velvinor.neuedu.entity.response;

/**
 * The user's profile as the user endpoints (login, phone binding, password reset) return it.
 */
public class UserInfoResponse {
    private int code;
    private String msg;
    /**
     * Null until setData runs, so getData() needs a null check before any profile field is read.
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
         * An int, so 0 means no value was set.
         */
        private int userId;
        /**
         * Null until setToken runs. It is stored exactly as given.
         */
        private String token;
        private String userName;
        private String realName;
        private String nickName;
        private String phone;
        private String avatar;
        /**
         * Boxed, so it stays null when the value is not given, instead of reading 0.
         */
        private Integer gender;
        /**
         * Kept as a string, so any date handling must parse it first and cope with null.
         */
        private String birthday;
        private Integer constellation;
        private Integer education;
        private String signature;
        /**
         * Paired with provinceName. The two are set separately, so a change to one leaves the
         * other as it was.
         */
        private Integer provinceId;
        private String provinceName;
        /**
         * Paired with cityName in the same way; both are null until set.
         */
        private Integer cityId;
        private String cityName;
        /**
         * Paired with schoolName; the id can be null while the name is filled, or the other way
         * round.
         */
        private Integer schoolId;
        private String schoolName;
        private Integer majorId;
        private String majorName;
        /**
         * A string and not a number, so comparing years needs a parse first.
         */
        private String inschoolYear;

        /**
         * Returns 0 when unset, so 0 cannot be told apart from a missing id.
         */
        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * May return null. Assigning the result to an int unboxes it, and that throws
         * NullPointerException when it is null.
         */
        public Integer getGender() {
            return gender;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public Integer getConstellation() {
            return constellation;
        }

        public void setConstellation(Integer constellation) {
            this.constellation = constellation;
        }

        public Integer getEducation() {
            return education;
        }

        public void setEducation(Integer education) {
            this.education = education;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        /**
         * Can be null like the other boxed ids, so unboxing it into an int without a check throws.
         */
        public Integer getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(Integer provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public Integer getCityId() {
            return cityId;
        }

        public void setCityId(Integer cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        /**
         * Null when the user has no school set, so check it before unboxing.
         */
        public Integer getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(Integer schoolId) {
            this.schoolId = schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public Integer getMajorId() {
            return majorId;
        }

        public void setMajorId(Integer majorId) {
            this.majorId = majorId;
        }

        public String getMajorName() {
            return majorName;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public String getInschoolYear() {
            return inschoolYear;
        }

        public void setInschoolYear(String inschoolYear) {
            this.inschoolYear = inschoolYear;
        }
    }
}
