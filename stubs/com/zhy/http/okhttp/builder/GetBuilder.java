// Stand-in for okhttputils (com.zhy.http.okhttp.builder.GetBuilder), not the real library: a GET request whose
// parameters are appended to the url's query.
package com.zhy.http.okhttp.builder;

import android.net.Uri;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        String fullUrl = url;
        if (params != null && !params.isEmpty()) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (String key : params.keySet()) {
                builder.appendQueryParameter(key, params.get(key));
            }
            fullUrl = builder.build().toString();
        }
        return new RequestCall(new Request.Builder().url(fullUrl).tag(tag).get().build());
    }
}
