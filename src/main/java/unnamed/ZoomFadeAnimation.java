/*
 * Runs three animators together on the inherited animatorSet. Both scales grow the view to 1.25 by
 * the midpoint and shrink it to 0, while alpha fades from 1 to 0 by the midpoint and stays there.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

public class ZoomFadeAnimation extends BaseAnimation {

    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.25f, 0.0f),
                ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.25f, 0.0f),
                ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f, 0.0f)
        );
    }
}
