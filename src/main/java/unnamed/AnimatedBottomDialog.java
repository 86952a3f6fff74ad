/*
 * Dialog that sits at the bottom of the window and animates itself. It runs the show animation
 * when attached to the window, and dismiss goes through the animated dismissal. The enter and exit
 * TranslateAnimations move the content up from one full height below its slot and back down.
 * getInAnimation and getOutAnimation create scale animators on first use and cache them: the first
 * shrinks the target to 0.9 and the second grows it back to 1. onStart stretches contentLayout
 * over the window and anchors both it and the window at the bottom.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * 底部动画对话框
 * a AnimatedDialog to show at Bottom
 *
 * <p>location: Window.Bottom <p/>
 * <p>animation: scale down<p/>
 */
public abstract class AnimatedBottomDialog<T extends AnimatedBottomDialog<T>> extends BaseDialog2<T> {

    /**
     * If this is assigned before the first getInAnimation call, that animation is returned instead
     * of a new ScaleOutAnimator.
     */
    public BaseAnimation scaleOutAnimator;
    public BaseAnimation scaleInAnimator;

    public AnimatedBottomDialog(Context context) {
        this(context, null);

    }

    public AnimatedBottomDialog(Context context, View animateView) {
        super(context);
        this.targetView = animateView;
        // slides in from below its own height and back out again
        TranslateAnimation mSlideEntry = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        enterAnimation = mSlideEntry;

        TranslateAnimation mSlideExit = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        exitAnimation = mSlideExit;

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The show animation starts when the window attaches, so it needs no call from outside.
        showWithAnimation();
    }

    @Override
    public void dismiss() {
        dismissWithAnimation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Filling the parent lets the BOTTOM gravity on the next line push the child content to
        // the lower edge instead of letting the layout wrap it.
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout.setGravity(Gravity.BOTTOM);
        getWindow().setGravity(Gravity.BOTTOM);
        contentLayout.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
    }

    @Override
    public BaseAnimation getInAnimation() {

        // Built only once, so every later show reuses the same animator instance.
        if (scaleOutAnimator == null) {
            scaleOutAnimator = new AnimatedBottomDialog.ScaleOutAnimator();
        }
        return scaleOutAnimator;
    }

    @Override
    public BaseAnimation getOutAnimation() {
        if (scaleInAnimator == null) {
            scaleInAnimator = new AnimatedBottomDialog.ScaleInAnimator();
        }
        return scaleInAnimator;
    }

    public class ScaleOutAnimator extends BaseAnimation {
        @Override
        public void setAnimation(View target) {
            // Both axes go from full size to 90% together, so a 200px-wide view ends 180px wide
            // about its pivot.
            animatorSet.playTogether(ObjectAnimator.ofFloat(target, "scaleX", 1f, 0.9f),
                    ObjectAnimator.ofFloat(target, "scaleY", 1f, 0.9f));
        }
    }

    public class ScaleInAnimator extends BaseAnimation {
        @Override
        public void setAnimation(View target) {
            animatorSet.playTogether(ObjectAnimator.ofFloat(target, "scaleX", 0.9f, 1f),
                    ObjectAnimator.ofFloat(target, "scaleY", 0.9f, 1f));
        }
    }
}
