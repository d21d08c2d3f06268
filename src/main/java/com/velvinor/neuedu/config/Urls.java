/*
 * Builds the address strings the app uses to reach its backend by joining a mutable base address,
 * an endpoint path and query or path values with plain string concatenation. Most methods return
 * BASE_URL plus a path. Many also append commonParams, which takes the application instance,
 * builds a UserBean from it and adds the app version, a fixed channel value and the stored token.
 * Other methods take the token as an argument or read it inline through a UserBean. The final link
 * constants are fixed when the class initializes, while methods read BASE_URL each time they are
 * called, so reassigning a base field affects the methods but not those constants.
 */
package com.velvinor.neuedu.config;

import android.util.Log;

import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.utils.Tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Every field and method is static, so callers use the class directly. No state is kept between
 * calls except the base fields, which are read fresh by each method.
 */
public class Urls {
    /**
     * Not final, so it can be reassigned at runtime. Each method reads it when called, so a new
     * value affects every URL built afterwards. The trailing slash lets paths without a leading
     * slash join directly, e.g. BASE_URL + "user/majors".
     */
    public static String BASE_URL = "https://appapi.eduapp.example/";
    public static String ALI_OSS_URL = "https://files.eduapp.example/";
    /**
     * Read only while the four link constants below are initialized. Assigning a new value later
     * leaves those constants unchanged.
     */
    public static String H5_BASE_URL = "https://manage.eduapp.example/";
    /**
     * A complete address rather than a base; nothing in this class appends to it.
     */
    public static String QY_CODE_URL = "https://static.eduapp.example/images/assess/qrcode.png";
    /**
     * Static initializers run in textual order, so this constant sees the initial H5_BASE_URL
     * declared above it. The file name follows the base's trailing slash directly.
     */
    public static final String USER_SERVICE_LINK = H5_BASE_URL + "userAgreement.html";
    public static final String USER_SECRET_LINK = H5_BASE_URL + "privacyPolicy.html";
    public static final String USER_BUY_LINK = H5_BASE_URL + "purchaseAgreement.html";
    public static final String USER_REFUND_LINK = H5_BASE_URL + "coinRefundRules.html";
    /**
     * A fixed external address that depends on none of the base fields.
     */
    public static final String USER_FILING_LINK = "https://beian.miit.gov.cn/";
    /**
     * Charset name handed to URLEncoder.encode(String, String), which looks the charset up by
     * name; only encodeUrl uses it.
     */
    private static final String CHAR_SET = "utf-8";

    /**
     * Static final, so it is computed once at class initialization from BASE_URL's initial value.
     * Unlike the method-built addresses, it does not follow later changes to BASE_URL.
     */
    public static final String ALI_NOTIFY_URL = BASE_URL + "aliApi/orderNotify";
    /**
     * Applies form encoding to the whole string: spaces become '+' and characters such as '&',
     * '/', '?' and ':' become %XX. For example, "a b&c" becomes "a+b%26c". A full URL passed in
     * therefore comes back as a single parameter value, not a fetchable address.
     */
    public static String encodeUrl(String url) {
        try {
            // UnsupportedEncodingException is checked. If it occurs, the handler logs it and hands
            // back the input unchanged instead of throwing.
            return URLEncoder.encode(url, CHAR_SET);
        } catch (UnsupportedEncodingException e) {
            Log.e("encodeUrl", e.toString());
            return url;
        }
    }

    // Query suffix with app version, channel and the current user's token.
    public static String commonParams(String url) {
        // Only inspects the given url to choose a separator and does not include it in the result;
        // callers add the returned suffix themselves. For example, "…user/majors" gets a suffix
        // starting with "?version=", while "…user/cities?provinceId=3" gets one starting with
        // "&version=".
        String separator = url.contains("?") ? "&" : "?";
        NeuEduApplication app = NeuEduApplication.getInstance();
        // A new UserBean is built from the application instance on each call, so the token is
        // looked up at call time rather than cached in this class.
        UserBean mUser = new UserBean(app);
        String version = Tools.getCurrentVersion(app);
        // The channel value is the literal text "channel", not a variable. String concatenation
        // turns a null version or token into the text "null", e.g. "token=null".
        String result = separator + "version=" + version + "&" +
                "channel=" +  "channel" + "&" + "token=" + mUser.getToken();
        return result;
    }

    /**
     * The path has no '?', so the suffix begins with '?', giving BASE_URL +
     * "user/updateAvatar?version=V&channel=channel&token=T".
     */
    public static String getUploadPicUrl() {
        String url = BASE_URL + "user/updateAvatar";
        url =  url + commonParams(url);
        return url;
    }

    /**
     * Same shape as getUploadPicUrl, but on the thirdParty avatar path.
     */
    public static String getUploadThirdPartyPicUrl() {
        String url = BASE_URL + "user/thirdParty/updateAvatar";
        url =  url + commonParams(url);
        return url;
    }

    /**
     * Parameters are written in a fixed order, each as name=value joined by '&'. Boxed Integer
     * arguments that are null appear as the text "null". String values are inserted verbatim; a
     * caller wanting encoded values can pass them through encodeUrl first.
     */
    public static String saveUserInfo(Integer education, Integer majorId, Integer gender, String signature,
                                      String nickName, String birthday, Integer constellation, Integer provinceId,
                                      Integer cityId, String inschoolYear, Integer schoolId) {
        String url = BASE_URL + "user/updateUser" + "?" +
                "education=" + education + "&" +
                "majorId=" + majorId + "&" +
                "gender=" + gender + "&" +
                "signature=" + signature + "&" +
                "nickName=" + nickName + "&" +
                "birthday=" + birthday + "&" +
                "constellation=" + constellation + "&" +
                "provinceId=" + provinceId + "&" +
                "cityId=" + cityId + "&" +
                "inschoolYear=" + inschoolYear  + "&" +
                "schoolId=" + schoolId;
        // The url already holds a '?', so commonParams returns a suffix starting with '&', and the
        // common fields follow schoolId.
        url =  url + commonParams(url);
        return url;
    }

    public static String doLoginUrl() {
        // Ends with '?', so a caller can append parameters directly without adding a separator.
        return BASE_URL + "user/appLogin?";
    }

    public static String doLogoutUrl(String token) {
        // The token is a path segment here, not a query parameter, and no common parameters are
        // added.
        return BASE_URL + "user/appLogout/" + token;
    }

    public static String getTencentUrl(String unionId,String contentId) {
        // The unionId argument fills the courseId parameter, and contentId follows it. No common
        // parameters are appended.
        return BASE_URL + "/thirdPartCourse/getCourseSource?courseId=" + unionId+"&contentId="+contentId;
    }
    /**
     * Bare list path with only the common query added, so the suffix starts with '?'.
     */
    public static String getSchoolList() {
        String url = BASE_URL + "user/schools";
        url =  url + commonParams(url);
        return url;
    }

    public static String getMajorList() {
        String url = BASE_URL + "user/majors";
        url =  url + commonParams(url);
        return url;
    }

    public static String getProvinceList() {
        String url = BASE_URL + "user/provinces";
        url =  url + commonParams(url);
        return url;
    }

    public static String getCityListByProvinceId(int provinceId) {
        // The existing '?' makes the suffix start with '&'. For example, provinceId 12 gives
        // "user/cities?provinceId=12&version=…&channel=channel&token=…".
        String url = BASE_URL + "user/cities?provinceId=" + provinceId;
        url =  url + commonParams(url);
        return url;
    }

    public static String doSendSmsCodeUrl(String phone) {
        // The phone number is a path segment, so it is placed into the address exactly as given.
        return BASE_URL + "user/sendMessage/" + phone;
    }

    public static String doRegistUrl(String phone, String password, String smsCode) {
        // Carries phone, password and smsCode in the query, in that order. No common parameters
        // are added.
        return BASE_URL + "user/appRegist?phone=" + phone + "&password=" + password + "&smsCode=" + smsCode;
    }

    public static String doRegistUrlPost() {
        // Same endpoint as doRegistUrl but returns only the path; any data must be supplied by the
        // caller.
        return BASE_URL + "user/appRegist";
    }

    public static String doGetUserNearStudyUrl(String userId) {
        // The user id is a path segment; nothing else is appended.
        return BASE_URL + "course/userNearStudy/" + userId;
    }

    /**
     * Takes the token as an argument and writes it first in the query instead of using
     * commonParams, so no version or channel fields are added.
     */
    public static String doGetUserNearStudyUrl2(String token, Integer currentPage, Integer pageSize) {
        return BASE_URL + "course/userCourseList?token=" + token + "&currentPage=" + currentPage + "&pageSize=" + pageSize;
    }

    public static String doGetLectureDetailUrl(Integer courseId) {
        // The existing "?courseId=" makes commonParams start with '&'.
        String url = BASE_URL + "course/lectureDetail?courseId=" + courseId;
        url =  url + commonParams(url);
        return url;
    }

    public static String doGetLectureRecommendUrl(Integer courseId) {
        // The course id is a path segment with no query.
        return BASE_URL + "course/lectureRecommend/" + courseId;
    }
    //获取配置视频
    public static String getVideoConfigUrl() {
        return BASE_URL + "course/stsConfig";
    }

    public static String getLuShangUrl(String username, String vodId) {
        // Built on its own fixed host rather than BASE_URL, so reassigning BASE_URL does not
        // affect it. The username and vodId are appended as given.
        return "https://video-api.partner.example/api/getVideoUrl?cpId=YOUR_CP_ID&userAccount=" +
                 username + "&vodId=" + vodId;
    }

    public static String doGetSingleCourseDetailUrl(Integer courseId) {
        // Same pattern as doGetLectureDetailUrl, on the _v2 single-course path.
        String url = BASE_URL + "course/singleCourseDetail_v2?courseId=" + courseId;
        url =  url + commonParams(url);
        return url;
    }

    public static String checkCourseFinish(Integer courseId,Integer videoId) {
        // The videoId argument is sent under the name studyFinish, after courseId.
        String url = BASE_URL + "course/checkCourseFinish?courseId=" + courseId+"&studyFinish="+videoId;
        url =  url + commonParams(url);
        return url;
    }

    public static String doGetCourseListUrl(String courseType, Integer currentPage, Integer pageSize,
                                            String typeId,String courseName ) {
        // The query order differs from the argument order. For example, courseType "1", page 2,
        // size 10, typeId "5", name "x" yields
        // "course/pageCourse?courseType=1&typeId=5&courseName=x&currentPage=2&pageSize=10",
        // followed by "&version=…".
        String url = BASE_URL + "course/pageCourse?courseType=" + courseType
                + "&typeId=" + typeId+
                "&courseName=" + courseName +
                "&currentPage=" + currentPage + "&pageSize=" + pageSize;
        url =  url + commonParams(url);
        return url;

    }


    public static String doSaveUserCourseLogUrl(Integer courseId, Integer videoId, Integer playTime,Integer videoTime) {
        // Four Integer values are written in argument order. A null one appears as "null" in the
        // query.
        String url = BASE_URL + "course/saveBrowse?courseId=" + courseId + "&videoId=" + videoId
                +"&playTime=" + playTime
                +"&videoTime=" + videoTime;
        url =  url + commonParams(url);
        return url;
    }

    public static String doGetHomeCourseTypeUrl() {
        // Bare path; any parameters are supplied by the caller.
        return BASE_URL + "home/courseTypes";
    }

    public static String doGetHomeBannerUrl(Integer advType, Integer advPosition) {
        // The platform parameter is fixed at 1 and is added after the two arguments.
        return BASE_URL + "home/banner?advType=" + advType + "&advPosition=" + advPosition+"&platform=1";
    }

    public static String doGetHomeLecturesUrl() {
        return BASE_URL + "home/homeLectures";
    }

    public static String doGetHomeSingleCourseUrl() {
        return BASE_URL + "home/homeSingleCourse";
    }

    public static String doGetHomeLikeCourseUrl() {
        return BASE_URL + "home/homeLikeCourse";
    }

    public static String doGetHomeHotCourseUrl() {
        // The final path segment is a fixed 1, not a parameter.
        return BASE_URL + "home/homeHotCourse/1";
    }

    public static String doGetHotCourseUrl() {
        return BASE_URL + "/course/allHotCourse";
    }
    public static String doGetSingleRecommendUrl(Integer courseId) {
        // The course id is a path segment.
        return BASE_URL + "course/singleRecommend/" + courseId;
    }

    public static String doChangePwdUrl() {
        return BASE_URL + "user/changePassword";
    }

    public static String doForgetPwdUrl() {
        return BASE_URL + "user/forgetPassword";
    }

    public static String getThreePartLoginUrl(String openId, String appKey, Integer type) {
        // The query order is openId, type, appKey, which differs from the argument order openId,
        // appKey, type.
        return BASE_URL + "user/thirdParty/signIn?openId=" + openId +
                "&type=" + type + "&appKey=" + appKey;
    }

    public static String doSmsCodeLoginUrl(String phone, String smsCode) {
        // Phone and smsCode travel in the query with no common parameters.
        return BASE_URL + "user/thirdParty/smsSignIn?phone=" + phone+ "&smsCode=" + smsCode;
    }

    public static String getAliAuthInfo(String appId, String pid) {
        // appId and pid are placed in that order.
        return BASE_URL + "user/thirdParty/aliAuthSignature?appId=" + appId +
                "&pid=" + pid;
    }

    public static String doBindPhoneUrl() {
        // Path only; binding data is supplied by the caller.
        return BASE_URL + "user/thirdParty/accountBind";
    }

    public static String doGetJobListUrl(int currentPage, int pageSize, String jobName, String companyId,
                                         String typeId, String academic, String experience, String salary,
                                         String searchType, String cityId, String postType, String schoolCompanyId) {
        // Writes all ten String filters plus the two paging ints, in an order unlike the
        // signature: companyId comes after cityId, and postType comes last. A null String appears
        // as "null".
        String url = BASE_URL + "recruit/jobList?" +
                "currentPage=" + currentPage + "&pageSize=" + pageSize
                + "&jobName=" + jobName + "&typeId=" + typeId
                + "&academic=" + academic + "&experience=" + experience
                + "&salary=" + salary  + "&cityId=" + cityId + "&companyId=" + companyId
                + "&searchType=" + searchType + "&schoolCompanyId=" + schoolCompanyId + "&postType=" + postType;
        // The path already contains '?', so the version, channel and token fields follow with '&'.
        url =  url + commonParams(url);
        return url;
    }

    public static String schoolCompanySearch(int currentPage, int pageSize, String jobName, String cityId,
                                         String typeId, String academic, String experience, String salary,
                                         String searchType, String postType, int companyId, String schoolCompanyId) {
        // The token is read inline from a new UserBean rather than through commonParams, so no
        // version or channel fields are added.
        NeuEduApplication app = NeuEduApplication.getInstance();
        UserBean mUser = new UserBean(app);
        // The query holds paging, token, jobName, searchType and schoolCompanyId, in that order.
        String url = BASE_URL + "/recruitSchoolCompany/schoolCompanySearch?" +
                "currentPage=" + currentPage + "&pageSize=" + pageSize
                + "&token=" +mUser.getToken()
                + "&jobName=" + jobName
                + "&searchType=" + searchType + "&schoolCompanyId=" + schoolCompanyId;
        return url;
    }

    public static String doGetJobListSchoolUrl(int currentPage, int pageSize, String jobName, String companyId,
                                               String typeId, String academic, String experience, String salary,
                                               String searchType, String cityId, String schoolCompanyId) {
        // Same layout as doGetJobListUrl on the school-job path, without a postType parameter.
        String url = BASE_URL + "recruitSchoolCompany/schoolJobList?" +
                "currentPage=" + currentPage + "&pageSize=" + pageSize
                + "&jobName=" + jobName + "&typeId=" + typeId
                + "&academic=" + academic + "&experience=" + experience
                + "&salary=" + salary + "&cityId=" + cityId + "&companyId=" + companyId
                + "&searchType=" + searchType + "&schoolCompanyId=" + schoolCompanyId;
        url = url + commonParams(url);
        return url;
    }

    public static String doGetMyJobListUrl(Integer currentPage, Integer pageSize) {
        // The paging values are written before the common suffix, which then starts with '&'.
        String url = BASE_URL + "recruit/myJob?currentPage=" + currentPage + "&pageSize=" + pageSize;
        url =  url + commonParams(url);
        return url;
    }

    public static String doGetCampGroupTypeList() {
        // Path without a query, so the common suffix starts with '?'.
        String url = BASE_URL + "campGroup/typeList";
        url =  url + commonParams(url);
        return url;
    }

    public static String doGetCampGroupList(Integer groupTypeId, String learningGroupName) {
        // A null learningGroupName appears as "null" in the query.
        String url = BASE_URL + "campGroup/list?groupTypeId=" + groupTypeId
                + "&learningGroupName=" + learningGroupName;
        url =  url + commonParams(url);
        return url;
    }

    public static String doGetGroupInfo(Integer learningGroupId, String campName) {
        // Learning group id comes first, then the camp name, then the common suffix.
        String url = BASE_URL + "campGroup/groupInfo?learningGroupId=" + learningGroupId +
                "&campName=" + campName;
        url =  url + commonParams(url);
        return url;
    }
    public static String doGetCampInfo(Integer campId, String userId) {
        // Sends userId explicitly and also appends the token through commonParams.
        String url = BASE_URL + "campGroup/campInfo?campId=" + campId + "&userId=" + userId;
        url =  url + commonParams(url);
        return url;
    }

    public static String doSentResumeUrl() {
        // Ends with '/', so any suffix a caller adds goes directly after it.
        return BASE_URL+"/recruit/userResumeSent_V2/";
    }

    public static String doGetCompanyDetailUrl(Integer companyId) {
        // The company id is the final path segment.
        return BASE_URL + "/recruit/companyDetail/" + companyId;
    }



    public static String doGetJobDetailUrl(int jobCardId) {
        // The primitive int jobCardId cannot be null, so it always renders as a number.
        String url = BASE_URL + "recruit/jobDetail?jobCardId=" + jobCardId;
        url =  url + commonParams(url);
        return url;
    }

    public static String doGetUserResumeUrl(String userId) {
        // The last path segment is the stored token, read through a new UserBean when the method
        // runs.
        NeuEduApplication app = NeuEduApplication.getInstance();
        UserBean mUser = new UserBean(app);
        return BASE_URL + "recruit/userResumeDetail/" + mUser.getToken();

    }
    public static String doGetUserResumeUrlV2(String userId) {
        // Same as doGetUserResumeUrl, on the _V2 path.
        NeuEduApplication app = NeuEduApplication.getInstance();
        UserBean mUser = new UserBean(app);
        return BASE_URL + "recruit/userResumeDetail_V2/" + mUser.getToken();
    }
    public static String doResetUserResumeUrl(int resumeId) {
        // The resume id is a path segment.
        return BASE_URL + "recruit/resetResume/" + resumeId;
    }

    public static String getUploadResumePhotoUrl() {
        // Bare upload path plus the common query.
        String url = BASE_URL + "recruit/uploadPhoto";
        url =  url + commonParams(url);
        return url;
    }

    public static String doDeleteResumeItemUrl(int resumeId, int infoId) {
        // Two path segments in argument order. For example, resumeId 7 and infoId 3 give
        // "recruit/deleteResumeInfo/7/3".
        return BASE_URL + "recruit/deleteResumeInfo/" + resumeId + "/" + infoId ;
    }

    public static String doUpdateUserResumeUrl(String resumeId, String cityId, String provinceId,
                                               String birthday, String gender, String realName,
                                               String phone, String email, String experience,
                                               String workProvinceId, String workCityId,
                                               String postType, String salary, String typeId, String introduce) {
        // Query names do not all match the argument names: postType is sent as typeId, and typeId
        // is sent as interestedInCompany. experience is written before email.
        String url = BASE_URL + "recruit/updateResume?" +
                "resumeId=" + resumeId + "&cityId=" + cityId
                + "&provinceId=" + provinceId
                + "&birthday=" + birthday
                + "&gender=" + gender
                + "&realName=" + realName
                + "&phone=" + phone
                + "&experience=" + experience
                + "&email=" + email
                + "&workProvinceId=" + workProvinceId
                + "&workCityId=" + workCityId
                + "&typeId=" + postType
                + "&salary=" + salary
                + "&interestedInCompany=" + typeId
                + "&introduce=" + introduce;
        url =  url + commonParams(url);
        return url;
    }

    public static String getJobTypeList() {
        return BASE_URL + "recruit/jobTypes";
    }

    public static String doSaveResumeCertUrl(int resumeId, String certificateId, String certificateName) {
        // resumeId is a primitive int, and the two certificate strings follow it.
        String url = BASE_URL+"recruit/updateResumeCertificateHistory?resumeId=" + resumeId
                + "&certificateId=" + certificateId
                + "&certificateName=" + certificateName;
        url =  url + commonParams(url);
        return url;
    }

    public static String doSaveResumeEduUrl(int resumeId, String historyId, String startTime, String endTime,
                                            int academic, String schoolName, String specialityName) {
        // startTime is written last, after specialityName, even though it is the third argument.
        String url = BASE_URL+"recruit/updateResumeEducationHistory?resumeId=" + resumeId
                + "&historyId=" + historyId
                + "&endTime=" + endTime
                + "&academic=" + academic
                + "&schoolName=" + schoolName
                + "&specialityName=" + specialityName
                + "&startTime=" + startTime;
        url =  url + commonParams(url);
        return url;
    }

    public static String doSaveResumeWorkUrl(int resumeId, String historyId, String startTime, String endTime,
                                             String companyName, String socialScope, String typeId
                                             ) {
        String url = BASE_URL+"recruit/updateResumeWorkHistory";
        // The path has no '?', so the common suffix begins with '?'.
        url =  url + commonParams(url);
        return url;
    }

    public static String doWriteOffUrl(String userId) {
        // The user id is a path segment.
        return BASE_URL + "user/userWriteOff/" + userId;
    }

    public static String doGetAssessListUrl() {
        return BASE_URL + "assess/list_v2";
    }

    public static String doGetAssessDetailUrl(int typeId, String renarenTypeId) {
        // The int typeId comes first, then renarenTypeId, then the common suffix.
        String url = BASE_URL + "assess/detail_v2?typeId=" + typeId + "&renarenTypeId=" + renarenTypeId;
        url =  url + commonParams(url);
        return url;
    }

    public static String doGetMyAssessListUrl() {
        // Bare path with the common query, so the suffix starts with '?'.
        String url = BASE_URL + "assess/myList";
        url =  url + commonParams(url);
        return url;
    }

    public static String doGetAssessUrl(String realName, int groupId, String departmentId, String renarenTypeId, int typeId) {
        // Fields follow the argument order realName, groupId, departmentId, renarenTypeId, typeId
        // before the common suffix.
        String url = BASE_URL + "assess/h5url?realName=" + realName + "&groupId=" + groupId
                + "&departmentId=" + departmentId + "&renarenTypeId=" + renarenTypeId + "&typeId=" + typeId;
        url =  url + commonParams(url);
        return url;
    }

    public static String doGetAssessPayUrl(String realName, String renarenTypeId, int typeId) {
        // Sends realName, renarenTypeId and typeId, then the common suffix.
        String url = BASE_URL + "assess/h5url_pay?realName=" + realName  + "" +
                "&renarenTypeId=" + renarenTypeId  + "&typeId=" + typeId;
        url =  url + commonParams(url);
        return url;
    }


    public static String doGetCheckCodeUrl(String invitationCode, int typeId) {
        // Invitation code and type id are path segments, so the code is placed into the path as
        // given.
        return BASE_URL + "assess/checkInvitationCode/" + invitationCode + "/" + typeId;
    }

    public static String doGetCheckExamPaperCodeUrl(String code,String token) {
        // code and token go in the query; no common parameters are added.
        return BASE_URL + "questionPaper/redeemExamPaper?code=" + code+"&token="+token;
    }

    public static String doSendPhoneCodeUrl() {
        // Path only.
        return BASE_URL + "user/sendPhoneCode";
    }

    public static String doGetCourseAllTypeUrl() {
        return BASE_URL + "course/courseTypes";
    }

 public static String doGetRecuitProvinceUrl() {
        // Path only; the recruit city data comes from this endpoint.
        return BASE_URL + "recruit/cities";
    }

    public static String doGetUpdateUserResumeRecommondUrl(int resumeId) {
        // The resume id is a path segment.
        return BASE_URL + "recruit/userResumeRecommend/" + resumeId;
    }

    public static String doGetUserStudyDataUrl(String userId) {
        // The user id is a path segment.
        return BASE_URL + "course/userStudyData/" + userId;
    }

    public static String doGetDeleteUserStudyDataUrl(String courseId, int studyId) {
        // Path order is courseId, then studyId.
        return BASE_URL + "course/deleteUserStudyCourse/" + courseId + "/" + studyId;
    }

    public static String doGetUserShareImageUrl() {
        return BASE_URL + "course/userShareImage";
    }

    public static String doSaveUserCourseHistoryUrl(Integer userId, String courseId) {
        // The path order is courseId, then userId, the reverse of the arguments. For example, (42,
        // "9") gives ".../saveUserStudyCourse/9/42".
        return BASE_URL + "course/saveUserStudyCourse/" + courseId + "/" + userId;
    }

    public static String doGetCourseTestQuestionListUrl(int paperId, String token) {
        // The token is written first and paperId second.
        return BASE_URL + "course/startCourseTest?token=" + token + "&paperId=" + paperId;
    }


    public static String doGetCourseTestQuestionSaveAnserUrl(int questionNum, String userAnswer,int answerId) {
        // The path order is questionNum, answerId, userAnswer, so the answer text forms the last
        // path segment as given.
        return BASE_URL + "course/saveAnswer/" + questionNum + "/" + answerId + "/"+userAnswer;
    }

    public static String doGetUserInviteCodeUrl(String userId) {
        return BASE_URL + "user/getInviteCode/" + userId;
    }

    public static String doSaveUserInviteCodeUrl(String userId, String code) {
        // The user id and code form two path segments.
        return BASE_URL + "user/saveInviteCode/" + userId + "/" + code;
    }

    public static String doGetMyCampListUrl(String token, int type, int currentPage, int pageSize) {
        // The type argument is sent as campType.
        return BASE_URL + "camp/list?token=" + token + "&campType=" + type
         + "&currentPage=" + currentPage + "&pageSize=" + pageSize;
    }

    public static String doGetCampDetailUrl(int campId, String token) {
        return BASE_URL + "camp/campDetail?campId=" + campId + "&token=" + token;
    }

    public static String doGetCampCheckCodeUrl(String codeNo, String token, Integer campId) {
        // A null campId drops the campId parameter entirely instead of writing "campId=null". A
        // non-null value is appended after the token.
        if (campId == null) {
            return BASE_URL + "camp/checkCode?invitationCode=" + codeNo + "&token=" + token;

        } else {
            return BASE_URL + "camp/checkCode?invitationCode=" + codeNo + "&token=" + token + "&campId=" + campId;

        }
    }

    public static String getCampById(String campNo) {
        // The campNo string is sent as the campId parameter.
        return BASE_URL + "camp/getCampById?campId=" + campNo;
    }

    public static String doGetJoinCampUrlv2() {
        return BASE_URL + "camp/joinCamp_V2";
    }

    public static String doGetJoinCampUrl(String inputName, String codeNo, String token) {
        // inputName is sent as realName and codeNo as campId.
        return BASE_URL + "camp/joinCamp?realName=" + inputName + "&token=" + token + "&campId=" + codeNo;
    }

    public static String doGetMyCampDetailUrl(int programId, String token, String title, Integer typeId) {
        // programId is sent as campId and title as courseName. A null typeId appears as "null".
        return BASE_URL + "camp/myCampDetail?campId=" + programId + "&token=" + token+"&courseName="+title+"&typeId="+typeId;
    }

    public static String doGetCampCourseTypeUrl(int courseId, String token) {
        // The courseId argument is sent as campId.
        return BASE_URL + "camp/getCourseType?campId=" + courseId + "&token=" + token;
    }

    public static String updateUserRealNameByCamp(int courseId, String token, String realName) {
        // realName is written first, then token and campId.
        return BASE_URL + "camp/editRealName?realName=" + realName + "&token=" + token + "&campId=" + courseId;
    }

    public static String campQuiteUrl(String userId, int certCourseId) {

        // The userId argument is sent as the token parameter.
        return BASE_URL + "camp/quitCamp?campId=" + certCourseId +"&token="+userId;

    }

    public static String doGetMyCampRankingListUrl(int campId, String userId) {
        // Path order is campId, then userId.
        return BASE_URL + "camp/rankingList/" + campId + "/" + userId;
    }

    public static String doGetUserLoginLogUrl(String userId, Integer pageType) {
        // userId is sent as token and pageType as loginType; deviceType is fixed at 1.
        return BASE_URL + "home/loginLog?token=" + userId + "&loginType=" + pageType+"&deviceType=1";
    }

    public static String doGetCertCourseListUrl(
            String status, int page, Integer currentPage, Integer pageSize,
             int courseType, String courseTitle) {
        // The arguments are renamed in the query: status becomes token, page becomes tab,
        // courseType becomes typeId and courseTitle becomes certCourseName.
        return BASE_URL + "cert/list?token=" + status
                + "&tab=" + page + "&currentPage=" + currentPage
                + "&pageSize=" + pageSize
                + "&typeId=" + courseType
                + "&certCourseName=" + courseTitle;
    }

    public static String updateUserRealNameByCertCourse(int certCourseId, String userId, String name) {
        // The userId argument is sent as token.
        return BASE_URL + "cert/editRealName?token=" + userId + "&certCourseId=" + certCourseId + "&realName=" + name;
    }

    public static String doGetCertCourseTypeUrl() {
        return BASE_URL + "cert/courseTypes";
    }

    public static String doGetCertCourseDetailUrl(int courseId, String status) {
        // The status argument is sent as token.
        return BASE_URL + "cert/courseDetail?token=" + status + "&certCourseId=" + courseId;
    }

    public static String doGetHomeCertCourseUrl() {
        return BASE_URL + "cert/homeList";
    }

    public static String doGetHomeFreeCourse() {
        return BASE_URL + "/home/homeFreeCourse";
    }

    public static String doGetSpecialCourse() {
        return BASE_URL + "/course/specialCourse";
    }

    public static String doCreateOrderUrl(String token, Integer courseId, Integer orderType, int payWay) {
        // Four-argument form. The second overload writes the same query and adds couponId at the
        // end.
        return BASE_URL + "order/coursePurchase/createOrder?token=" + token + "&courseId=" + courseId
                +"&courseType=" + orderType +  "&payWay=" + payWay;
    }

    public static String doCreateOrderUrl(String token, Integer courseId, Integer orderType, int payWay,int couponId) {
        return BASE_URL + "order/coursePurchase/createOrder?token=" + token + "&courseId=" + courseId
                +"&courseType=" + orderType +  "&payWay=" + payWay+"&couponId="+couponId;
    }

    public static String doCreatePurchaseOrderUrl(String token, Integer courseId, Integer orderType,  int payWay,int paperId) {
        // The order is identified by paperId rather than courseId, with no couponId. The overload
        // below adds couponId before paperId.
        return BASE_URL + "order/coursePurchase/createOrder?token=" + token
                +"&courseType=" + orderType +  "&payWay=" + payWay
                +"&paperId=" + paperId;
    }


    public static String doCreatePurchaseOrderUrl(String token,  Integer courseId, Integer orderType,int payWay, int couponId,int paperId ) {
        return BASE_URL + "order/coursePurchase/createOrder?token=" + token
                +"&courseType=" + orderType +  "&payWay=" + payWay
                + "&couponId="+couponId
                + "&paperId="+paperId;
    }



    public static String doCreateAssessOrderUrl(String token, Integer courseId, Integer orderType,  int payWay, String renarenTypeId) {
        // courseId is sent as typeId, followed by renarenTypeId. The next overload inserts
        // couponId before renarenTypeId.
        return BASE_URL + "order/coursePurchase/createOrder?token=" + token + "&typeId=" + courseId
                +"&courseType=" + orderType +  "&payWay=" + payWay+"&renarenTypeId=" + renarenTypeId;
    }

    public static String doCreateAssessOrderUrl(String token, Integer courseId, Integer orderType,  int payWay,int couponId, String renarenTypeId) {
        return BASE_URL + "order/coursePurchase/createOrder?token=" + token + "&typeId=" + courseId
                +"&courseType=" + orderType +  "&payWay=" + payWay+"&couponId="+couponId+"&renarenTypeId=" + renarenTypeId;
    }


    public static String doCreateCoursePurchaseUrl(String token, Integer courseId, Integer orderType,  int payWay,int couponId, String renarenTypeId) {
        // Produces the same query as the six-argument doCreateAssessOrderUrl for the same
        // arguments.
        return BASE_URL + "order/coursePurchase/createOrder?token=" + token + "&typeId=" + courseId
                +"&courseType=" + orderType +  "&payWay=" + payWay+"&couponId="+couponId+"&renarenTypeId=" + renarenTypeId;
    }

    public static String generateWeiXinParam(String token, String payMoney, String courseTitle) {
        // The token argument fills orderNo, and payWay is fixed at 1. The payMoney and courseTitle
        // strings follow as given.
        return BASE_URL + "wxApi/weixinPrePay?payWay=1&orderNo=" + token +
                        "&payMoney=" + payMoney + "&courseName="+courseTitle;
    }

    public static String doGetMyCertCourseDetailUrl(int courseId, String status) {
        // The status argument is sent as token.
        return BASE_URL + "cert/myCourseDetail?certCourseId=" + courseId + "&token=" + status;
    }

    public static String doGetCertCourseRankingListUrl(int certCourseId, String token, int type) {
        // Three path segments: certCourseId, token, type.
        return BASE_URL + "cert/rankingList/" + certCourseId + "/" + token +"/"+type;
    }

    public static String doGetOrderListUrl(String token, Integer currentPage, Integer pageSize, int orderStatus) {
        // An orderStatus of 0 yields an empty value ("&orderStatus="). Any other value is written
        // as a number, e.g. 2 gives "&orderStatus=2".
        return BASE_URL + "order/coursePurchase/list?token=" + token
                + "&currentPage=" + currentPage + "&pageSize=" + pageSize+"&orderStatus="+(orderStatus == 0? "":orderStatus);
    }

    public static String doGetOrderDetailUrl(int status) {
        // The status argument is used as the order id path segment.
        return BASE_URL + "order/coursePurchase/detail/" + status;
    }

    public static String doDeleteOrderUrl(int status) {
        return BASE_URL + "order/coursePurchase/removeOrder/" + status;
    }

    public static String doCancelOrderUrl(int id) {
        // Unlike the detail and remove addresses, the id goes in the query as orderId.
        return BASE_URL + "order/coursePurchase/cancelOrder?orderId=" + id;
    }

    public static String doSaveUserCourseHistoryUrl2(Integer userId, String courseId, int courseType) {
        // The _v2 path adds courseType as a third segment after courseId and userId.
        return BASE_URL + "course/saveUserStudyCourse_v2/" + courseId + "/" + userId +"/"+courseType;
    }

    public static String doGetUserCoinBalanceUrl(String token) {
        return BASE_URL + "user/coinBalance?token=" + token;
    }

    public static String doPayWithCoinUrl(String token, Integer status) {
        // The status argument is sent as orderId.
        return BASE_URL + "order/coursePurchase/coinPay?token=" + token+"&orderId="+status;
    }

    public static String updateCouponStatus(String token, Integer couponId) {
        return BASE_URL + "couponUser/updateCouponStatus?token=" + token+"&couponId=" + couponId;
    }

    public static String doGetCoupon(String token, String reason) {
        // The reason argument is sent as redemptionCode.
        return BASE_URL + "couponUser/redeemCoupon?token=" + token+"&redemptionCode="+reason;
    }

    public static String doGetCouponList(String token) {
        return BASE_URL + "couponUser/coupons?token=" + token;
    }

    public static String doGetUserRechargeLogUrl(String token, int currentPage, int pageSize) {
        return BASE_URL + "user/rechargeLog?token=" + token+"&currentPage="+currentPage+"&pageSize="+pageSize;
    }

    public static String doGetExamineBankQuestionCount(String token) {
        return BASE_URL + "questionUserAnswer/userDoQuestions?token=" + token;
    }

    public static String doGetgetExercises(String token,  int tabType, int typeId,String paperName) {
        // tabType is sent as allFlag, and paperName comes last.
        return BASE_URL + "questionPaper/getExercises?token=" + token+"&allFlag="+tabType+"&typeId="+typeId+"&paperName="+paperName;
    }

    public static String doGetExamineTestQuestionListUrl(int id, String token,int questionUserPaperId) {
        // A questionUserPaperId of 0 leaves out questionBankUserPaperId. Otherwise it is appended.
        // For example, (5, "T", 0) gives "?token=T&paperId=5", while (5, "T", 8) adds
        // "&questionBankUserPaperId=8".
        return questionUserPaperId == 0?
                BASE_URL + "questionUserAnswer/startExerciseAnswerQuestion?token=" + token + "&paperId=" + id:BASE_URL + "questionUserAnswer/startExerciseAnswerQuestion?token=" + token
                        + "&paperId=" + id+"&questionBankUserPaperId="+questionUserPaperId;
    }

    public static String doGetExaminestartAnswerQuestionListUrl(int id, String token,int questionUserPaperId,String certId,String campId) {
        // When questionUserPaperId is 0, only token and paperId are sent; certCourseId and campId
        // are added only in the nonzero branch.
        return questionUserPaperId == 0?
                BASE_URL + "questionUserAnswer/startAnswerQuestion?token=" + token + "&paperId=" + id:BASE_URL + "questionUserAnswer/startAnswerQuestion?token=" + token
                        + "&paperId=" + id+"&questionBankUserPaperId="+questionUserPaperId+"&certCourseId=" + certId+"&campId=" + campId;
    }

    public static String doGetExaminestartAnswercertCourseldNoUrl(int id, String token,int questionUserPaperId,String campId) {
        // campId is included in both branches, and questionBankUserPaperId only when
        // questionUserPaperId is not 0.
        return questionUserPaperId == 0?
                BASE_URL + "questionUserAnswer/startAnswerQuestion?token=" + token + "&paperId=" + id+"&campId="+campId:BASE_URL + "questionUserAnswer/startAnswerQuestion?token=" + token
                        + "&paperId=" + id+"&questionBankUserPaperId="+questionUserPaperId+"&campId=" + campId;
    }

    public static String doGetExaminestartAnswercampldUrl(int id, String token,int questionUserPaperId,String certId) {
        // certCourseId is included in both branches, and questionBankUserPaperId only when
        // questionUserPaperId is not 0.
        return questionUserPaperId == 0?
                BASE_URL + "questionUserAnswer/startAnswerQuestion?token=" + token + "&paperId=" + id+"&certCourseId="+certId:BASE_URL + "questionUserAnswer/startAnswerQuestion?token=" + token
                        + "&paperId=" + id+"&questionBankUserPaperId="+questionUserPaperId+"&certCourseId=" + certId;
    }

    public static String doGetExaminationTestQuestionSaveAnserUrl(int questionId, String userAnswer,int questionUserPaperId) {
        // Path order is questionId, questionUserPaperId, then userAnswer as the last segment.
        return BASE_URL + "questionUserAnswer/saveQuestionUserAnswer/" + questionId + "/" + questionUserPaperId +"/"+userAnswer;
    }

    public static String doGetExaminationExerciseHandoverUrl(int index, String token,int questionUserPaperId) {
        // Follows the same zero rule as doGetExamineTestQuestionListUrl: 0 omits
        // questionBankUserPaperId.
        return questionUserPaperId == 0?
                BASE_URL + "questionUserPaper/exerciseHandover?token=" + token + "&paperId=" + index:BASE_URL + "questionUserPaper/exerciseHandover?token=" + token
                        + "&paperId=" + index+"&questionBankUserPaperId="+questionUserPaperId;
    }

    public static String doGetExaminationExamHandoverUrl(int index, String token,int questionUserPaperId) {
        // Unlike the exercise handover address, questionBankUserPaperId is always written, even
        // when it is 0.
        return BASE_URL + "questionUserPaper/examHandover?token=" + token + "&paperId=" + index+"&questionBankUserPaperId="+questionUserPaperId;

    }

    public static String doGetgetGeneralExams(String token) {
        return BASE_URL + "questionPaper/getGeneralExams?token=" + token;

    }

    public static String getTestQuestionByPaperId(String token, int paperId) {
        return BASE_URL + "question/getTestQuestionByPaperId?token=" + token+"&paperId="+paperId;
    }

    public static String doGetExamineviewResultUrl(int id, String token, int questionUserPaperId) {
        // A questionUserPaperId of 0 omits questionBankUserPaperId; any other value is appended
        // after paperId.
        return questionUserPaperId == 0 ?
                        BASE_URL + "questionUserAnswer/viewResult?token=" + token + "&paperId=" + id:
                BASE_URL + "questionUserAnswer/viewResult?token=" + token + "&paperId=" + id+"&questionBankUserPaperId="+questionUserPaperId;
    }

    public static String doGetExamineWrongQuestion(int id, String token) {
        return BASE_URL + "questionUserAnswer/wrongQuestionList?token=" + token + "&paperId=" + id;
    }

    public static String doGetCertQuestionUrl(String token, Integer currentPage, Integer pageSize, int tabType) {
        // A tabType of 0 leaves out certTypeId; any other value is sent as certTypeId after the
        // paging fields.
        return tabType == 0?
        BASE_URL + "questionPaperType/getCertQuestions?token=" + token + "&currentPage=" + currentPage + "&pageSize=" + pageSize:
                BASE_URL + "questionPaperType/getCertQuestions?token=" + token + "&currentPage=" + currentPage + "&pageSize=" + pageSize+"&certTypeId="+tabType;

    }

    public static String getGetCertQuestDetail(String token, int certCourseId) {
        // certCourseId follows the token.
        return BASE_URL + "questionPaper/getCertPapers?token=" + token+"&certCourseId="+certCourseId;
    }

    public static String doGetgetLearnQuestionsUrl(int currentPage,int pageSize, String token) {
        // Paging values come before the token here, unlike most token-first addresses.
        return BASE_URL + "questionPaperType/getLearnQuestions?currentPage=" + currentPage +
                "&pageSize=" + pageSize + "&token=" + token;




    }

    public static String doGetCampPapersUrl(int type, String token) {
        // The type argument is sent as campId.
        return BASE_URL + "questionPaper/getCampPapers?campId=" + type + "&token=" + token;
    }

    public static String doGetLeaderBoardUrl(int id, int campCategoryId, String token) {
        // campCategoryId is sent as campId and id as paperId, with token between them.
        return BASE_URL + "questionUserPaper/leaderBoard?campId=" + campCategoryId + "&token=" + token+"&paperId="+id;
    }

    public static String doGetgetRecordUrl(String token) {
        return BASE_URL + "questionUserPaper/examRecords?token=" + token;
    }

    public static String doGetlastExercise(String token) {
        return BASE_URL + "questionPaper/lastExercise?token=" +  token;
    }

    public static String doGetExerciseTypeList() {
        return BASE_URL + "questionPaperType/getExerciseTypeList";
    }

    public static String docertTypeListUrl() {
        return  BASE_URL + "questionPaperType/certTypeList";
    }

    public static String doGetExamFlagUrl(int index, String campId,String certCourseId) {
        // The index argument is sent as typeFlag, followed by campId and certCourseId.
        return BASE_URL + "questionPaper/ExamFlag?typeFlag=" + index+"&campId="+campId+"&certCourseId="+certCourseId;
    }

    public static String recruitjobList(String schoolCompanyId) {
        // The schoolCompanyId argument is sent as typeFlag.
        return BASE_URL + "/recruit/jobList?typeFlag=" + schoolCompanyId;
    }

    public static String attachmentUrl() {
        // Upload path only; the data is supplied by the caller.
        return BASE_URL+"recruit/upload/attachment";
    }
    public static String deleteattachment() {
        return BASE_URL+"/recruit/delete/attachment";
    }

    public static String userDelivery() {
        // The token is read inline through a new UserBean, with no version or channel fields.
        NeuEduApplication app = NeuEduApplication.getInstance();
        UserBean mUser = new UserBean(app);
        return BASE_URL+"/recruit/userDelivery?token="+mUser.getToken();
    }

    public static String schoolCompanyList() {
        // Path only; the following notice and company paths share this form.
        return BASE_URL+"/recruitSchoolCompany/schoolCompanyList";
    }

    public static String schoolCompanyInfo() {
        return BASE_URL+"/recruitSchoolCompany/schoolCompanyInfo";
    }

    public static String schoolCompanyInList() {
        return BASE_URL+"/recruitSchoolCompany/schoolCompanyInList";
    }

    public static String homeNotice() {
        return BASE_URL+"/notice/homeNotice";
    }

    public static String noticeList() {
        return BASE_URL+"/notice/noticeList";
    }

    public static String searchNotice() {
        return BASE_URL+"/notice/searchNotice";
    }

    public static String noticeDetail() {
        return BASE_URL+"/notice/noticeDetail";
    }

    public static String noticeCityList() {
        return BASE_URL+"/notice/noticeCityList";
    }

    public static String mqCompanyList(Integer currentPage, Integer pageSize) {
        // currentPage is unboxed with intValue(), so a null currentPage throws
        // NullPointerException. A null pageSize is concatenated and appears as "null".
        return BASE_URL+"/recruitCompany/mqCompanyList?currentPage="+currentPage.intValue()+"&pageSize="+pageSize;
    }

    public static String confirmdwmc() {
        return BASE_URL+"/graduate/confirmdwmc";
    }

    public static String dwConfirm() {
        // Path only, joined directly after BASE_URL's trailing slash.
        return BASE_URL+"graduate/dwConfirm";
    }

    public static String getCommon() {
        return BASE_URL+"common/getCommon";
    }


    public static String redeemVip(String token, String redemptionCode) {
        // The redemption code is sent as exchangeCode and written before the token.
        return BASE_URL+"user/redeemVip?exchangeCode="+redemptionCode+"&token="+token;
    }

    public static String getVipCode(String token) {
        // The token is the only query value.
        return BASE_URL+"user/getVipCode?token="+token;
    }

    public static String getAppUserInfo(String token) {
        // The token is the only query value.
        return BASE_URL+"user/getAppUserInfo?token="+token;
    }

    public static String getUserIdentityList() {
        // Path only; the identity and interest paths below take their data from the caller.
        return BASE_URL+"userIdentity/getUserIdentityList";
    }

    public static String bindInterest() {
        return BASE_URL+"userInterest/bindInterest";
    }

    public static String getUserIdentityInfo() {
        return BASE_URL+"userInterest/getUserIdentityInfo";
    }

    public static String editInterest() {
        return BASE_URL+"userInterest/editInterest";
    }

    public static String getHomeCertList() {
        // Path only, like the other cert list paths that follow.
        return BASE_URL+"cert/getHomeCertList";
    }

    public static String searchCourse() {
        return BASE_URL+"course/searchCourse";
    }

    public static String getAllSearchList() {
        return BASE_URL+"cert/getAllSearchList";
    }

    public static String getNewCertCourseList() {
        return BASE_URL+"cert/getNewCertCourseList";
    }

    public static String getPopularAdmissionsList() {
        return BASE_URL+"cert/getPopularAdmissionsList";
    }

    public static String getTopCertCourseList() {
        return BASE_URL+"cert/getTopCertCourseList";
    }

    public static String getAllCertCourseTypeList() {
        return BASE_URL+"cert/getAllCertCourseTypeList";
    }

    public static String banner() {
        // Same path as doGetHomeBannerUrl but without its query.
        return BASE_URL+"home/banner";
    }

    public static String getAppCertTypeList() {
        return BASE_URL+"cert/getAppCertTypeList";
    }

    public static String getRelatedCertList() {
        return BASE_URL+"cert/getRelatedCertList";
    }

    public static String getOtherRecommendList() {
        return BASE_URL+"cert/getOtherRecommendList";
    }

    public static String campSign(int campId, String token) {
        // campId is an int, and the token follows it.
        return BASE_URL+"camp/campSign?campId="+campId+"&token="+token;
    }

    public static String saveCourseStudy() {
        return BASE_URL+"course/saveCourseStudy";
    }


    public static String getResume() {
        // A fixed address independent of every base field, returned unchanged on each call.
        return "https://act.eduapp.example/#/";
    }
}
