/*
 * Base for dialogs that animate in and out and sit at the top of a window their content fills. The
 * constructor records an optional target view and sets enterAnimation to slide down from above,
 * with exitAnimation running the reverse way. Attaching to the window starts the show animation,
 * and every dismiss goes through the animated path. The scale in and scale out animations are
 * created on first request and then reused.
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

public abstract class AnimatedDialog<T extends AnimatedDialog<T>> extends BaseDialog2<T>  {

    public BaseAnimation inAnimation;
    public BaseAnimation outAnimation;

    public AnimatedDialog(Context context) {
        this(context, null);
    }



    public AnimatedDialog(Context context, View targetView) {
        super(context);
        this.targetView = targetView;
        // With RELATIVE_TO_SELF, a Y start of -1 places the view one full height of itself above
        // its spot and moves it to 0; the exit animation runs from 0 to -1.
        enterAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, (float) 0, Animation.RELATIVE_TO_SELF, (float) 0, Animation.RELATIVE_TO_SELF, (float) -1,
                Animation.RELATIVE_TO_SELF, (float) 0);
        exitAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, (float) 0, Animation.RELATIVE_TO_SELF, (float) 0, Animation.RELATIVE_TO_SELF, (float) 0,
                Animation.RELATIVE_TO_SELF, (float) -1);
    }


    @Override
    public void dismiss() {
        // Every dismiss call is routed to dismissWithAnimation.
        dismissWithAnimation();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // super runs first, so the dialog is attached before the show animation starts.
        showWithAnimation();
    }

    @Override
    public void onStart() {
        super.onStart();
        /**
         * 屏幕默认全屏，但可以重新计算padding计算屏幕
         */
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout.setGravity(Gravity.TOP);
        getWindow().setGravity(Gravity.TOP);
        contentLayout.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
    }


    @Override
    public BaseAnimation getOutAnimation() {
        // Created on the first call and kept; assigning outAnimation beforehand replaces the
        // default scale-out.
        if (outAnimation == null) {
            outAnimation = new ScaleOutAnimation();
        }
        return outAnimation;
    }

    @Override
    public BaseAnimation getInAnimation() {
        if (inAnimation == null) {
            inAnimation = new ScaleInAnimation();
        }
        return inAnimation;
    }




    public class ScaleInAnimation extends BaseAnimation {

        @Override
        public void setAnimation(View view) {
            // Both axes grow from 90% to full size inside one animatorSet, so they run in step.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1f);

            animatorSet.playTogether(scaleX, scaleY);
        }
    }

    public class ScaleOutAnimation extends BaseAnimation {

        @Override
        public void setAnimation(View view) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f);
            animatorSet.playTogether(scaleX, scaleY);
        }
    }
}
