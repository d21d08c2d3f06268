// Stand-in for okhttputils (com.zhy.http.okhttp.utils.L), not the real library: error logging under the tag
// "OkHttp".
package com.zhy.http.okhttp.utils;

import android.util.Log;

public class L {

    public static void e(String msg) {
        // This stub always logs; okhttputils logs only after its debug switch is turned on.
        Log.e("OkHttp", msg);
    }
}
