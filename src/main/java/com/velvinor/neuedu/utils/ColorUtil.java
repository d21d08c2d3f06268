/*
 * Shared color constants as packed ARGB ints: Color.rgb gives fully opaque values, while the scan
 * and map colors use Color.argb with alpha out of 255.
 */
package com.velvinor.neuedu.utils;

import android.graphics.Color;

/**
 * 调色板
 */

public class ColorUtil {

    // 男性颜色
    public static final int COLOR_MALE = Color.rgb(129,191,254);
    // 女性颜色
    public static final int COLOR_FEMALE = Color.rgb(254,147,175);

    // neuedu 配色 红：#ed1c24 蓝:#057cff
    public static final int NEUEDU_COLOR_RED = Color.rgb(237,28,36);
    public static final int NEUEDU_COLOR_BLUE = Color.rgb(5,124,255);

    public static final int NEUEDU_COLOR_GREEN = Color.rgb(31,204,122);
    public static final int NEUEDU_COLOR_GRAY = Color.rgb(128,128,128);

    // 扫描框外面的背景颜色
    public static final int NEUEDU_SCAN_MASK = Color.argb(70,0,0,0);
    /**
     * Alpha 100 makes this black layer darker than the mask's alpha 70.
     */
    public static final int NEUEDU_SCAN_RECT = Color.argb(100,0,0,0);

    // 地图圆形范围的半透明填充色
    public static final int NEUEDU_MAP_RADIUS_FILL_COLOR = Color.argb(100,110,191,255);
}
