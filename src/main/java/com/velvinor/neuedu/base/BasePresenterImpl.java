package com.velvinor.neuedu.base;

import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import com.velvinor.neuedu.utils.CommonNetUtils;

/**
 * Base of the presenters: a GET request that hands the body to a callback, and Gson parsing.
 */
public class BasePresenterImpl {

    /**
     * Receives only the body of a successful request.
     */
    public interface OnStringResponse {
        void onResponse(String response);
    }

    /**
     * GETs the url, tagged with tag so it can be cancelled with OkHttpUtils.cancelTag. Only a
     * response reaches the callback; a failed request is logged and dropped.
     */
    public void request(String url, Object tag, final OnStringResponse onStringResponse) {
        // cancelTag matches on this tag, so passing the screen as the tag lets all of its requests
        // be cancelled together.
        OkHttpUtils.get()
                .tag(tag)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The url is logged with the exception so the failing endpoint can be
                        // identified; the caller gets no signal.
                        Log.e("BasePresenterImpl", url + " " + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null callback turns the request into fire-and-forget.
                        if (onStringResponse != null) {
                            onStringResponse.onResponse(response);
                        }
                    }
                });
    }

    /**
     * Returns null when the text is not valid JSON for the class.
     */
    public <T> T parseJson(String jsonString, Class<T> cls) {
        return CommonNetUtils.parseJson(jsonString, cls);
    }
}
