/*
 * Static Android helpers: dp/px conversion by display density, window size in pixels from the
 * default display, and checks for installed apps either by resolving a URI intent or by looking up
 * package names through PackageManager.
 */
package com.velvinor.neuedu.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.List;

public class AppUtils {

    private static final String WECHAT_PACKAGE_NAME = "com.tencent.mm";

    private static final String QQ_PACKAGE_NAME = "com.tencent.qqlite";
    private static final String QQ_PACKAGE_NAME2 = "com.tencent.mobileqq";

    public static int dp2px(Context context, float dp) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds to nearest for positive values, e.g. 10 dp at
            // density 2.75 gives 27.5 + 0.5 = 28 px; if reading the density throws, the dp value
            // comes back truncated and unscaled.
            return (int) (dp * scale + 0.5f);
        } catch (Exception e) {
            return (int) dp;
        }
    }

    public static int px2dp(Context context, float px) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            // Inverse of dp2px with the same rounding, e.g. 100 px at density 3 gives 33.33 + 0.5,
            // cast to 33 dp.
            return (int) (px / scale + 0.5f);
        } catch (Exception e) {
            return (int) px;
        }
    }

    public static int getPhoneWidthPixels(Context context) {

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();

        // Without a WindowManager the metrics keep their default zeros, so the method returns 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }

        return outMetrics.widthPixels;
    }

    public static int getPhoneHeightPixels(Context context) {

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();

        // Same fallback as the width: returns 0 when no WindowManager is available.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }

        return outMetrics.heightPixels;
    }

    /**
     * 检测本地是否安装支付宝
     *
     * @param context
     * @return true：已安装，false：未安装
     */
    public static boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // True when any installed activity can handle a VIEW intent for this URI; no package name
        // is checked.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 判断微信程序是否安装
     *
     * @param context
     * @return 是否安装微信
     */
    public static boolean isWeixinIntalled(Context context) {
        List<PackageInfo> pinfo = context.getPackageManager()
                .getInstalledPackages(0);
        // Linear scan over every installed package, comparing names exactly against
        // WECHAT_PACKAGE_NAME.
        for (PackageInfo packageInfo : pinfo) {
            if (packageInfo.packageName.equals(WECHAT_PACKAGE_NAME)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断QQ程序是否安装
     *
     * @param context
     * @return 是否安装QQ
     */
    public static boolean isQQInstalled(Context context) {
        // Tries QQ_PACKAGE_NAME first and falls back to QQ_PACKAGE_NAME2 only when that lookup
        // failed; a NameNotFoundException just leaves packageInfo null, so the result is true if
        // either package is installed.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(QQ_PACKAGE_NAME, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        try {
            if (packageInfo == null) {
                packageInfo = context.getPackageManager().getPackageInfo(QQ_PACKAGE_NAME2, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo==null?false:true;
    }
}
