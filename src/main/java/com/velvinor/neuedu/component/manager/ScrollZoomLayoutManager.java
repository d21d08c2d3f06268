/*
 * Shrinks each item linearly with its distance from the centre slot, from full size at the centre
 * down to MIN_SCALE at one interval away and beyond.
 */
package com.velvinor.neuedu.component.manager;

import android.content.Context;
import android.view.View;

/**
 * 横向滑动、中间一项放大的 LayoutManager（首页讲座列表）：离中心越远缩得越小，最小为 0.85 倍
 */
public class ScrollZoomLayoutManager extends CustomLayoutManager {

    private static final float MIN_SCALE = 0.85f;

    /**
     * @param itemSpace 相邻两项之间的间距（px）
     */
    public ScrollZoomLayoutManager(Context context, int itemSpace) {
        super(context, itemSpace);
    }

    @Override
    protected void setItemViewProperty(View itemView, float targetOffset) {
        // Half an interval off centre gives fraction 0.5 and scale 1 - 0.5 * 0.15 = 0.925. The
        // interval check covers the state before the first layout.
        float fraction = interval == 0 ? 0 : Math.min(Math.abs(targetOffset) / interval, 1f);
        float scale = 1f - fraction * (1f - MIN_SCALE);
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
    }
}
