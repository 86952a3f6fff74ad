/*
 * Fades a view out while shrinking it to zero scale on both axes, with all three animators played
 * together on the inherited animatorSet.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

public class ZoomOutAnimation extends BaseAnimation {
    @Override
    public void setAnimation(View target) {
        // With three evenly spaced keyframes, alpha is already 0 halfway through, while the scale
        // reaches 0.3 at that point and 0 at the end.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1, 0, 0),
                ObjectAnimator.ofFloat(target, "scaleX", 1, 0.3f, 0),
                ObjectAnimator.ofFloat(target, "scaleY", 1, 0.3f, 0)
        );
    }
}
