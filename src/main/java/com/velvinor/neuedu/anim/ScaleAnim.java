package com.velvinor.neuedu.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Scale animations.
 */
public class ScaleAnim {

    /**
     * Scales the view with values = {fromX, toX, fromY, toY, pivotX, pivotY}, the pivot relative
     * to the view's own size, e.g. {0, 1, 0, 1, .5f, .5f} grows it from its centre. The listener
     * may be null.
     */
    public static void viewScaleShake(long duration, long startOffset, View view, float[] values,
                                      Animation.AnimationListener listener) {
        // values must hold at least six entries. There is no fill-after, so the view snaps back to
        // full size when the animation ends.
        ScaleAnimation animation = new ScaleAnimation(values[0], values[1], values[2], values[3],
                Animation.RELATIVE_TO_SELF, values[4], Animation.RELATIVE_TO_SELF, values[5]);
        animation.setDuration(duration);
        animation.setStartOffset(startOffset);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    /**
     * The camp medal flying into its small badge: moves the view by the given pixel deltas while
     * it shrinks to a fifth around its top-left corner, and holds the end state until the caller
     * clears the animation.
     */
    public static void campMadelAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta,
                                          long duration, View view, Animation.AnimationListener listener) {
        // true shares the set's interpolator, so the move and the shrink keep the same pace.
        AnimationSet set = new AnimationSet(true);
        // Pivot 0,0 keeps the top-left corner fixed while the view goes from 1 to 0.2 of its size.
        set.addAnimation(new ScaleAnimation(1f, 0.2f, 1f, 0.2f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f));
        // These are absolute pixel deltas, not fractions of the view.
        set.addAnimation(new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta));
        set.setDuration(duration);
        // Only the drawing is held. The view's real bounds and touch area stay where they were.
        set.setFillAfter(true);
        set.setAnimationListener(listener);
        view.startAnimation(set);
    }
}
