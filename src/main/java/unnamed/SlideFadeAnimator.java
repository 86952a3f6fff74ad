package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Slides the view down by 250dp while fading it out.
 */
public class SlideFadeAnimator extends BaseAnimation {

    @Override
    public void setAnimation(View view) {
        // Converts 250dp to pixels; at density 2.0 the view moves 500px.
        float distance = view.getContext().getResources().getDisplayMetrics().density * 250.0F;
        // Both animators run at once, starting from translation 0 and alpha 1.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY",0,distance),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        );
    }
}
