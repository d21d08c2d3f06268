/*
 * Collects device, screen and network facts as strings, mostly by calling the utilcode
 * DeviceUtils, ScreenUtils, NetworkUtils and AppUtils helpers, plus the platform Build release;
 * each getter is static and independent of the others.
 */
package com.velvinor.neuedu.utils;

import android.content.Context;
import android.os.Build;

import com.velvinor.neuedu.application.NeuEduApplication;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class AppInfoManager {

    // 获取版本号
    public static String getAppVersion() {
        // Needs the application singleton to exist already, since its context supplies the package
        // name whose version name is looked up.
        Context context = NeuEduApplication.getInstance().getApplicationContext();
        return com.blankj.utilcode.util.AppUtils.getAppVersionName(context.getPackageName());
    }

    // 获取手机型号
    public static String getPhoneName() {
        return DeviceUtils.getModel();
    }

    // 获取手机系统版本号
    public static String getPhoneSystem() {
        return Build.VERSION.RELEASE;
    }

    // 屏幕大小：屏幕高度*屏幕宽度
    public static String getScreenSize() {
        // Height comes first, e.g. a 2340 by 1080 portrait screen yields "2340*1080".
        return ScreenUtils.getScreenHeight() + "*" + ScreenUtils.getScreenWidth();
    }

    //网络类型
    public static String getNetworkType() {
        return NetworkUtils.getNetworkType().name();
    }

    //网络运营商名称
    public static String getNetworkModel() {
        return NetworkUtils.getNetworkOperatorName();
    }

    // 获取IP地址
    public static String getIPAddress() {
        // Passing true requests an IPv4 address.
        return NetworkUtils.getIPAddress(true);
    }

    // 获取MAC地址
    public static String getMacAddress() {
        return DeviceUtils.getMacAddress();
    }


}
