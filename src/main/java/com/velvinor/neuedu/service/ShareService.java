/*
 * Holds a Umeng share SDK listener that shows a short toast, using the context passed to the
 * constructor, for the result, error and cancel outcomes of a share. The start callback does
 * nothing.
 */
package com.velvinor.neuedu.service;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareService {
    private Context context;
    public ShareService(Context context){
        this.context = context;
    }



    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("plat","platform"+platform);
            Toast.makeText(context, "回调", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, "没有安装该应用", Toast.LENGTH_SHORT).show();
            // The throwable may be null, so its message is logged only when one is present.
            if(t!=null){
                Log.d("throw","throw:"+t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, "用户取消操作", Toast.LENGTH_SHORT).show();
        }
    };
}
