/*
 * Adds a slide-right animator and a fade-out animator to the inherited animatorSet, so both play
 * together on the target view.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Slides the view to the right while fading it out.
 */
public class SlideFadeAnimator3 extends BaseAnimation {

    @Override
    public void setAnimation(View target) {
        DisplayMetrics metrics = target.getContext().getResources().getDisplayMetrics();
        // The end offset is 250 dp converted to pixels: at density 2.0 the view moves 500 px while
        // alpha falls from 1 to 0.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "translationX", 0, 250 * metrics.density),
                ObjectAnimator.ofFloat(target, "alpha", 1, 0)
        );
    }
}
