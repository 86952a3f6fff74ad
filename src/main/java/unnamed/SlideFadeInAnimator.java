/*
 * Slides a view up into place while fading it in, playing both animators together in the inherited
 * animatorSet.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * <p>文件描述：从下往上+透明度变化<p>
 */
public class SlideFadeInAnimator extends BaseAnimation {

    @Override
    public void setAnimation(View view) {
        // Converts 250 dp to pixels, e.g. 750 px at density 3.0, as the starting offset below the
        // final position.
        final float from = view.getContext().getResources().getDisplayMetrics().density * 250;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", from, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1)
        );
    }
}
