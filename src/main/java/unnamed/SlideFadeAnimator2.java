/*
 * Both animators run together in the inherited animatorSet: translationX goes from 250 dp to 0
 * while alpha goes from 0.2 to 1. The offset is density times 250, for example 750 px at density
 * 3.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 从右侧滑入并淡入
 */
public class SlideFadeAnimator2 extends BaseAnimation {

    @Override
    public void setAnimation(View view) {
        DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        float screenWidth = metrics.density * 250;
        ObjectAnimator translateInAnim = ObjectAnimator.ofFloat(view, "translationX", screenWidth, 0);
        ObjectAnimator alphaInAnim = ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1f);
        animatorSet.playTogether(translateInAnim, alphaInAnim);
    }
}
