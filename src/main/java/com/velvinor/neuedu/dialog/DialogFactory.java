/*
 * Static helpers that build and show MaterialDialog popups for many screens. The confirm and
 * notice dialogs all go through showMsgDialog, which fills one shared layout and dismisses before
 * running the chosen callback. The public variants differ only in texts and in which listener
 * method each button calls. The pickers funnel into showSingleChoiceDialog, and the image popups
 * share one layout, with the ad click handed to openBanner. The two camp requests send the current
 * user's token, report on the views passed in, and re-enable the submit button on every failure
 * path.
 */
package com.velvinor.neuedu.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.WebViewActivity;
import com.velvinor.neuedu.activities.assess.AssessDetailNewActivity;
import com.velvinor.neuedu.activities.camp.CampHomeActivity;
import com.velvinor.neuedu.activities.certcourse.PublicCertCourseDetailActivity;
import com.velvinor.neuedu.activities.certcourse.newcertcourse.CertificationCourseSquareActivity;
import com.velvinor.neuedu.activities.certcourse.newcertcourse.SpecialTechnicalCertificationActivity;
import com.velvinor.neuedu.activities.home.LectureDetailActivity;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.activities.recruit.JobDetailActivity;
import com.velvinor.neuedu.activities.recruit.JobListActivity;
import com.velvinor.neuedu.anim.ShakeAnim;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.CampCheckCodeResponse;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.entity.response.HomeBannerResponse;
import com.velvinor.neuedu.listener.CampCheckCodeRespListener;
import com.velvinor.neuedu.listener.CampComfirmListener;
import com.velvinor.neuedu.listener.CampEditRealNameComfirmListener;
import com.velvinor.neuedu.listener.ComfirmListener;
import com.velvinor.neuedu.listener.CommonRespListener;
import com.velvinor.neuedu.utils.CommonNetUtils;
import com.velvinor.neuedu.utils.AppInfoManager;
import com.velvinor.neuedu.utils.AppUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 通用弹窗：确认框、提示框、学习营邀请码校验与加入、单选列表、广告图、分享等
 */
public class DialogFactory {

    /**
     * 自定义布局弹窗，窗口背景透明，由布局自己画背景
     */
    private static MaterialDialog showCustomDialog(Context context, int layoutRes) {
        // Builds and shows in one step, so callers look up views through getCustomView() on a
        // dialog already on screen. The layout is not wrapped in a scroll view.
        return new MaterialDialog.Builder(context)
                .customView(layoutRes, false)
                .backgroundColor(Color.parseColor("#00000001"))
                .show();
    }

    /**
     * 标题 + 内容 + 左右两个按钮的弹窗。leftText 为 null 时只显示右边按钮；点任一按钮先关闭弹窗再执行对应操作
     */
    private static MaterialDialog showMsgDialog(Context context, String title, String msg,
                                                String leftText, Runnable onLeft,
                                                String rightText, Runnable onRight) {
        final MaterialDialog dialog = showCustomDialog(context, R.layout.dialog_factory_confirm);
        // Outside taps do not close it, so the buttons are the way out.
        dialog.setCanceledOnTouchOutside(false);
        View view = dialog.getCustomView();
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnSubmit = view.findViewById(R.id.btn_submit);
        // A null or empty title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        tvMsg.setText(msg);
        // Only null hides the left button. An empty string still shows a blank button, and onLeft
        // is ignored when the button is hidden.
        if (leftText == null) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setText(leftText);
            btnCancel.setOnClickListener(v -> {
                // Dismisses before the callback, so any dialog or page the callback opens appears
                // with this one already closed.
                dialog.dismiss();
                if (onLeft != null) onLeft.run();
            });
        }
        btnSubmit.setText(rightText);
        btnSubmit.setOnClickListener(v -> {
            dialog.dismiss();
            if (onRight != null) onRight.run();
        });
        return dialog;
    }

    /**
     * 确认框：取消 / 确定
     */
    public static void showConfirmDialog(Context context, String title, String msg, ComfirmListener listener) {
        // listener must be non-null here, because the method references bind it immediately and
        // fail at once on null.
        showMsgDialog(context, title, msg, "取消", listener::onCancel, "确定", listener::onSubmit);
    }

    /**
     * 简历未保存提示：左按钮 buttonTexts[0]（直接返回）回调 onCancel，右按钮 buttonTexts[1]（保存并返回）回调 onSubmit
     */
    public static void showResumeConfirmDialog(Context context, String title, String msg, String[] buttonTexts, ComfirmListener listener) {
        // buttonTexts needs at least two entries: index 0 labels the left button and index 1 the
        // right.
        showMsgDialog(context, title, msg, buttonTexts[0], listener::onCancel, buttonTexts[1], listener::onSubmit);
    }

    /**
     * 简历信息不完整：取消 / btnText（去完善，回调 onSubmit）
     */
    public static void showCheckResumeMsgDialog(Context context, String title, String msg, String btnText, ComfirmListener listener) {
        showMsgDialog(context, title, msg, "取消", listener::onCancel, btnText, listener::onSubmit);
    }

    /**
     * 订单删除/取消确认：左按钮 buttonTexts[0]（确认删除、确认取消）回调 onSubmit，右按钮 buttonTexts[1]（我再想想）回调 onCancel
     */
    public static void showOrderConfirmDialog(Context context, String title, String msg, String[] buttonTexts, ComfirmListener listener) {
        // The mapping is swapped compared with the other confirm dialogs, so the left, destructive
        // button is the one that calls onSubmit.
        showMsgDialog(context, title, msg, buttonTexts[0], listener::onSubmit, buttonTexts[1], listener::onCancel);
    }

    /**
     * 只有一个“我知道了”按钮的提示框，listener 可为 null
     */
    public static void showCommonMsgDialog(Context context, String title, String msg, ComfirmListener listener) {
        // Wrapped in a lambda rather than a method reference so that a null listener is allowed.
        showMsgDialog(context, title, msg, null, null, "我知道了", () -> {
            if (listener != null) listener.onSubmit();
        });
    }

    /**
     * 申请权限前的说明：取消 / 去授权（回调 onSubmit 后由调用方申请权限）
     */
    public static void showCommonRequestPermissionDialog(Context context, String title, String msg, ComfirmListener listener) {
        showMsgDialog(context, title, msg, "取消", listener::onCancel, "去授权", listener::onSubmit);
    }

    /**
     * 退出学习营确认
     */
    public static void showQuiteCampConfirmDialog(Context context, ComfirmListener listener) {
        showMsgDialog(context, "退出学习营", "退出后将不能继续学习该学习营的课程，确认退出吗？",
                "取消", listener::onCancel, "确认退出", listener::onSubmit);
    }

    /**
     * 认证课开课提示：开始学习回调 onSubmit("")，稍后再说回调 onCancel
     */
    public static void showCertCourseStartDialog(Context context, int certCourseId, CampComfirmListener listener) {
        // onSubmit always receives an empty string. There is no name or code to pass back from
        // this dialog.
        showMsgDialog(context, "开课提醒", "认证课已开通，现在开始学习吗？",
                "稍后再说", listener::onCancel, "开始学习", () -> listener.onSubmit(""));
    }

    /**
     * 未登录或未实名认证时的提示
     */
    public static void showUserAuthDialog(Context context) {
        // With no callbacks, the single button only closes the dialog.
        showMsgDialog(context, "提示", "登录并完成实名认证后才能分享", null, null, "我知道了", null);
    }

    /**
     * 版本与设备信息（长按“我的”页的版本号）
     */
    public static void showVersionDialog(Context context) {
        // Each item takes one line, joined with newlines, in the order of the AppInfoManager
        // calls.
        String msg = "版本号：" + AppInfoManager.getAppVersion()
                + "\n手机型号：" + AppInfoManager.getPhoneName()
                + "\n系统版本：" + AppInfoManager.getPhoneSystem()
                + "\n屏幕大小：" + AppInfoManager.getScreenSize()
                + "\n网络类型：" + AppInfoManager.getNetworkType()
                + "\n运营商：" + AppInfoManager.getNetworkModel()
                + "\nIP地址：" + AppInfoManager.getIPAddress()
                + "\nMAC地址：" + AppInfoManager.getMacAddress();
        showMsgDialog(context, "版本信息", msg, null, null, "确定", null);
    }

    /**
     * 修改学习营/认证课中的真实姓名，oldName 非空时预先填入；姓名去掉空格后为空时不能提交
     */
    public static void showCampEditRealNameDialog(Context context, String oldName, CampEditRealNameComfirmListener listener) {
        final MaterialDialog dialog = showCustomDialog(context, R.layout.dialog_factory_edit_name);
        dialog.setCanceledOnTouchOutside(false);
        View view = dialog.getCustomView();
        EditText etRealName = view.findViewById(R.id.et_real_name);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnSubmit = view.findViewById(R.id.btn_submit);
        // Starts disabled and is enabled only while the field holds something other than
        // whitespace.
        btnSubmit.setEnabled(false);
        etRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming keeps input of only spaces, such as "   ", at length 0, so the button
                // stays disabled.
                btnSubmit.setEnabled(s.toString().trim().length() != 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The text is set after the watcher is added, so a prefilled name fires onTextChanged and
        // enables the button right away.
        if (!TextUtils.isEmpty(oldName)) {
            etRealName.setText(oldName);
            // Places the cursor after the prefilled name.
            etRealName.setSelection(oldName.length());
        }
        btnSubmit.setOnClickListener(v -> {
            dialog.dismiss();
            // The listener receives the trimmed name, which the watcher guarantees is non-empty.
            listener.onSubmit(etRealName.getText().toString().trim());
        });
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCancel();
        });
    }

    /**
     * 校验学习营邀请码。成功（code 200）回调 onResp(学习营 id, 姓名, 认证方式)；
     * 失败时在 tvCodeError 显示原因、输入框抖动，并恢复提交按钮（调用方在请求前禁用了它）
     */
    public static void httpCampCheckCode(Context context, Button submitBtn, String code, Integer campId,
                                         TextView tvCodeError, EditText etCode,
                                         CampCheckCodeRespListener listener) {
        // The request carries the logged-in user's token together with the code and the camp id.
        String url = Urls.doGetCampCheckCodeUrl(code, NeuEduApplication.getUser_2().getToken(), campId);
        // Tagging with the context lets callers cancel this request by that tag.
        OkHttpUtils.get().tag(context).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                tvCodeError.setText("网络错误");
                tvCodeError.setVisibility(View.VISIBLE);
                // On a transport failure the code field shakes and the listener also gets the
                // exception.
                ShakeAnim.viewShake(context, etCode, null);
                submitBtn.setEnabled(true);
                listener.onError(e);
            }

            @Override
            public void onResponse(String response, int id) {
                // parseJson yields null when the body cannot be parsed, and that case is shown as
                // a network error below.
                CampCheckCodeResponse res = parseJson(response, CampCheckCodeResponse.class);
                // Success needs all three conditions: a parsed body, code 200 and non-null data.
                // Anything else is shown as a rejection.
                if (res != null && res.getCode() == 200 && res.getData() != null) {
                    tvCodeError.setVisibility(View.GONE);
                    CampCheckCodeResponse.DataBean data = res.getData();
                    listener.onResp(data.getCampId(), data.getRealName(), data.getAuthentication());
                } else {
                    // In this branch the listener is not called; only transport errors reach
                    // listener.onError.
                    tvCodeError.setText(res == null ? "网络错误" : res.getMsg());
                    tvCodeError.setVisibility(View.VISIBLE);
                    // Only a server rejection switches the field to the error background; the
                    // network-error path leaves the background unchanged.
                    etCode.setBackground(context.getResources().getDrawable(R.drawable.bg_edit_text_wrong));
                    ShakeAnim.viewShake(context, etCode, null);
                    submitBtn.setEnabled(true);
                }
            }
        });
    }

    /**
     * 只填姓名加入学习营（认证方式 0）。成功（code 200）回调 onResp(原始返回)；
     * 失败时在 tvCodeError 显示原因并恢复提交按钮
     */
    public static void httpCampJoin(Context context, TextView tvCodeError, String realName, String campId,
                                    Button submitBtn, CommonRespListener listener) {
        String url = Urls.doGetJoinCampUrl(realName, campId, NeuEduApplication.getUser_2().getToken());
        OkHttpUtils.get().tag(context).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                tvCodeError.setText("网络错误");
                tvCodeError.setVisibility(View.VISIBLE);
                submitBtn.setEnabled(true);
                listener.onError(e);
            }

            @Override
            public void onResponse(String response, int id) {
                CommonResponse res = parseJson(response, CommonResponse.class);
                // Unlike the code check, only the code is tested here, and the data field is not
                // required.
                if (res != null && res.getCode() == 200) {
                    tvCodeError.setVisibility(View.GONE);
                    // Passes the raw body on so the caller can parse whatever it needs.
                    listener.onResp(response);
                } else {
                    tvCodeError.setText(res == null ? "网络错误" : res.getMsg());
                    tvCodeError.setVisibility(View.VISIBLE);
                    submitBtn.setEnabled(true);
                }
            }
        });
    }

    /**
     * 单选列表，current 与某一项相同时该项预先选中
     */
    private static void showSingleChoiceDialog(Context context, String title, String[] items, String current,
                                               MaterialDialog.ListCallbackSingleChoice callback) {
        // -1 tells MaterialDialog to start with no item selected.
        int selectedIndex = -1;
        for (int i = 0; i < items.length; i++) {
            // Exact string match, where the first match wins and a null current matches nothing.
            if (items[i].equals(current)) {
                selectedIndex = i;
                break;
            }
        }
        new MaterialDialog.Builder(context)
                .title(title)
                .items(items)
                .itemsCallbackSingleChoice(selectedIndex, callback)
                .show();
    }

    /**
     * 学历（个人资料、职位投递），下标即学历 id，与 R.array.education_array 一致
     */
    public static void showEducationDialog(Context context, String current, MaterialDialog.ListCallbackSingleChoice callback) {
        // The callback receives the chosen index, which callers map to their own ids.
        showSingleChoiceDialog(context, "选择学历", context.getResources().getStringArray(R.array.education_array), current, callback);
    }

    /**
     * 简历教育经历的学历，下标即学历编码，与 R.array.recruit_education_array 一致
     */
    public static void showRecruitEducationDialog(Context context, String current, MaterialDialog.ListCallbackSingleChoice callback) {
        showSingleChoiceDialog(context, "选择学历", context.getResources().getStringArray(R.array.recruit_education_array), current, callback);
    }

    /**
     * 工作经验，下标即经验编码，与 R.array.experience_array 一致
     */
    public static void showExperienceDialog(Context context, String current, MaterialDialog.ListCallbackSingleChoice callback) {
        showSingleChoiceDialog(context, "选择工作经验", context.getResources().getStringArray(R.array.experience_array), current, callback);
    }

    /**
     * 期望薪资，下标即薪资编码（0 面议 … 6 50k以上），与 R.array.salary_array 一致
     */
    public static void showSalaryDialog(Context context, String current, MaterialDialog.ListCallbackSingleChoice callback) {
        showSingleChoiceDialog(context, "选择期望薪资", context.getResources().getStringArray(R.array.salary_array), current, callback);
    }

    /**
     * 星座，下标即星座编码，与 R.array.star_array 一致
     */
    public static void showStarDialog(Context context, String current, MaterialDialog.ListCallbackSingleChoice callback) {
        showSingleChoiceDialog(context, "选择星座", context.getResources().getStringArray(R.array.star_array), current, callback);
    }

    /**
     * 入学年份，选项为 R.array.edu_year_array 中的年份
     */
    public static void showInSchoolYearDialog(Context context, String current, MaterialDialog.ListCallbackSingleChoice callback) {
        showSingleChoiceDialog(context, "选择入学年份", context.getResources().getStringArray(R.array.edu_year_array), current, callback);
    }

    /**
     * 身份：下标 0 职场人士（身份 1），下标 1 在校学生（身份 2）
     */
    public static void showIdentityDialog(Context context, String current, MaterialDialog.ListCallbackSingleChoice callback) {
        showSingleChoiceDialog(context, "选择身份", new String[]{"职场人士", "在校学生"}, current, callback);
    }

    /**
     * 性别。useSexArray 为 true 时选项为 R.array.sex_array（下标即个人资料里的性别编码）；
     * 为 false 时只有“男”“女”两项（简历里的性别为下标 + 1）
     */
    public static void showSexDialog(Context context, boolean useSexArray, String current, MaterialDialog.ListCallbackSingleChoice callback) {
        // The two sources give different indexes for the same label, so callers must know which
        // mode they asked for.
        String[] items = useSexArray ? context.getResources().getStringArray(R.array.sex_array) : new String[]{"男", "女"};
        showSingleChoiceDialog(context, "选择性别", items, current, callback);
    }

    /**
     * 首页、招聘页的弹窗广告：点图片按广告类型跳转（同轮播图），点关闭按钮关闭
     */
    public static void showAdvDialog(Context context, HomeBannerResponse.DataBean dataBean) {
        final MaterialDialog dialog = showCustomDialog(context, R.layout.dialog_factory_image);
        dialog.setCanceledOnTouchOutside(false);
        View view = dialog.getCustomView();
        ImageView ivImage = view.findViewById(R.id.iv_image);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        // Glide loads the image asynchronously, so the dialog can appear before the picture does.
        Glide.with(context).load(dataBean.getBannerImg()).into(ivImage);
        ivClose.setOnClickListener(v -> dialog.dismiss());
        // Closes the ad first, then opens its target page.
        ivImage.setOnClickListener(v -> {
            dialog.dismiss();
            openBanner(context, dataBean);
        });
    }

    /**
     * 按广告的 urlType 打开对应页面：1 网页，2 内部页面（jumpPage），3 课程，4 岗位，5 测评，6 认证课
     */
    private static void openBanner(Context context, HomeBannerResponse.DataBean dataBean) {
        // Each branch fills the same Intent. A branch returns without starting anything when its
        // data is missing or its sub-type is unknown, and an urlType outside 1 to 6 matches no
        // branch, so the click only closes the dialog.
        Intent intent = new Intent();
        if (dataBean.getUrlType() == 1) {//网页链接
            // A web ad without a URL opens nothing.
            if (TextUtils.isEmpty(dataBean.getBannerUrl())) {
                return;
            }
            intent.putExtra("title", dataBean.getBannerTitle());
            intent.putExtra("url", dataBean.getBannerUrl());
            intent.setClass(context, WebViewActivity.class);
            ActivityUtils.startActivity(intent);
        } else if (dataBean.getUrlType() == 2) {//内部页面
            // jumpPage values other than 1, 2 and 3 open nothing.
            switch (dataBean.getJumpPage()) {
                case 1://跳招聘
                    intent.setClass(context, JobListActivity.class);
                    break;
                case 2://跳转训练营
                    intent.putExtra("currentIndex", 0);
                    intent.setClass(context, CampHomeActivity.class);
                    break;
                case 3://跳转认证课程
                    intent.setClass(context, CertificationCourseSquareActivity.class);
                    break;
                default:
                    return;
            }
            ActivityUtils.startActivity(intent);
        } else if (dataBean.getUrlType() == 3) {//课程
            intent.putExtra("courseId", dataBean.getCourseId());
            // Course types other than 1 and 2 open nothing.
            if (dataBean.getCourseType() == 1) {//讲座
                intent.setClass(context, LectureDetailActivity.class);
            } else if (dataBean.getCourseType() == 2) {//单品
                intent.setClass(context, SingleCourseDetailActivity.class);
            } else {
                return;
            }
            ActivityUtils.startActivity(intent);
        } else if (dataBean.getUrlType() == 4) {//招聘，courseId 即岗位 id
            intent.putExtra("jobCardId", dataBean.getCourseId());
            intent.setClass(context, JobDetailActivity.class);
            ActivityUtils.startActivity(intent);
        } else if (dataBean.getUrlType() == 5) {//测评，courseId 即测评类型 id
            intent.putExtra("typeId", dataBean.getCourseId());
            intent.putExtra("renarenTypeId", dataBean.getRenarenTypeId());
            intent.setClass(context, AssessDetailNewActivity.class);
            ActivityUtils.startActivity(intent);
        } else if (dataBean.getUrlType() == 6) {//认证课
            // certType 1 opens a category page keyed by certCourseType, and any other value opens
            // one course's detail page by certCourseId.
            if (dataBean.getCertType() == 1) {
                intent.putExtra("typeId", dataBean.getCertCourseType());
                intent.setClass(context, SpecialTechnicalCertificationActivity.class);
            } else {
                intent.putExtra("certCourseId", dataBean.getCertCourseId());
                intent.setClass(context, PublicCertCourseDetailActivity.class);
            }
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * 悬浮广告的大图
     */
    public static void showFloatDialog(Context context, String imageUrl) {
        // The image has no click listener here; only the close button acts.
        final MaterialDialog dialog = showCustomDialog(context, R.layout.dialog_factory_image);
        View view = dialog.getCustomView();
        ImageView ivImage = view.findViewById(R.id.iv_image);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        Glide.with(context).load(imageUrl).into(ivImage);
        ivClose.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 显示一张本地图片（如客服二维码）
     */
    public static void showFloatDialogRes(Context context, int resId) {
        final MaterialDialog dialog = showCustomDialog(context, R.layout.dialog_factory_image);
        View view = dialog.getCustomView();
        ImageView ivImage = view.findViewById(R.id.iv_image);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivImage.setImageResource(resId);
        ivClose.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * 分享图片到微信好友或朋友圈，分享结果回调给 umShareListener
     */
    public static void showShareDialog(Context context, Activity activity, Bitmap bitmap, UMShareListener umShareListener) {
        final MaterialDialog dialog = showCustomDialog(context, R.layout.dialog_factory_share);
        View view = dialog.getCustomView();
        ImageView ivShareImage = view.findViewById(R.id.iv_share_image);
        ivShareImage.setImageBitmap(bitmap);
        // Both share buttons use the same path and differ only in the target platform.
        view.findViewById(R.id.tv_share_wx).setOnClickListener(v -> share(context, activity, bitmap, SHARE_MEDIA.WEIXIN, umShareListener, dialog));
        view.findViewById(R.id.tv_share_circle).setOnClickListener(v -> share(context, activity, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener, dialog));
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    private static void share(Context context, Activity activity, Bitmap bitmap, SHARE_MEDIA platform,
                              UMShareListener umShareListener, MaterialDialog dialog) {
        // When the app is missing, a toast appears and the share dialog stays open; the toast uses
        // the application context.
        if (!AppUtils.isWeixinIntalled(context)) {
            Toast.makeText(NeuEduApplication.getInstance().getApplicationContext(), "没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // Dismisses only once the share actually proceeds.
        dialog.dismiss();
        // ShareAction is built on the activity and sends an empty text with the bitmap as the
        // image, reporting the outcome to umShareListener.
        new ShareAction(activity).setPlatform(platform)
                .withText("")
                .withMedia(new UMImage(context, bitmap))
                .setCallback(umShareListener).share();
    }

    /**
     * 使用 Gson 解析，失败时返回 null
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        // Delegates to CommonNetUtils, so both camp requests above parse responses the same way as
        // the rest of the app.
        return CommonNetUtils.parseJson(json, clazz);
    }
}
