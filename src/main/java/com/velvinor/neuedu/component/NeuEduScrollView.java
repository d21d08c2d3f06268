/*
 * A NestedScrollView that reports every change of scroll position to one optional listener, after
 * the base class has handled the change.
 */
package com.velvinor.neuedu.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 可监听滚动位置的 ScrollView
 */
public class NeuEduScrollView extends NestedScrollView {

    /**
     * Only one listener is held; setting another replaces it, and setting null stops the reports.
     */
    private ScrollChangeListener scrollChangeListener;

    public NeuEduScrollView(Context context) {
        super(context);
    }

    public NeuEduScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NeuEduScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Positions are in pixels; comparing the new and old values gives the direction and distance
     * of each scroll step.
     */
    public interface ScrollChangeListener {
        /**
         * @param x    当前横向滚动位置
         * @param y    当前纵向滚动位置
         * @param oldX 之前的横向滚动位置
         * @param oldY 之前的纵向滚动位置
         */
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }
}
