package com.velvinor.neuedu.anim;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

/**
 * Shakes that draw attention to a view: a side-to-side shake for wrong input, a rocking
 * rotation, and a small circling.
 */
public class ShakeAnim {

    /**
     * Shakes the view sideways by 8 dp, four times in 500 ms. The listener may be null.
     */
    public static void viewShake(Context context, View view, Animation.AnimationListener listener) {
        // 8 dp in pixels, e.g. 24 px at density 3.
        float distance = 8 * context.getResources().getDisplayMetrics().density;
        TranslateAnimation animation = new TranslateAnimation(0, distance, 0, 0);
        // CycleInterpolator(4) runs four sine periods, so the offset swings between +distance and
        // -distance and ends at 0. Each swing takes 125 ms.
        animation.setInterpolator(new CycleInterpolator(4));
        animation.setDuration(500);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    /**
     * Rocks the view 8 degrees each way about its centre once per duration ms, repeated
     * repeatCount more times (Animation.INFINITE, -1, for ever). The listener may be null.
     */
    public static void viewRotateShake(int duration, int repeatCount, View view, Animation.AnimationListener listener) {
        // With CycleInterpolator(1) the angle goes 0, 8, -8 and back to 0, so the view rocks both
        // ways even though the end angle is 8.
        RotateAnimation animation = new RotateAnimation(0, 8,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new CycleInterpolator(1));
        animation.setDuration(duration);
        // The count is extra runs, e.g. 2 gives three rocks in all.
        animation.setRepeatCount(repeatCount);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    /**
     * Moves the view once round a small circle (radius a twentieth of its width) and back to its
     * place per duration ms, repeated repeatCount more times (Animation.INFINITE, -1, for ever).
     * The listener may be null.
     */
    public static void viewCenterCircleShake(int duration, int repeatCount, final View view,
                                             Animation.AnimationListener listener) {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The width is read on every frame. A width of 0 before layout means no movement;
                // width 200 gives a radius of 10 px.
                float radius = view.getWidth() / 20f;
                double angle = 2 * Math.PI * interpolatedTime;
                // At t 0 and 1 the offset is (0,0), at 0.25 it is (r,r), and at 0.5 it is (0,2r).
                // The circle is centred r below the rest spot.
                t.getMatrix().setTranslate((float) (radius * Math.sin(angle)),
                        (float) (radius * (1 - Math.cos(angle))));
            }
        };
        animation.setDuration(duration);
        animation.setRepeatCount(repeatCount);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
