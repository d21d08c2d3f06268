// Stand-in for the Umeng share SDK's entry point, which no registry serves. Sign-in through WeChat or QQ is
// not rebuilt: there is no platform app here, so every request ends in onError, unless a test's own call
// has set the platform info to answer with.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    private static Map<String, String> platformInfo;

    /**
     * For tests only (nothing in the app calls it): the platform info (e.g. openid, name, iconurl) that every
     * later sign-in completes with; null, the default, makes each one end in onError again.
     */
    public static void setPlatformInfoForTest(Map<String, String> info) {
        platformInfo = info;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // Both callbacks run inside this call, while the SDK answers only after the platform app
        // returns.
        listener.onStart(platform);
        if (platformInfo != null) {
            listener.onComplete(platform, ACTION_GET_PROFILE, platformInfo);
            return;
        }
        listener.onError(platform, ACTION_GET_PROFILE, new UnsupportedOperationException(platform + " sign-in is not available"));
    }
}
