package com.velvinor.neuedu.utils;

import android.content.Context;

/**
 * Unit conversion for layout code.
 */
public class ViewUtils {

    /**
     * dp to pixels, rounded, e.g. 135 dp at density 3 gives 405.
     */
    public static int dip2px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to nearest, e.g. 1 dp at density 1.5
        // gives 2.
        return (int) (dp * scale + 0.5f);
    }
}
