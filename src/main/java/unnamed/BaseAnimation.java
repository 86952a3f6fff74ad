/*
 * playOn reads duration, delay, interpolator and listener at each call, so changing them affects
 * only later plays. Each play replaces the previous AnimatorSet.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Base of the dialog animations: a subclass puts its animators into animatorSet in setAnimation,
 * and playOn resets the view, builds a fresh set and starts it for duration ms.
 */
public abstract class BaseAnimation {
    /**
     * In milliseconds. delay starts at 0, and a null interpolator leaves the AnimatorSet's default
     * in place.
     */
    public long duration = 500;
    public long delay;
    public Interpolator interpolator;
    public AnimatorSet animatorSet = new AnimatorSet();
    public AnimationListener listener;

    public abstract void setAnimation(View view);

    public BaseAnimation duration(long duration) {
        this.duration = duration;
        return this;
    }

    public BaseAnimation setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    public void playOn(View view) {
        // Resetting first makes the subclass's animators start from plain values, even when an
        // earlier play was stopped partway.
        reset(view);
        // Each play gets a new set, so setAnimation always fills an empty one.
        animatorSet = new AnimatorSet();
        setAnimation(view);
        // This is set after setAnimation because AnimatorSet.setDuration overrides the duration of
        // every child animator, so duration wins over any the subclass gave.
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(delay);
        if (interpolator != null) {
            animatorSet.setInterpolator(interpolator);
        }
        if (listener != null) {
            // The listener is copied at play time, so a later setListener does not reach this
            // run's callbacks.
            final AnimationListener l = listener;
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    l.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    l.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    l.onAnimationCancel(animation);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    l.onAnimationRepeat(animation);
                }
            });
        }
        animatorSet.start();
    }

    /**
     * Puts the view back to plain: opaque, unscaled, unmoved, unrotated.
     */
    public static void reset(View view) {
        // All eight properties are set so that a view left scaled, moved, faded or turned by any
        // animation looks untouched.
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setRotation(0);
        view.setRotationY(0);
        view.setRotationX(0);
    }

    public interface AnimationListener {
        void onAnimationStart(Animator animation);

        void onAnimationEnd(Animator animation);

        void onAnimationCancel(Animator animation);

        void onAnimationRepeat(Animator animation);
    }
}
