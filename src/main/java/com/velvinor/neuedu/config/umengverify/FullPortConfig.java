/*
 * Sets up a full-screen portrait style for the one-tap phone-number login page driven by
 * UMVerifyHelper. configAuthPage first registers a click callback for the SDK's own controls. It
 * then clears earlier custom views and adds two built in code: a close icon in the title bar and
 * an "other phone number" button in the page body. Last, it applies the page's look, privacy links
 * and orientation in a single UMAuthUIConfig. mAuthHelper, mActivity and mContext come from
 * BaseUIConfig, and the "other" button's handler casts mActivity to LoginActivity.
 */
package com.velvinor.neuedu.config.umengverify;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.utils.AppUtils;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMCustomInterface;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屏显示竖屏配置样式
 */
public class FullPortConfig extends BaseUIConfig {

    /**
     * Passes the activity and helper up to BaseUIConfig, which holds them as mActivity and
     * mAuthHelper used throughout configAuthPage.
     */
    public FullPortConfig(Activity activity, UMVerifyHelper mAuthHelper) {
        super(activity, mAuthHelper);
    }

    @Override
    public void configAuthPage() {

        //授权页点击事件回调监听
        mAuthHelper.setUIClickListener(new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
                try {
                    // The payload is parsed before the switch, so a malformed jsonString throws
                    // JSONException and skips every case, including the back-button one.
                    JSONObject jsonObj = new JSONObject(jsonString);
                    switch (code) {
                        case "700000":   //点击返回按钮
                            // Unlike the custom back_btn below, which only quits the login page,
                            // this path also finishes the hosting activity.
                            mAuthHelper.quitLoginPage();
                            mActivity.finish();
                            break;
                        case "700002":  //点击登录按钮
                            // The toast is raised only when the privacy checkbox is unchecked;
                            // setLogBtnToastHidden(true) in the UI config leaves this as the only
                            // toast for that case.
                            boolean isChecked = jsonObj.getBoolean("isChecked");
                            if (!isChecked) {
                                Toast.makeText(mContext, R.string.custom_toast, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                }
            }
        });


        int screenOrientation;

        // Only API 26 exactly gets SCREEN_ORIENTATION_BEHIND; API 25, 27 and every other level use
        // sensor-driven portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }

        // Clears any custom views and XML layout registered earlier so that only the two views
        // added below are on the page.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        //自定义授权页返回按钮
        mAuthHelper.addAuthRegistViewConfig("back_btn", new UMAuthRegisterViewConfig.Builder()
                .setView(initBackBtn())
                .setRootViewId(1) // 标题栏
                .setCustomInterface(new UMCustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        mAuthHelper.quitLoginPage();
                    }
                })
                .build());
        //自定义授权页其他按钮
        mAuthHelper.addAuthRegistViewConfig("other_phone_login_btn", new UMAuthRegisterViewConfig.Builder()
                .setView(initOtherBtn())
                .setRootViewId(0) // 页面主体
                .setCustomInterface(new UMCustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        // The login page is closed first, then the activity is told to switch to
                        // login way 2; mActivity must be a LoginActivity or the cast throws
                        // ClassCastException.
                        mAuthHelper.quitLoginPage();
                        ((LoginActivity)mActivity).changeLoginWay(2);
                    }
                })
                .build());
        // The SDK's own return button is hidden and the nav text emptied because the close icon
        // registered as back_btn takes its place; both privacy entries are linked to Urls
        // constants, and drawables are named by resource path.
        mAuthHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", Urls.USER_SERVICE_LINK)
                        .setAppPrivacyTwo("《隐私政策》", Urls.USER_SECRET_LINK)
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))
                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                .setStatusBarHidden(true)
                .setNavColor(Color.WHITE)
                .setNavText("")
                .setNavReturnHidden(true)
                .setAuthPageActIn("in_activity","out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color")
                .setLogoImgPath("logo")
                .setLogBtnBackgroundPath("bg_tp_login_btn")
                .setLogBtnText("本机号码一键登录")
                .setScreenOrientation(screenOrientation)
                .create());
    }

    /**
     * Builds a full-width text button 50dp tall, with 30dp side and bottom margins and a 330dp top
     * margin, that is placed in the page body by the registration above.
     */
    private View initOtherBtn() {

        TextView textView = new TextView(mContext);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dp2px(mContext, 50));
        lp.setMargins(AppUtils.dp2px(mContext, 30), AppUtils.dp2px(mContext, 330), AppUtils.dp2px(mContext, 30), AppUtils.dp2px(mContext, 30));
        // -1 is RelativeLayout.TRUE, so this turns the horizontal centering rule on.
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        textView.setText("其他手机号码登录");
        textView.setTextColor(Color.GRAY);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.selector_common_btn_gray_oval_bg);
        // The size is given in SP, so it scales with the user's font setting, unlike the dp-based
        // layout sizes.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setLayoutParams(lp);
        return textView;
    }

    /**
     * Creates a 20dp-square close icon for the title bar, pinned to the left edge with a 12dp left
     * margin and centred vertically.
     */
    private ImageView initBackBtn() {

        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(R.drawable.icon_close);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(AppUtils.dp2px(mContext, 20), AppUtils.dp2px(mContext, 20));
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        lp.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        lp.setMargins(AppUtils.dp2px(mContext, 12), 0, 0, 0);
        imageView.setLayoutParams(lp);
        return imageView;
    }

}
