/*
 * Flips a view in around its Y axis with duration set to 1000. The rotation goes 90, -10, 10, 0
 * while the alpha rises from 0.25 to 1, and both animations play together.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

public class RotationYAnimator extends BaseAnimation {

    public RotationYAnimator() {
        duration = 1000L;
    }

    @Override
    public void setAnimation(View target) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target,"rotationY",90,-10,10,0),
                ObjectAnimator.ofFloat(target,"alpha",0.25f,0.5f,0.75f,1)
        );
    }
}
