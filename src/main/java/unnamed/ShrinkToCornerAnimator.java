/*
 * Animation that shrinks the target to 10%, first nudges it left, then slides it right by its own
 * width and fades it out, over 1000 ms.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 缩小并向右移出的动画
 */

public class ShrinkToCornerAnimator extends BaseAnimation {

    @Override
    public void setAnimation(View target) {
        // Zero specs mean UNSPECIFIED, so the view reports its natural width even before layout.
        // That width is the final translationX.
        target.measure(0, 0);
        int w = target.getMeasuredWidth();
        // The three keyframes are evenly spaced. At 500 ms the scale is 0.475, x is -42 and alpha
        // is still 1, and the fade happens only in the second half.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 1f, 0.475f, 0.1f),
                ObjectAnimator.ofFloat(target, "scaleY", 1f, 0.475f, 0.1f),
                ObjectAnimator.ofFloat(target, "translationX", 0f, -42f, w),
                ObjectAnimator.ofFloat(target, "alpha", 1f, 1f, 0f)
        );
    }

    public ShrinkToCornerAnimator() {
        super();
        duration = 1000;
    }
}
