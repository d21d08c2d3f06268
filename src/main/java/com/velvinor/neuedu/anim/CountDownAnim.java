package com.velvinor.neuedu.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.widget.TextView;

import com.velvinor.neuedu.listener.CommonAnimListener;

import java.text.DecimalFormat;

/**
 * Counts a number shown in a TextView from one value to another.
 */
public class CountDownAnim {

    /**
     * Shows prefix + value with two decimals + unit while the value runs from "from" to "to",
     * e.g. runFloat("M", "", 12.5f, 0, 500, tv, l) counts "12.50M" down to "0.00M" in 500 ms.
     * The listener, which may be null, hears the start and the end.
     */
    public static void runFloat(final String unit, final String prefix, float from, float to, long duration,
                                final TextView textView, final CommonAnimListener listener) {
        // "0.00" always gives two decimals and at least one whole digit, e.g. 0.5f shows as
        // "0.50".
        final DecimalFormat format = new DecimalFormat("0.00");
        // A "from" larger than "to" counts down.
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(animation ->
                textView.setText(prefix + format.format((float) animation.getAnimatedValue()) + unit));
        addListener(animator, listener);
        animator.start();
    }

    /**
     * Shows the whole numbers from "from" to "to" over the duration, e.g. 0 to 12 in 1000 ms.
     * The listener may be null.
     */
    public static void runInt(int from, int to, long duration, final TextView textView,
                              final CommonAnimListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        // Only one value is drawn per frame, so short durations skip numbers. E.g. 0 to 1000 in
        // 500 ms shows only about 30 of them.
        animator.addUpdateListener(animation -> textView.setText(String.valueOf(animation.getAnimatedValue())));
        addListener(animator, listener);
        animator.start();
    }

    /**
     * A null listener adds nothing, so callers can pass null freely.
     */
    private static void addListener(ValueAnimator animator, final CommonAnimListener listener) {
        if (listener == null) {
            return;
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Animator calls onAnimationEnd after a cancel as well, so onFinish also runs when
                // the count is cancelled.
                listener.onFinish();
            }
        });
    }
}
