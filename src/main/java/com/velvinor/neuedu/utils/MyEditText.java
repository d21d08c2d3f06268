/*
 * An EditText that asks its parent chain not to intercept touches on every ACTION_MOVE, so a drag
 * that starts in the field stays with the field instead of being taken by an enclosing scrolling
 * container; all events still reach EditText's normal handling.
 */
package com.velvinor.neuedu.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class MyEditText extends EditText {

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context) {
        super(context);
    }


    /**
     * description：滑动时让父容器不要拦截触摸事件
     *
     * @param event
     * @return boolean
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //通知上层的容器不要拦截我的触摸事件
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.onTouchEvent(event);
    }
}
