package com.velvinor.neuedu.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public class ViewUtil {

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        // Physical pixels, not dp. Divide by density for dp.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
