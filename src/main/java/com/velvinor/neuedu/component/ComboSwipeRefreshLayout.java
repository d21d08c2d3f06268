/*
 * Keeps the pull-to-refresh gesture from taking sideways swipes. For each gesture it measures how
 * far the finger has moved from where it went down. Once the horizontal distance passes the system
 * touch slop and is larger than the vertical distance, it stops intercepting so a child can take
 * the swipe. Every other event goes to SwipeRefreshLayout's own interception.
 */
package com.velvinor.neuedu.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ComboSwipeRefreshLayout extends SwipeRefreshLayout {

    private float lastX, lastY;
    private int touchSlop;
    private boolean isHorizontalMove;


    public ComboSwipeRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public ComboSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Device-scaled distance a finger may travel before the movement counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                // Each new gesture starts undecided, and UP and CANCEL also clear the flag, so one
                // touch never carries its decision into the next.
                isHorizontalMove = false;
                break;
            case MotionEvent.ACTION_UP:
                isHorizontalMove = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                isHorizontalMove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture has been judged horizontal, its remaining moves are passed
                // through without being measured again.
                if (isHorizontalMove) {
                    return false;
                }
                // Distances are taken from the down point, not the previous move, since lastX and
                // lastY are only set on ACTION_DOWN. With a slop of 8, a move of 10 across and 4
                // down counts as horizontal, but 10 and 10 does not, because the comparison is
                // strict.
                float moveX = Math.abs(ev.getX() - lastX);
                float moveY = Math.abs(ev.getY() - lastY);
                if (moveX > touchSlop && moveX > moveY) {
                    isHorizontalMove = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
