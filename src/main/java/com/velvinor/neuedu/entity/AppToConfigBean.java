/*
 * Stores app settings, cached JSON payloads, per-item values and search histories in the private
 * SharedPreferences file "appConfig1". Most properties pair a field with a preference key. The
 * getter loads the key into the field only when the field is null, or empty for strings. The
 * setter writes through the shared editor and calls commit() at once. Cache getters fall back to
 * "{}" and history getters to "[]" when the key is absent. Each search-history setter rewrites a
 * fastjson array of distinct strings, newest last and capped at 20, and the argument "0" resets it
 * to "[]".
 */
package com.velvinor.neuedu.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvinor.neuedu.application.NeuEduApplication;
import com.alibaba.fastjson.JSON;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Instances open the same file but each keeps its own field copies, so a value one instance has
 * already loaded is not refreshed when another instance's setter runs.
 */
public class AppToConfigBean {
    private Context context;

    /**
     * Opened once in the constructor, and every getter reads from it.
     */
    private SharedPreferences preferences;
    /**
     * One editor is reused by all setters, and each setter commits its own change with commit(),
     * which writes synchronously, so the value is saved before the setter returns.
     */
    private SharedPreferences.Editor editor;



    /**
     * Both flags are boxed so that null means the stored value has not been read yet.
     */
    private Boolean backPlay;//视频是否后台播放
    private Boolean pushState;//消息推送

    /**
     * Holds only the last value read or written; isUserAuth reloads it from preferences on every
     * call.
     */
    private int userAuth;

    public String getAlertAdvCache() {
        // An empty field counts as not loaded, so a stored empty string is read again on each
        // call. A missing key yields "{}".
        if (alertAdvCache == null || "".equals(alertAdvCache)) {
            this.alertAdvCache = preferences.getString("alertAdvCache", "{}");
        }
        return alertAdvCache;
    }

    /**
     * An empty string is stored as "{}", so the getter never hands back an empty cache. The field
     * is cleared here, so the getter reads the stored value again.
     */
    public void setAlertAdvCache(String alertAdvCache) {
        if(!"".equals(alertAdvCache)) {
            this.editor.putString("alertAdvCache", alertAdvCache);
        }else {
            this.editor.putString("alertAdvCache", "{}");
        }
        this.editor.commit();
        this.alertAdvCache = null;
    }

    /**
     * Null until the first get and again after each set, which makes the next get read
     * preferences.
     */
    private String alertAdvCache;

    public String getHomeBannerCache() {

        // Same lazy load as getAlertAdvCache, under the key "homeBannerCache".
        if(homeBannerCache==null||"".equals(homeBannerCache)) {
            this.homeBannerCache = preferences.getString("homeBannerCache", "{}");
        }
        return homeBannerCache;
    }

    /**
     * Same write, commit and field reset as setAlertAdvCache, for the key "homeBannerCache".
     */
    public void setHomeBannerCache(String homeBannerCache) {
        if(!"".equals(homeBannerCache)) {
            this.editor.putString("homeBannerCache", homeBannerCache);
        }else
            this.editor.putString("homeBannerCache", "{}");
        this.editor.commit();
        this.homeBannerCache = null;
    }

    private String homeBannerCache;

    public String getHomeLectureCache() {
        // Same lazy load under "homeLectureCache", with "{}" when the key is absent.
        if(homeLectureCache==null||"".equals(homeLectureCache)) {
            this.homeLectureCache = preferences.getString("homeLectureCache", "{}");
        }
        return homeLectureCache;
    }

    /**
     * Empty input is saved as "{}", and the cleared field makes the next get reload.
     */
    public void setHomeLectureCache(String homeLectureCache) {
        if(!"".equals(homeLectureCache)) {
            this.editor.putString("homeLectureCache", homeLectureCache);
        }else
            this.editor.putString("homeLectureCache", "{}");
        this.editor.commit();
        this.homeLectureCache = null;
    }

    private String homeLectureCache;

    public String getHomeCertCourseCache() {
        if(homeCertCourseCache==null||"".equals(homeCertCourseCache)) {
            this.homeCertCourseCache = preferences.getString("homeCertCourseCache", "{}");
        }
        return homeCertCourseCache;
    }

    /**
     * Same write-then-reset pattern, under "homeCertCourseCache".
     */
    public void setHomeCertCourseCache(String homeCertCourseCache) {
        if(!"".equals(homeCertCourseCache)) {
            this.editor.putString("homeCertCourseCache", homeCertCourseCache);
        }else
            this.editor.putString("homeCertCourseCache", "{}");
        this.editor.commit();
        this.homeCertCourseCache = null;
    }

    private String homeCertCourseCache;

    public String getHomeHotCourseCache() {
        if(homeHotCourseCache==null||"".equals(homeHotCourseCache)) {
            this.homeHotCourseCache = preferences.getString("homeHotCourseCache", "{}");
        }
        return homeHotCourseCache;
    }

    /**
     * Same write-then-reset pattern, under "homeHotCourseCache".
     */
    public void setHomeHotCourseCache(String homeHotCourseCache) {
        if(!"".equals(homeHotCourseCache)) {
            this.editor.putString("homeHotCourseCache", homeHotCourseCache);
        }else
            this.editor.putString("homeHotCourseCache", "{}");
        this.editor.commit();
        this.homeHotCourseCache = null;
    }

    private String homeHotCourseCache;

    public String getHomeLikeCourseCache() {
        if(homeLikeCourseCache==null||"".equals(homeLikeCourseCache)) {
            this.homeLikeCourseCache = preferences.getString("homeLikeCourseCache", "{}");
        }
        return homeLikeCourseCache;
    }

    /**
     * Same write-then-reset pattern, under "homeLikeCourseCache".
     */
    public void setHomeLikeCourseCache(String homeLikeCourseCache) {
        if(!"".equals(homeLikeCourseCache)) {
            this.editor.putString("homeLikeCourseCache", homeLikeCourseCache);
        }else
            this.editor.putString("homeLikeCourseCache", "{}");
        this.editor.commit();
        this.homeLikeCourseCache = null;
    }

    private String homeLikeCourseCache;

    public boolean isBackPlay() {
        // A missing key reads as false. The loaded value stays in the field, so later calls skip
        // the preference read.
        if (backPlay == null) {
            this.backPlay = preferences.getBoolean("backPlay", false);
        }

        return backPlay;
    }

    /**
     * Unlike the string caches, the field is set directly instead of cleared. A null argument
     * throws NullPointerException when it is unboxed for putBoolean.
     */
    public void setBackPlay(Boolean backPlay) {
        this.editor.putBoolean("backPlay", backPlay);
        this.editor.commit();
        this.backPlay = backPlay;
    }

    public boolean isPush() {

        // Reads the key "pushState" and defaults to false.
        if (pushState == null) {
            this.pushState = preferences.getBoolean("pushState", false);
        }

        return pushState;
    }

    /**
     * Same write-through as setBackPlay, so a null argument fails in the same way.
     */
    public void setPush(Boolean pushState) {
        this.editor.putBoolean("pushState", pushState);
        this.editor.commit();
        this.pushState = pushState;
    }



    /**
     * Opens the same "appConfig1" file through the context from NeuEduApplication.getInstance(),
     * for callers that have no Context.
     */
    public AppToConfigBean() {
        this.preferences = NeuEduApplication.getInstance().getSharedPreferences("appConfig1", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();

    }
    /**
     * MODE_PRIVATE limits the file to this app, and the given context is kept in a field.
     */
    public AppToConfigBean(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("appConfig1", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();

    }
    //考试历史搜索
    public String getExaminationSearchHistory() {
        if (examinationSearchHistory == null || "".equals(examinationSearchHistory)) {
            this.examinationSearchHistory = preferences.getString("examinationSearchHistory", "[]");
            // getString returns a stored empty string as it is rather than the default, so this
            // check makes an empty stored value come back as "[]".
            if (this.examinationSearchHistory == null || "".equals(this.examinationSearchHistory)) {
                this.examinationSearchHistory = "[]";
            }
        }
        return examinationSearchHistory;
    }

    //传入"0"时清空历史，否则移到末尾，最多保留20条
    public void setExaminationSearchHistory(String examinationSearchHistory) {
        // equals is called on the argument, so a null query throws NullPointerException.
        if (!examinationSearchHistory.equals("0")) {
            // Starts from the stored array rather than the field, so the getter need not have been
            // called first.
            String values = preferences.getString("examinationSearchHistory", "[]");
            if (values == null || "".equals(values)) {
                values = "[]";
            }
            List<String> histories = JSON.parseArray(values, String.class);
            // The HashSet only answers membership. Entries are kept distinct, so
            // List.remove(Object) drops the single earlier copy and the term moves to the end:
            // ["a","b","c"] plus "a" becomes ["b","c","a"].
            Set<String> set = new HashSet<String>(histories);
            if (set.contains(examinationSearchHistory)) {
                histories.remove(examinationSearchHistory);
            }
            histories.add(examinationSearchHistory);
            // At most one entry is added per call, so dropping index 0, the oldest, keeps a full
            // list at 20. For example, 20 entries plus a new one gives 21, and then the first is
            // removed.
            if (histories.size() > 20) {
                histories.remove(0);
            }
            // The field takes the new JSON directly, so the getter returns it without another
            // read.
            this.examinationSearchHistory = JSON.toJSONString(histories);
            this.editor.putString("examinationSearchHistory", this.examinationSearchHistory);
        } else {
            this.examinationSearchHistory = "[]";
            this.editor.putString("examinationSearchHistory", "[]");
        }
        this.editor.commit();
    }

    private String examinationSearchHistory;

    public String getCourseSearchHistory() {
        // Same load and empty-string guard as getExaminationSearchHistory, for the key
        // "courseSearchHistory".
        if (courseSearchHistory == null || "".equals(courseSearchHistory)) {
            this.courseSearchHistory = preferences.getString("courseSearchHistory", "[]");
            if (this.courseSearchHistory == null || "".equals(this.courseSearchHistory)) {
                this.courseSearchHistory = "[]";
            }
        }
        return courseSearchHistory;
    }

    //认证课程搜索
    public String getAuthenticationSearchHistory() {
        // Same load and empty-string guard, for the key "authenticationSearchHistory".
        if (authenticationSearchHistory == null || "".equals(authenticationSearchHistory)) {
            this.authenticationSearchHistory = preferences.getString("authenticationSearchHistory", "[]");
            if (this.authenticationSearchHistory == null || "".equals(this.authenticationSearchHistory)) {
                this.authenticationSearchHistory = "[]";
            }
        }
        return authenticationSearchHistory;
    }

    public void setAuthenticationSearchHistory(String authenticationSearchHistory) {
        // Same move-to-end, cap-of-20 and "0" reset rules as setExaminationSearchHistory.
        if (!authenticationSearchHistory.equals("0")) {
            String values = preferences.getString("authenticationSearchHistory", "[]");
            if (values == null || "".equals(values)) {
                values = "[]";
            }
            List<String> histories = JSON.parseArray(values, String.class);
            Set<String> set = new HashSet<String>(histories);
            if (set.contains(authenticationSearchHistory)) {
                histories.remove(authenticationSearchHistory);
            }
            histories.add(authenticationSearchHistory);
            if (histories.size() > 20) {
                histories.remove(0);
            }
            this.authenticationSearchHistory = JSON.toJSONString(histories);
            this.editor.putString("authenticationSearchHistory", this.authenticationSearchHistory);
        } else {
            this.authenticationSearchHistory = "[]";
            this.editor.putString("authenticationSearchHistory", "[]");
        }
        this.editor.commit();
    }

    private String authenticationSearchHistory;

    public void setCourseSearchHistory(String courseSearchHistory) {
        // Same rules as the other history setters. The matching getter is getCourseSearchHistory,
        // declared further up.
        if (!courseSearchHistory.equals("0")) {
            String values = preferences.getString("courseSearchHistory", "[]");
            if (values == null || "".equals(values)) {
                values = "[]";
            }
            List<String> histories = JSON.parseArray(values, String.class);
            Set<String> set = new HashSet<String>(histories);
            if (set.contains(courseSearchHistory)) {
                histories.remove(courseSearchHistory);
            }
            histories.add(courseSearchHistory);
            if (histories.size() > 20) {
                histories.remove(0);
            }
            this.courseSearchHistory = JSON.toJSONString(histories);
            this.editor.putString("courseSearchHistory", this.courseSearchHistory);
        } else {
            this.courseSearchHistory = "[]";
            this.editor.putString("courseSearchHistory", "[]");
        }
        this.editor.commit();
    }

    private String courseSearchHistory;

    public String getCampSearchHistory() {
        // Same lazy load, for the key "campSearchHistory".
        if (campSearchHistory == null || "".equals(campSearchHistory)) {
            this.campSearchHistory = preferences.getString("campSearchHistory", "[]");
            if (this.campSearchHistory == null || "".equals(this.campSearchHistory)) {
                this.campSearchHistory = "[]";
            }
        }
        return campSearchHistory;
    }

    public void setCampSearchHistory(String campSearchHistory) {
        // Same move-to-end, cap-of-20 and "0" reset rules, for "campSearchHistory".
        if (!campSearchHistory.equals("0")) {
            String values = preferences.getString("campSearchHistory", "[]");
            if (values == null || "".equals(values)) {
                values = "[]";
            }
            List<String> histories = JSON.parseArray(values, String.class);
            Set<String> set = new HashSet<String>(histories);
            if (set.contains(campSearchHistory)) {
                histories.remove(campSearchHistory);
            }
            histories.add(campSearchHistory);
            if (histories.size() > 20) {
                histories.remove(0);
            }
            this.campSearchHistory = JSON.toJSONString(histories);
            this.editor.putString("campSearchHistory", this.campSearchHistory);
        } else {
            this.campSearchHistory = "[]";
            this.editor.putString("campSearchHistory", "[]");
        }
        this.editor.commit();
    }

    private String campSearchHistory;

    public String getClassSearchHistory() {
        if (classSearchHistory == null || "".equals(classSearchHistory)) {
            // Reads the key "campClassSearchHistory", which is the key its setter writes, not
            // "classSearchHistory".
            this.classSearchHistory = preferences.getString("campClassSearchHistory", "[]");
            if (this.classSearchHistory == null || "".equals(this.classSearchHistory)) {
                this.classSearchHistory = "[]";
            }
        }
        return classSearchHistory;
    }

    public void setClassSearchHistory(String classSearchHistory) {
        // Same history rules, stored under "campClassSearchHistory".
        if (!classSearchHistory.equals("0")) {
            String values = preferences.getString("campClassSearchHistory", "[]");
            if (values == null || "".equals(values)) {
                values = "[]";
            }
            List<String> histories = JSON.parseArray(values, String.class);
            Set<String> set = new HashSet<String>(histories);
            if (set.contains(classSearchHistory)) {
                histories.remove(classSearchHistory);
            }
            histories.add(classSearchHistory);
            if (histories.size() > 20) {
                histories.remove(0);
            }
            this.classSearchHistory = JSON.toJSONString(histories);
            this.editor.putString("campClassSearchHistory", this.classSearchHistory);
        } else {
            this.classSearchHistory = "[]";
            this.editor.putString("campClassSearchHistory", "[]");
        }
        this.editor.commit();
    }

    private String classSearchHistory;

    public String getClassCourseSearchHistory() {
        if (classCourseSearchHistory == null || "".equals(classCourseSearchHistory)) {
            // Reads the key "campClassCourseSearchHistory", which is shared with its setter.
            this.classCourseSearchHistory = preferences.getString("campClassCourseSearchHistory", "[]");
            if (this.classCourseSearchHistory == null || "".equals(this.classCourseSearchHistory)) {
                this.classCourseSearchHistory = "[]";
            }
        }
        return classCourseSearchHistory;
    }

    public void setClassCourseSearchHistory(String classCourseSearchHistory) {
        // Same history rules, stored under "campClassCourseSearchHistory".
        if (!classCourseSearchHistory.equals("0")) {
            String values = preferences.getString("campClassCourseSearchHistory", "[]");
            if (values == null || "".equals(values)) {
                values = "[]";
            }
            List<String> histories = JSON.parseArray(values, String.class);
            Set<String> set = new HashSet<String>(histories);
            if (set.contains(classCourseSearchHistory)) {
                histories.remove(classCourseSearchHistory);
            }
            histories.add(classCourseSearchHistory);
            if (histories.size() > 20) {
                histories.remove(0);
            }
            this.classCourseSearchHistory = JSON.toJSONString(histories);
            this.editor.putString("campClassCourseSearchHistory", this.classCourseSearchHistory);
        } else {
            this.classCourseSearchHistory = "[]";
            this.editor.putString("campClassCourseSearchHistory", "[]");
        }
        this.editor.commit();
    }

    private String classCourseSearchHistory;

    public String getHomeCourseTypeCache() {
        if(homeCourseTypeCache==null||"".equals(homeCourseTypeCache)) {
            // Stored under "homeCourseType", without the Cache suffix that the field name has.
            this.homeCourseTypeCache = preferences.getString("homeCourseType", "{}");
        }
        return homeCourseTypeCache;
    }

    public void setHomeCourseTypeCache(String homeCourseTypeCache) {
        // Empty input is saved as "{}", as in the other cache setters.
        if(!"".equals(homeCourseTypeCache)) {
            this.editor.putString("homeCourseType", homeCourseTypeCache);
        }else
            this.editor.putString("homeCourseType", "{}");
        this.editor.commit();
    }

    private String homeCourseTypeCache;

    public String getHomeCourseCache() {
        // Lazy load under "homeCourseCache", with "{}" when the key is absent.
        if(homeCourseCache==null||"".equals(homeCourseCache)) {
            this.homeCourseCache = preferences.getString("homeCourseCache", "{}");
        }
        return homeCourseCache;
    }

    public void setHomeCourseCache(String homeCourseCache) {
        // Empty input is saved as "{}" under "homeCourseCache" and committed at once.
        if(!"".equals(homeCourseCache)) {
            this.editor.putString("homeCourseCache", homeCourseCache);
        }else
            this.editor.putString("homeCourseCache", "{}");
        this.editor.commit();
    }

    private String homeCourseCache;

    /**
     * Stores one int per course id, keyed by prefix plus cid, so cid "42" uses
     * "courseVideoCache_42". Each call commits.
     */
    public void setVideoPosition(String cid, int position) {
        this.editor.putInt("courseVideoCache_" + cid, position);
        this.editor.commit();
    }

    /**
     * Not cached in a field. Returns 0 when nothing was saved for that cid.
     */
    public int getVideoPosition(String cid) {
        return this.preferences.getInt("courseVideoCache_" + cid, 0);
    }

    /**
     * Keyed by the int id, so id 7 uses "advAlertTimeCache_7". The time string is stored as given.
     */
    public void setAdvAlertTime(int id, String time) {
        this.editor.putString("advAlertTimeCache_" + id, time);
        this.editor.commit();
    }

    public String getAdvAlertTime(int id) {
        // Returns the empty string when no time was saved for that id.
        return this.preferences.getString("advAlertTimeCache_" + id, "");
    }

    public int isUserAuth() {
        // Always reads preferences, defaults to 0, and overwrites the field each time.
        userAuth = this.preferences.getInt("userAuth", 0);
        return userAuth;
    }

    public void setUserAuth(int userAuth) {
        this.editor.putInt("userAuth", userAuth);
        this.editor.commit();
        this.userAuth = userAuth;
    }

    private String jobSearchHistory;

    public String getJobSearchHistory() {
        // Same lazy load and empty-string guard, for the key "jobSearchHistory".
        if (jobSearchHistory == null || "".equals(jobSearchHistory)) {
            this.jobSearchHistory = preferences.getString("jobSearchHistory", "[]");
            if (this.jobSearchHistory == null || "".equals(this.jobSearchHistory)) {
                this.jobSearchHistory = "[]";
            }
        }
        return jobSearchHistory;
    }

    public void setJobSearchHistory(String jobSearchHistory) {
        // Same move-to-end, cap-of-20 and "0" reset rules as the other history setters.
        if (!jobSearchHistory.equals("0")) {
            String values = preferences.getString("jobSearchHistory", "[]");
            if (values == null || "".equals(values)) {
                values = "[]";
            }
            List<String> histories = JSON.parseArray(values, String.class);
            Set<String> set = new HashSet<String>(histories);
            if (set.contains(jobSearchHistory)) {
                histories.remove(jobSearchHistory);
            }
            histories.add(jobSearchHistory);
            if (histories.size() > 20) {
                histories.remove(0);
            }
            this.jobSearchHistory = JSON.toJSONString(histories);
            this.editor.putString("jobSearchHistory", this.jobSearchHistory);
        } else {
            this.jobSearchHistory = "[]";
            this.editor.putString("jobSearchHistory", "[]");
        }
        this.editor.commit();
    }
}
