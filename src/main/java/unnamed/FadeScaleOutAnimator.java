/*
 * Sets duration to 600 and plays an exit effect that shrinks and fades a view while it rises then
 * falls.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

public class FadeScaleOutAnimator extends BaseAnimation {

    public FadeScaleOutAnimator() {
        duration = 600;
    }

    @Override
    public void setAnimation(View target) {
        // Zero specs mean unspecified, so the view reports its wanted height even before layout.
        target.measure(0, 0);
        int h = target.getMeasuredHeight();
        // Midway the view is opaque, at 0.475 scale and 60 up; at the end it is transparent, at
        // 0.1 scale and down by its height.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1f,1f, 0f),
                ObjectAnimator.ofFloat(target, "scaleX", 1f,0.475f, 0.1f),
                ObjectAnimator.ofFloat(target, "scaleY", 1f,0.475f, 0.1f),
                ObjectAnimator.ofFloat(target, "translationY", 0, -60, h)
        );
    }

}
