package com.velvinor.neuedu.anim;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Fades of a view's opacity.
 */
public class AlphaAnim {

    /**
     * A view animation from fromAlpha to toAlpha that starts after startOffset ms and keeps the
     * end value drawn, e.g. a list faded to 0.3 stays faded until the next call fades it back.
     * The listener may be null.
     */
    public void startAnimation(long duration, long startOffset, View view, float fromAlpha, float toAlpha,
                               Animation.AnimationListener listener) {
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        animation.setStartOffset(startOffset);
        // Only the drawing is held at toAlpha. view.getAlpha() keeps its old value, unlike
        // startAnimation2.
        animation.setFillAfter(true);
        // A null listener is allowed here; Animation accepts it.
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    /**
     * The same fade done on the view's alpha property, so the view keeps toAlpha afterwards. The
     * listener may be null.
     */
    public static void startAnimation2(long duration, long startOffset, View view, float fromAlpha, float toAlpha,
                                       android.animation.Animator.AnimatorListener listener) {
        // "alpha" is matched to View.setAlpha by name, so the view's real alpha changes.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha);
        animator.setDuration(duration);
        animator.setStartDelay(startOffset);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
