/*
 * Keeps the signed-in account's profile, token, camp progress and medal flags in the
 * SharedPreferences file "userInfo", with an in-memory copy of each profile field. Each getter
 * loads its field from the file on first use and keeps it until it is reset. Each setter writes
 * the file with a blocking commit and then updates the field. The preferences and editor are
 * static, so every instance uses the handles set by the most recently built UserBean, while the
 * cached fields belong to each instance. The camp and certificate keys include getUserId(), so
 * those values are kept per account.
 */
package com.velvinor.neuedu.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvinor.neuedu.application.NeuEduApplication;

/**
 * 当前账号的数据，用户信息等
 */
public class UserBean {

    /**
     * Every cached field below starts as null, which the getters treat as not yet loaded;
     * clearUserInfo sets them back to null.
     */
    private String token;
    private String userId;
    private String userName;// 用户用户名
    private String realName;// 用户真实姓名
    private String nickName;// 用户昵称
    private String provinceName;// 省份
    private String cityName;// 城市
    private String schoolName;// 学校
    private String phone;// 手机号
    private Integer gender;// 性别
    private String signature;// 签名
    private String birthday;// 生日 日期
    private String majorName;// 专业名
    private Integer majorId;// 专业id
    private Integer constellation;// 星座
    private Integer education;// 学历
    private String inschoolYear;// 入学年份
    private String avatar;// 头像
    private Integer schoolId;//学校id
    private Integer loginType;//登陆方式
    private Integer provinceId;//省份id
    private Integer cityId;//城市id


    private Context context;
    /**
     * Static, so each constructor call replaces the handles for every instance; all instances open
     * the same "userInfo" file, so the handles reach the same data.
     */
    private static SharedPreferences preferences;
    /**
     * A single shared editor, so pending puts from any caller go out with whichever commit or
     * apply runs next.
     */
    private static SharedPreferences.Editor editor;

    /**
     * 是否已经弹过勋章
     */
    public boolean getCampMedalAlert(int campBoxId) {
        // The key uses getUserId(), which reads the stored user id if it is not cached yet.
        // For example, campBoxId 3 and userId "42" give "CAMP_ALERTED_3_42".
        return preferences.getBoolean("CAMP_ALERTED_"+campBoxId+"_"+getUserId(), false);
    }

    /**
     * Marks the alert as shown for this campBoxId and account; nothing here resets it except
     * clearUserInfo, which empties the whole file.
     */
    public void setCampMedalAlert(int campBoxId) {
        editor.putBoolean("CAMP_ALERTED_"+campBoxId+"_"+getUserId(), true);
        editor.commit();
    }

    /**
     * Returns 0 when no progress was saved for this camp and account.
     */
    public Long getCampProcess(int campBoxId) {
        return preferences.getLong("CAMP_PROCESS_"+campBoxId+"_"+getUserId(), 0);
    }

    public void setCampProcess(int campBoxId, int type) {
        // The int is widened to long so that getLong can read it back; for example, type 2 with
        // campBoxId 5 and userId "42" stores 2L under "CAMP_PROCESS_5_42".
        editor.putLong("CAMP_PROCESS_"+campBoxId+"_"+getUserId(), type);
        editor.commit();
    }

    /**
     * 是否已经弹过勋章
     */
    public boolean getCertMedalAlert(int campBoxId) {
        // The CERT_ALERTED_ prefix keeps a certificate flag apart from a camp flag with the same
        // id.
        return preferences.getBoolean("CERT_ALERTED_"+campBoxId+"_"+getUserId(), false);
    }

    public void setCertMedalAlert(int campBoxId) {
        editor.putBoolean("CERT_ALERTED_"+campBoxId+"_"+getUserId(), true);
        editor.commit();
    }

    public UserBean(Context context) {
        super();
        // A null context falls back to the application instance, so the bean can be built where no
        // Context is at hand.
        if (context != null) {
            this.context = context;
            preferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            editor = preferences.edit();
        } else {
            this.context = NeuEduApplication.getInstance();
            preferences = this.context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
            editor = preferences.edit();
        }
    }

    public Integer getSchoolId() {
        if (schoolId == null) {
            // A missing id reads as 0, and that 0 is cached, so later calls skip the file until
            // the field is reset.
            schoolId = preferences.getInt("schoolId", 0);
        }
        return schoolId;
    }

    public void setSchoolId(Integer schoolId) {
        // The file is written before the field, and commit blocks until the write is done, so the
        // value survives a restart once the setter returns.
        editor.putInt("schoolId", schoolId);
        editor.commit();
        this.schoolId = schoolId;
    }

    /**
     * Held only in memory: it is never written to the file, so a new UserBean starts with null,
     * and clearUserInfo leaves it unchanged.
     */
    private String isvip;

    public String getIsvip() {
        return isvip;
    }

    public void setIsvip(String isvip) {
        this.isvip = isvip;
    }

    public Integer getLoginType() {
        if (loginType == null) {
            // When no login type is stored, 10000 is returned and cached instead of 0.
            loginType = preferences.getInt("loginType", 10000);
        }
        return loginType;
    }

    public void setLoginType(Integer loginType) {
        editor.putInt("loginType", loginType);
        editor.commit();
        this.loginType = loginType;
    }

    public Integer getProvinceId() {
        if (provinceId == null) {
            provinceId = preferences.getInt("provinceId", 0);
        }
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        editor.putInt("provinceId", provinceId);
        editor.commit();
        this.provinceId = provinceId;
    }

    public Integer getCityId() {
        if (cityId == null) {
            cityId = preferences.getInt("cityId", 0);
        }
        return cityId;
    }

    public void setCityId(Integer cityId) {
        editor.putInt("cityId", cityId);
        editor.commit();
        this.cityId = cityId;
    }

    public Integer getMajorId() {
        if (majorId == null) {
            majorId = preferences.getInt("majorId", 0);
        }
        return majorId;
    }

    public void setMajorId(Integer majorId) {
        editor.putInt("majorId", majorId);
        editor.commit();
        this.majorId = majorId;
    }

    /**
     * 清理用户信息
     */
    public void clearUserInfo() {
        // With each field null, the next getter reloads from the now empty file, so Strings come
        // back as "" and Integers as 0, with loginType as 10000.
        token = null;
        userId = null;
        userName = null;
        realName = null;
        nickName = null;
        provinceName = null;
        cityName = null;
        schoolName = null;
        phone = null;
        gender = null;
        signature = null;
        birthday = null;
        majorName = null;
        majorId = null;
        constellation = null;
        education = null;
        inschoolYear = null;
        avatar = null;
        schoolId = null;
        loginType = null;
        provinceId = null;
        cityId = null;
        // clear() removes every key in "userInfo", including the camp progress and medal flags of
        // all accounts, not only the profile fields.
        editor.clear();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // unlike the blocking commit used by the setters.
        editor.apply();
    }

    public String getToken() {
        if (token == null) {
            token = preferences.getString("token", "");
        }
        return token;
    }

    public void setToken(String token) {
        // putString with null removes the key, and the field stays null, so the next getToken
        // reads back "" rather than null.
        editor.putString("token", token);
        editor.commit();
        this.token = token;
    }

    public String getUserId() {
        if (userId == null) {
            // The camp and certificate keys are built from this value, so after setUserId those
            // methods see a different account's flags.
            userId = preferences.getString("userId", "");
        }
        return userId;
    }

    public void setUserId(String userId) {
        editor.putString("userId", userId);
        editor.commit();
        this.userId = userId;
    }

    public String getUserName() {
        if (userName == null) {
            userName = preferences.getString("userName", "");
        }
        return userName;
    }

    public void setUserName(String userName) {
        // Same order as the other setters: write the file, then update the cache. A value set here
        // is not seen by another instance that has already cached this field.
        editor.putString("userName", userName);
        editor.commit();
        this.userName = userName;
    }

    public String getRealName() {
        if (realName == null) {
            realName = preferences.getString("realName", "");
        }
        return realName;
    }

    public void setRealName(String realName) {
        editor.putString("realName", realName);
        editor.commit();
        this.realName = realName;
    }

    public String getNickName() {
        if (nickName == null) {
            nickName = preferences.getString("nickName", "");
        }
        return nickName;
    }

    public void setNickName(String nickName) {
        editor.putString("nickName", nickName);
        editor.commit();
        this.nickName = nickName;
    }

    public String getProvinceName() {
        if (provinceName == null) {
            provinceName = preferences.getString("provinceName", "");
        }
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        editor.putString("provinceName", provinceName);
        editor.commit();
        this.provinceName = provinceName;
    }

    public String getCityName() {
        if (cityName == null) {
            cityName = preferences.getString("cityName", "");
        }
        return cityName;
    }

    public void setCityName(String cityName) {
        editor.putString("cityName", cityName);
        editor.commit();
        this.cityName = cityName;
    }

    public String getSchoolName() {
        if (schoolName == null) {
            schoolName = preferences.getString("schoolName", "");
        }
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        editor.putString("schoolName", schoolName);
        editor.commit();
        this.schoolName = schoolName;
    }

    public String getPhone() {
        if (phone == null) {
            phone = preferences.getString("phone", "");
        }
        return phone;
    }

    public void setPhone(String phone) {
        editor.putString("phone", phone);
        editor.commit();
        this.phone = phone;
    }

    public Integer getGender() {
        if (gender == null) {
            gender = preferences.getInt("gender", 0);
        }
        return gender;
    }

    public void setGender(Integer gender) {
        editor.putInt("gender", gender);
        editor.commit();
        this.gender = gender;
    }

    public String getSignature() {
        if (signature == null) {
            signature = preferences.getString("signature", "");
        }
        return signature;
    }

    public void setSignature(String signature) {
        editor.putString("signature", signature);
        editor.commit();
        this.signature = signature;
    }

    public String getBirthday() {
        if (birthday == null) {
            birthday = preferences.getString("birthday", "");
        }
        return birthday;
    }

    public void setBirthday(String birthday) {
        editor.putString("birthday", birthday);
        editor.commit();
        this.birthday = birthday;
    }

    public String getMajorName() {
        if (majorName == null) {
            majorName = preferences.getString("majorName", "");
        }
        return majorName;
    }

    public void setMajorName(String majorName) {
        editor.putString("majorName", majorName);
        editor.commit();
        this.majorName = majorName;
    }

    public Integer getConstellation() {
        if (constellation == null) {
            constellation = preferences.getInt("constellation", 0);
        }
        return constellation;
    }

    public void setConstellation(Integer constellation) {
        editor.putInt("constellation", constellation);
        editor.commit();
        this.constellation = constellation;
    }

    public Integer getEducation() {
        if (education == null) {
            education = preferences.getInt("education", 0);
        }
        return education;
    }

    public void setEducation(Integer education) {
        editor.putInt("education", education);
        editor.commit();
        this.education = education;
    }

    public String getInschoolYear() {
        if (inschoolYear == null) {
            inschoolYear = preferences.getString("inschoolYear", "");
        }
        return inschoolYear;
    }

    public void setInschoolYear(String inschoolYear) {
        editor.putString("inschoolYear", inschoolYear);
        editor.commit();
        this.inschoolYear = inschoolYear;
    }

    public String getAvatar() {
        if (avatar == null) {
            avatar = preferences.getString("avatar", "");
        }
        return avatar;
    }

    public void setAvatar(String avatar) {
        editor.putString("avatar", avatar);
        editor.commit();
        this.avatar = avatar;
    }
}
