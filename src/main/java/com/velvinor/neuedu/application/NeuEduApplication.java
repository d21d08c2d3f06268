package com.velvinor.neuedu.application;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velvinor.neuedu.config.AppConfig;
import com.velvinor.neuedu.entity.AppConfigBean;
import com.velvinor.neuedu.entity.AppToConfigBean;
import com.velvinor.neuedu.entity.UserBean;

/**
 * The application object. It holds the logged-in user and the two app settings wrappers, all of
 * which live in SharedPreferences ("userInfo", "appConfig", "appConfig1"); the objects here are
 * only the in-memory handles, created on first use. It also keeps AppConfig.NETISAVAILABLE in
 * step with the device's connectivity.
 */
public class NeuEduApplication extends Application {

    /**
     * This is set in onCreate. The static getters dereference it, so they must not run before
     * Application.onCreate.
     */
    private static NeuEduApplication instance;

    private UserBean user;
    private AppConfigBean appConfig;
    private AppToConfigBean appToConfig;

    public static NeuEduApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The flag is set now so it is right before the first connectivity broadcast arrives.
        AppConfig.NETISAVAILABLE = isNetworkAvailable(this);
        // The receiver lives as long as the process and keeps the flag current.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AppConfig.NETISAVAILABLE = isNetworkAvailable(context);
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * The shared user object. It is never null: when no user is held, a new one is opened over
     * the stored "userInfo" preferences, so a logged-out user is one whose token is blank.
     */
    public static UserBean getUser_2() {
        if (instance.user == null) {
            instance.user = new UserBean(instance);
        }
        return instance.user;
    }

    /**
     * Drops the held user, so the next getUser_2() reads the stored values again. Callers wipe
     * the stored values themselves with UserBean.clearUserInfo().
     */
    public static void clearUser() {
        // The next getUser_2() call builds a new UserBean over the stored preferences.
        instance.user = null;
    }

    /**
     * This is the instance form of getUser_2() and returns the same object.
     */
    public UserBean getUserInfo() {
        return getUser_2();
    }

    public static AppConfigBean getAppConfig() {
        // Created on first call; later calls return the same object.
        if (instance.appConfig == null) {
            instance.appConfig = new AppConfigBean(instance);
        }
        return instance.appConfig;
    }

    public static AppToConfigBean getAppToConfig() {
        if (instance.appToConfig == null) {
            instance.appToConfig = new AppToConfigBean(instance);
        }
        return instance.appToConfig;
    }

    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No service or no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
