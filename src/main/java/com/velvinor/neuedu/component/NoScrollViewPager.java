/*
 * Both touch overrides return false, so the pager neither takes gestures away from its pages nor
 * handles them itself; pages change only when code selects them.
 */
package com.velvinor.neuedu.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不响应左右滑动的 ViewPager，只能通过 setCurrentItem 切换页面（首页底部 tab）
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 不拦截，触摸事件交给子 View
        return false;
    }

    /**
     * Returning false here also means a touch that no child consumes is passed back up to the
     * pager's parent.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 不消费，滑动不翻页
        return false;
    }
}
