/*
 * A LinearLayout subclass that adds no behavior; its three constructors only pass their arguments
 * on, so it inflates from XML like a plain LinearLayout.
 */
package com.velvinor.neuedu.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 首页根布局（MainActivity 的 gll_main_layout）。代码中没有切换置灰的调用，这里只是 LinearLayout。
 */
public class GrayLinearLayout extends LinearLayout {

    public GrayLinearLayout(Context context) {
        super(context);
    }

    public GrayLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GrayLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
