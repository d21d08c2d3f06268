/*
 * Keeps user settings and cached screen data in the private SharedPreferences file "appConfig",
 * through one editor that every setter commits before returning. Home-screen caches are JSON
 * strings that default to "{}": each getter fills a per-instance field lazily, and each setter
 * clears that field. Search histories are JSON string arrays with no duplicates, the newest entry
 * last, at most 20 entries, and passing "0" resets them. Because the in-memory copies belong to
 * each instance, a value written through one instance is not seen by another instance that has
 * already loaded its own copy; keyed values and userAuth are read from storage every time.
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
 * 应用程序配置类：用于保存用户相关信息及设置
 *
 */
public class AppConfigBean {

    /**
     * Set only by the constructor that takes a Context; the no-argument constructor leaves it
     * null, and no method here reads it.
     */
    private Context context;

    /**
     * Both constructors open the same "appConfig" file, so instances built either way read and
     * write the same stored values.
     */
    private SharedPreferences preferences;
    /**
     * All setters share this one editor, and each commits right after its put, so no edit stays
     * pending between calls.
     */
    private SharedPreferences.Editor editor;

    public AppConfigBean(){
        // Takes its context from NeuEduApplication.getInstance() rather than from the caller.
        preferences = NeuEduApplication.getInstance().getSharedPreferences("appConfig", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Returns the in-memory copy when it holds text. A null or empty copy makes it reread the key,
     * which yields "{}" when the key was never written or has been removed.
     */
    public String getHomeBannerCache() {
        if (homeBannerCache == null||"".equals(homeBannerCache)) {
            homeBannerCache = preferences.getString("homeBannerCache", "{}");
        }
        return homeBannerCache;
    }

    private String homeBannerCache;


    public void setHomeBannerCache(String homeBannerCache) {
        // An empty string is stored as "{}" so the getter never hands back empty text; this setter
        // clears the in-memory copy so the getter reloads the stored value.
        if(!"".equals(homeBannerCache)){

            // A null argument passes the empty-text check and goes to putString, which removes the
            // key, so the next getter call returns "{}".
            this.editor.putString("homeBannerCache",homeBannerCache);
        }else{
            this.editor.putString("homeBannerCache","{}");
        }
        this.editor.commit();;
        this.homeBannerCache = null;
    }


    /**
     * Same lazy load as the banner cache, under its own key, with "{}" as the fallback.
     */
    public String getHomeHotCourseCache() {
        if (homeHotCourseCache == null || "".equals(homeHotCourseCache)) {
            homeHotCourseCache = preferences.getString("homeHotCourseCache", "{}");
        }
        return homeHotCourseCache;
    }

    private String homeHotCourseCache;


    /**
     * Same write rule as the banner setter: empty text is stored as "{}", and the in-memory copy
     * is dropped so the next get reloads from storage.
     */
    public void setHomeHotCourseCache(String homeHotCourseCache) {
        if (!"".equals(homeHotCourseCache)) {
            this.editor.putString("homeHotCourseCache", homeHotCourseCache);
        } else {
            this.editor.putString("homeHotCourseCache", "{}");
        }
        this.editor.commit();
        this.homeHotCourseCache = null;
        ;
    }



    /**
     * Same lazy load, from the "homeLikeCourseCache" key, with "{}" as the fallback.
     */
    public String getHomeLikeCourseCache() {
        if (homeLikeCourseCache == null || "".equals(homeLikeCourseCache)) {
            homeLikeCourseCache = preferences.getString("homeLikeCourseCache", "{}");
        }
        return homeLikeCourseCache;
    }

    private String homeLikeCourseCache;


    /**
     * Empty text is stored as "{}", and the cleared field makes the next getter call reread
     * storage.
     */
    public void setHomeLikeCourseCache(String homeLikeCourseCache) {
        if (!"".equals(homeLikeCourseCache)) {
            this.editor.putString("homeLikeCourseCache", homeLikeCourseCache);
        } else {
            this.editor.putString("homeLikeCourseCache", "{}");
        }
        this.editor.commit();
        this.homeLikeCourseCache = null;
        ;
    }


    /**
     * The field is a Boolean so that null can mark a value not loaded yet. The first call reads
     * the key with false as the default, and later calls return the remembered value.
     */
    public boolean isBackPlay() {
        if (backPlay == null) {
            backPlay = preferences.getBoolean("backPlay", false);
        }
        return backPlay;
    }

    /**
     * putBoolean unboxes the argument, so it must not be null. The stored and remembered values
     * are updated together, so this instance's getter needs no reload.
     */
    public void setBackPlay(Boolean backPlay) {

        this.editor.putBoolean("backPlay", backPlay);
        this.editor.commit();
        this.backPlay = backPlay;
    }

    private Boolean backPlay;

    /**
     * Same lazy pattern as isBackPlay, for the "pushState" key, defaulting to false.
     */
    public boolean isPush() {
        if (pushState == null) {
            pushState = preferences.getBoolean("pushState", false);
        }
        return pushState;
    }

    /**
     * Same write-through as setBackPlay; a null argument fails on unboxing.
     */
    public void setPush(Boolean pushState) {

        this.editor.putBoolean("pushState", pushState);
        this.editor.commit();
        this.pushState = pushState;
    }

    private Boolean pushState;


    /**
     * Same setup as the no-argument constructor, but with the caller's context, which is also kept
     * in the context field.
     */
    public AppConfigBean(Context context) {
        this.context = context;
        preferences =context.getSharedPreferences("appConfig", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * The second check covers a key that exists but holds empty text, which getString returns as
     * "" rather than the "[]" default. The result is therefore always JSON array text.
     */
    public String getExaminationSearchHistory() {
        if (examinationSearchHistory == null || "".equals(examinationSearchHistory)) {
            examinationSearchHistory = preferences.getString("examinationSearchHistory", "[]");
            if (examinationSearchHistory == null || "".equals(examinationSearchHistory)) {
                examinationSearchHistory = "[]";
            }
        }
        return examinationSearchHistory;
    }

    private String examinationSearchHistory;



    /**
     * Builds the new list from the stored value, not from the in-memory copy, then refreshes both.
     * Example: stored ["a","b","c"] plus "b" drops the old "b" and appends it, giving
     * ["a","c","b"]. A 21st entry pushes out the entry at index 0, which is the oldest. Passing
     * "0" clears the history to "[]" instead of recording "0", and a null argument throws at the
     * equals call.
     */
    public void setExaminationSearchHistory(String newexaminationSearchHistory) {
        if (!newexaminationSearchHistory.equals("0")) {
            String oldest = preferences.getString("examinationSearchHistory", "[]");
            if (oldest == null || "".equals(oldest)) {
                oldest = "[]";
            }
            List<String> searchList = JSON.parseArray(oldest, String.class);
            // The set is used only for the membership test. Removal happens on the list itself, so
            // the other entries keep their order.
            Set currentSet = new HashSet(searchList);
            if(currentSet.contains(newexaminationSearchHistory)){
                searchList.remove(newexaminationSearchHistory);
            }
            searchList.add(newexaminationSearchHistory);
            // Each call adds at most one entry, so dropping a single entry is enough to keep the
            // list at 20.
            if (searchList.size() > 20) {
                searchList.remove(0);
            }
            this.examinationSearchHistory = JSON.toJSONString(searchList);
            this.editor.putString("examinationSearchHistory", this.examinationSearchHistory);
        } else {

            this.editor.putString("examinationSearchHistory", "[]");
            this.examinationSearchHistory = "[]";
        }

        this.editor.commit();
    }


    /**
     * Same loading rule as the examination history, under the "courseSearchHistory" key.
     */
    public String getCourseSearchHistory() {
        if (courseSearchHistory == null || "".equals(courseSearchHistory)) {
            courseSearchHistory = preferences.getString("courseSearchHistory", "[]");
            if (courseSearchHistory == null || "".equals(courseSearchHistory)) {
                courseSearchHistory = "[]";
            }
        }
        return courseSearchHistory;
    }

    private String courseSearchHistory;

    /**
     * Backing copy for getJobSearchHistory and setJobSearchHistory, handled like the other history
     * fields.
     */
    private String jobSearchHistory;

    /**
     * Same loading rule as the other histories: a null or empty stored value becomes "[]".
     */
    public String getAuthenticationSearchHistory() {
        if (authenticationSearchHistory == null || "".equals(authenticationSearchHistory)) {
            authenticationSearchHistory = preferences.getString("authenticationSearchHistory", "[]");
            if (authenticationSearchHistory == null || "".equals(authenticationSearchHistory)) {
                authenticationSearchHistory = "[]";
            }
        }
        return authenticationSearchHistory;
    }

    private String authenticationSearchHistory;

    /**
     * Same move-to-end, cap-at-20 and "0"-clears rules as setExaminationSearchHistory, under the
     * "authenticationSearchHistory" key.
     */
    public void setAuthenticationSearchHistory(String newauthenticationSearchHistory) {

        if (!newauthenticationSearchHistory.equals("0")) {
            String oldest = preferences.getString("authenticationSearchHistory", "[]");
            if (oldest == null || "".equals(oldest)) {
                oldest = "[]";
            }
            List<String> searchList = JSON.parseArray(oldest, String.class);
            Set currentSet = new HashSet(searchList);
            if(currentSet.contains(newauthenticationSearchHistory)){
                searchList.remove(newauthenticationSearchHistory);
            }
            searchList.add(newauthenticationSearchHistory);
            if (searchList.size() > 20) {
                searchList.remove(0);
            }
            this.authenticationSearchHistory = JSON.toJSONString(searchList);
            this.editor.putString("authenticationSearchHistory", this.authenticationSearchHistory);
        } else {

            this.editor.putString("authenticationSearchHistory", "[]");
            this.authenticationSearchHistory = "[]";
        }

        this.editor.commit();
    }


    /**
     * Same rules as the examination history setter, for "courseSearchHistory".
     */
    public void setCourseSearchHistory(String newcourseSearchHistory) {

        if (!newcourseSearchHistory.equals("0")) {
            String oldest = preferences.getString("courseSearchHistory", "[]");
            if (oldest == null || "".equals(oldest)) {
                oldest = "[]";
            }
            List<String> searchList = JSON.parseArray(oldest, String.class);
            Set currentSet = new HashSet(searchList);
            if(currentSet.contains(newcourseSearchHistory)){
                searchList.remove(newcourseSearchHistory);
            }
            searchList.add(newcourseSearchHistory);
            if (searchList.size() > 20) {
                searchList.remove(0);
            }
            this.courseSearchHistory = JSON.toJSONString(searchList);
            this.editor.putString("courseSearchHistory", this.courseSearchHistory);
        } else {

            this.editor.putString("courseSearchHistory", "[]");
            this.courseSearchHistory = "[]";
        }

        this.editor.commit();
    }


    /**
     * Lazy load of the "jobSearchHistory" key, falling back to "[]" when the value is missing or
     * empty.
     */
    public String getJobSearchHistory() {
        if (jobSearchHistory == null || "".equals(jobSearchHistory)) {
            jobSearchHistory = preferences.getString("jobSearchHistory", "[]");
            if (jobSearchHistory == null || "".equals(jobSearchHistory)) {
                jobSearchHistory = "[]";
            }
        }
        return jobSearchHistory;
    }

    /**
     * Same move-to-end, cap-at-20 and "0"-clears rules, stored under "jobSearchHistory".
     */
    public void setJobSearchHistory(String newJobSearchHistory) {

        if (!newJobSearchHistory.equals("0")) {
            String oldest = preferences.getString("jobSearchHistory", "[]");
            if (oldest == null || "".equals(oldest)) {
                oldest = "[]";
            }
            List<String> searchList = JSON.parseArray(oldest, String.class);
            Set currentSet = new HashSet(searchList);
            if(currentSet.contains(newJobSearchHistory)){
                searchList.remove(newJobSearchHistory);
            }
            searchList.add(newJobSearchHistory);
            if (searchList.size() > 20) {
                searchList.remove(0);
            }
            this.jobSearchHistory = JSON.toJSONString(searchList);
            this.editor.putString("jobSearchHistory", this.jobSearchHistory);
        } else {

            this.editor.putString("jobSearchHistory", "[]");
            this.jobSearchHistory = "[]";
        }

        this.editor.commit();
    }



    /**
     * Lazy load of the "campSearchHistory" key, falling back to "[]".
     */
    public String getCampSearchHistory() {
        if (campSearchHistory == null || "".equals(campSearchHistory)) {
            campSearchHistory = preferences.getString("campSearchHistory", "[]");
            if (campSearchHistory == null || "".equals(campSearchHistory)) {
                campSearchHistory = "[]";
            }
        }
        return campSearchHistory;
    }

    private String campSearchHistory;



    /**
     * Same history rules as the other setters, stored under "campSearchHistory".
     */
    public void setCampSearchHistory(String newCampSearchHistory) {

        if (!newCampSearchHistory.equals("0")) {
            String oldest = preferences.getString("campSearchHistory", "[]");
            if (oldest == null || "".equals(oldest)) {
                oldest = "[]";
            }
            List<String> searchList = JSON.parseArray(oldest, String.class);
            Set currentSet = new HashSet(searchList);
            if(currentSet.contains(newCampSearchHistory)){
                searchList.remove(newCampSearchHistory);
            }
            searchList.add(newCampSearchHistory);
            if (searchList.size() > 20) {
                searchList.remove(0);
            }
            this.campSearchHistory = JSON.toJSONString(searchList);
            this.editor.putString("campSearchHistory", this.campSearchHistory);
        } else {

            this.editor.putString("campSearchHistory", "[]");
            this.campSearchHistory = "[]";
        }

        this.editor.commit();
    }



    /**
     * Reads the "campClassSearchHistory" key, whose name differs from this field. The getter and
     * setter must use the same key; if only one changes, the getter stops seeing the stored
     * history.
     */
    public String getClassSearchHistory() {
        if (classSearchHistory == null || "".equals(classSearchHistory)) {
            classSearchHistory = preferences.getString("campClassSearchHistory", "[]");
            if (classSearchHistory == null || "".equals(classSearchHistory)) {
                classSearchHistory = "[]";
            }
        }
        return classSearchHistory;
    }

    private String classSearchHistory;



    /**
     * Same history rules as the other setters, writing to "campClassSearchHistory".
     */
    public void setClassSearchHistory(String newclassSearchHistory) {

        if (!newclassSearchHistory.equals("0")) {
            String oldest = preferences.getString("campClassSearchHistory", "[]");
            if (oldest == null || "".equals(oldest)) {
                oldest = "[]";
            }
            List<String> searchList = JSON.parseArray(oldest, String.class);
            Set currentSet = new HashSet(searchList);
            if(currentSet.contains(newclassSearchHistory)){
                searchList.remove(newclassSearchHistory);
            }
            searchList.add(newclassSearchHistory);
            if (searchList.size() > 20) {
                searchList.remove(0);
            }
            this.classSearchHistory = JSON.toJSONString(searchList);
            this.editor.putString("campClassSearchHistory", this.classSearchHistory);
        } else {

            this.editor.putString("campClassSearchHistory", "[]");
            this.classSearchHistory = "[]";
        }

        this.editor.commit();
    }


    /**
     * Reads "campClassCourseSearchHistory", a key name that differs from the field and must match
     * the one in the setter.
     */
    public String getClassCourseSearchHistory() {
        if (classCourseSearchHistory == null || "".equals(classCourseSearchHistory)) {
            classCourseSearchHistory = preferences.getString("campClassCourseSearchHistory", "[]");
            if (classCourseSearchHistory == null || "".equals(classCourseSearchHistory)) {
                classCourseSearchHistory = "[]";
            }
        }
        return classCourseSearchHistory;
    }

    private String classCourseSearchHistory;



    /**
     * Same history rules, stored under "campClassCourseSearchHistory".
     */
    public void setClassCourseSearchHistory(String newclassCourseSearchHistory) {

        if (!newclassCourseSearchHistory.equals("0")) {
            String oldest = preferences.getString("campClassCourseSearchHistory", "[]");
            if (oldest == null || "".equals(oldest)) {
                oldest = "[]";
            }
            List<String> searchList = JSON.parseArray(oldest, String.class);
            Set currentSet = new HashSet(searchList);
            if(currentSet.contains(newclassCourseSearchHistory)){
                searchList.remove(newclassCourseSearchHistory);
            }
            searchList.add(newclassCourseSearchHistory);
            if (searchList.size() > 20) {
                searchList.remove(0);
            }
            this.classCourseSearchHistory = JSON.toJSONString(searchList);
            this.editor.putString("campClassCourseSearchHistory", this.classCourseSearchHistory);
        } else {

            this.editor.putString("campClassCourseSearchHistory", "[]");
            this.classCourseSearchHistory = "[]";
        }

        this.editor.commit();
    }

    /**
     * Stores under "homeCourseType", not the field's name; the getter and setter must keep that
     * key in step.
     */
    public String getHomeCourseTypeCache() {
        if (homeCourseTypeCache == null || "".equals(homeCourseTypeCache)) {
            homeCourseTypeCache = preferences.getString("homeCourseType", "{}");
        }
        return homeCourseTypeCache;
    }

    private String homeCourseTypeCache;



    /**
     * Empty text is stored as "{}", and the in-memory copy is cleared so the next get reloads.
     */
    public void setHomeCourseTypeCache(String homeCourseTypeCache) {
        if (!"".equals(homeCourseTypeCache)) {
            this.editor.putString("homeCourseType", homeCourseTypeCache);
        } else {
            this.editor.putString("homeCourseType", "{}");
        }
        this.editor.commit();
        this.homeCourseTypeCache = null;
        ;
    }


    /**
     * Lazy load of "homeCourseCache", with "{}" as the fallback.
     */
    public String getHomeCourseCache() {
        if (homeCourseCache == null || "".equals(homeCourseCache)) {
            homeCourseCache = preferences.getString("homeCourseCache", "{}");
        }
        return homeCourseCache;
    }


    private String homeCourseCache;


    /**
     * Same write rule as the other home caches: empty text becomes "{}", and the field is cleared.
     */
    public void setHomeCourseCache(String homeCourseCache) {
        if (!"".equals(homeCourseCache)) {
            this.editor.putString("homeCourseCache", homeCourseCache);
        } else {
            this.editor.putString("homeCourseCache", "{}");
        }
        this.editor.commit();
        this.homeCourseCache = null;
        ;
    }

    /**
     * One entry per id: id "42" is stored under "courseVideoCache_42". Nothing is kept in memory,
     * so reads always come from storage.
     */
    public void setVideoPosition(String id,int position){
        this.editor.putInt("courseVideoCache_"+id,position);
        this.editor.commit();
    }

    /**
     * Returns 0 for an id that was never saved.
     */
    public int getVideoPosition(String id){
        return preferences.getInt("courseVideoCache_"+id,0);
    }


    /**
     * Keyed by position, so position 3 is stored under "advAlertTimeCache_3"; the time text is
     * stored exactly as given.
     */
    public void setAdvAlertTime(int position,String time){
        this.editor.putString("advAlertTimeCache_"+position,time);
        this.editor.commit();
    }

    /**
     * Returns empty text when nothing was saved for that position.
     */
    public String getAdvAlertTime(int position){
        return preferences.getString("advAlertTimeCache_"+position,"");
    }

    /**
     * Lazy load of "alertAdvCache", with "{}" as the fallback.
     */
    public String getAlertAdvCache() {
        if (alertAdvCache == null || "".equals(alertAdvCache)) {
            alertAdvCache = preferences.getString("alertAdvCache", "{}");
        }
        return alertAdvCache;
    }

    private String alertAdvCache;


    /**
     * Empty text is stored as "{}", and the cleared field forces the next get to reread storage.
     */
    public void setAlertAdvCache(String alertAdvCache) {
        if (!"".equals(alertAdvCache)) {
            this.editor.putString("alertAdvCache", alertAdvCache);
        } else {
            this.editor.putString("alertAdvCache", "{}");
        }
        this.editor.commit();
        this.alertAdvCache = null;
        ;
    }



    /**
     * Lazy load of "homeLectureCache", with "{}" as the fallback.
     */
    public String getHomeLectureCache() {
        if (homeLectureCache == null || "".equals(homeLectureCache)) {
            homeLectureCache = preferences.getString("homeLectureCache", "{}");
        }
        return homeLectureCache;
    }

    private String homeLectureCache;


    /**
     * Same write rule as the other home caches, under "homeLectureCache".
     */
    public void setHomeLectureCache(String homeLectureCache) {
        if (!"".equals(homeLectureCache)) {

            this.editor.putString("homeLectureCache", homeLectureCache);
        } else {
            this.editor.putString("homeLectureCache", "{}");
        }
        this.editor.commit();
        this.homeLectureCache = null;
        ;
    }



    /**
     * Lazy load of "homeCertCourseCache", with "{}" as the fallback.
     */
    public String getHomeCertCourseCache() {
        if (homeCertCourseCache == null || "".equals(homeCertCourseCache)) {
            homeCertCourseCache = preferences.getString("homeCertCourseCache", "{}");
        }
        return homeCertCourseCache;
    }

    private String homeCertCourseCache;


    /**
     * Same write rule as the other home caches, under "homeCertCourseCache".
     */
    public void setHomeCertCourseCache(String homeCertCourseCache) {
        if (!"".equals(homeCertCourseCache)) {

            this.editor.putString("homeCertCourseCache", homeCertCourseCache);
        } else {
            this.editor.putString("homeCertCourseCache", "{}");
        }
        this.editor.commit();
        this.homeCertCourseCache = null;
        ;
    }

    /**
     * Unlike the other getters, this one rereads the key on every call and overwrites the field.
     * It therefore reflects writes made through any instance, and it returns 0 when nothing was
     * stored.
     */
    public int isUserAuth() {
        userAuth = preferences.getInt("userAuth",0);
        return userAuth;
    }

    private int userAuth;


    /**
     * The field is updated here as well, although isUserAuth rereads storage rather than using it.
     */
    public void setUserAuth(int userAuth){

        this.editor.putInt("userAuth",userAuth);
        this.editor.commit();
        this.userAuth = userAuth;
    }

}
