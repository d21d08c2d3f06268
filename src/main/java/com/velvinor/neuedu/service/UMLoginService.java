/*
 * Asks the Umeng share SDK for the user's WeChat or QQ platform info and delivers the outcome to
 * the caller's UMAuthListener.
 */
package com.velvinor.neuedu.service;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMLoginService {
    public void getWXAuthInfo(Context context,UMAuthListener listener){
        // A null context returns silently, without calling the listener; a non-null one must be an
        // Activity, or the cast throws ClassCastException.
        if(null == context){
            return;
        }
        UMShareAPI.get(context).getPlatformInfo((Activity) context,SHARE_MEDIA.WEIXIN,listener);
    }

    public void getQQAuthInfo(Context context,UMAuthListener listener){
        if(null == context){
            return;
        }
        UMShareAPI.get(context).getPlatformInfo((Activity) context,SHARE_MEDIA.QQ,listener);
    }
}
