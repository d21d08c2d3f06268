/*
 * Fetches a question's wrong-answer details asynchronously with OkHttp and reports the outcome
 * through ResultCallBack on the activity's UI thread; parseJson turns the response text into a
 * Gson-mapped bean and also serves as a general helper.
 */
package com.velvinor.neuedu.utils;

import android.app.Activity;
import android.util.Log;

import com.velvinor.neuedu.activities.examination.bean.ExaminationTestHomeResponse;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CommonNetUtils {
    /**
     * 获取错题详细
     */
    public static void ExaminWorng(int questionId, UserBean userBean, Activity activity, ResultCallBack resultCallBack){
        // userBean must be non-null, because its token is put into the request URL.
        String urlPath = Urls.doGetExamineWrongQuestion(questionId, userBean.getToken());

        // A fresh client for each call, with 60-second connect and read timeouts and no automatic
        // retry.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(60000,TimeUnit.MILLISECONDS)
                .build();
        Request request = new Request.Builder()
                .url(urlPath)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs these callbacks on an OkHttp worker thread, so each result is posted to the
        // UI thread before callbacks or toasts are touched.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        resultCallBack.fail();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the UI thread, because string() reads the response
                // stream.
                String responseInfo = response.body().string();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ExaminationTestHomeResponse oExaminationRE = parseJson(responseInfo,ExaminationTestHomeResponse.class);
                        // Outcomes: code 200 with a non-empty question list calls success; code
                        // 200 with a null or empty list only shows a toast and calls neither
                        // callback; any other code or unparseable text calls fail.
                        if (oExaminationRE != null && oExaminationRE.getCode()==200){
                            if (oExaminationRE.getData()!=null && oExaminationRE.getData().getQuestionVoList()!=null && oExaminationRE.getData().getQuestionVoList().size()!=0){
                                resultCallBack.success();
                            }else {
                                ToastUtils.show(activity,"暂无错题，继续刷题吧~");
                            }
                        }else {
                            resultCallBack.fail();
                        }
                    }
                });
            }
        });
    }


    public interface ResultCallBack{
        void success();
        void fail();
    }

    // 通用String转JavaBean，解析失败返回null
    public static <T> T parseJson(String responseInfo, Class<T> valueType) {
        // Any exception from Gson is logged and swallowed, leaving null.
        T re = null;
        try {
            Gson gson = new Gson();
            re = gson.fromJson(responseInfo, valueType);
        } catch (Exception e) {
            Log.e("app.example", e.toString());
        }
        return re;
    }
}
