package com.velvinor.neuedu.config.umengverify;

import android.app.Activity;
import android.content.Context;

import com.umeng.umverify.UMVerifyHelper;

/**
 * Common part of the one-key login page styles: holds the host activity, its application context
 * and the verify helper. Subclasses build the page in configAuthPage().
 */
public abstract class BaseUIConfig implements AuthPageConfig {

    protected Activity mActivity;
    protected Context mContext;
    protected UMVerifyHelper mAuthHelper;

    /**
     * activity must not be null, because its application context is read in this constructor.
     */
    public BaseUIConfig(Activity activity, UMVerifyHelper authHelper) {
        mActivity = activity;
        // mContext is the application context, not the activity. Use mActivity where an activity
        // is needed.
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    /**
     * Nothing to refresh when the host resumes.
     */
    @Override
    public void onResume() {
    }

    /**
     * Drops the click listener and the custom views registered by configAuthPage().
     */
    @Override
    public void release() {
        // The listener and the registered views are held by mAuthHelper, not by this object. They
        // stay in effect until they are cleared here.
        mAuthHelper.setUIClickListener(null);
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removeAuthRegisterXmlConfig();
    }
}
