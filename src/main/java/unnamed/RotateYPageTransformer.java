/*
 * Gives pager pages a Y-axis flip: each page is shifted back by its own offset, turned 180 degrees
 * times its position, and shown only during the first half of the turn.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public class RotateYPageTransformer extends BasePageTransformer {
    /**
     * 翻转角度为180度
     */
    public static final float ROTATION_ANGLE = 180F;

    @Override
    public void transformLeft(View page, float position) {
        // At position -0.5 on a 400 px wide page the shift is +200 px and the rotation is -90
        // degrees.
        ViewCompat.setTranslationX(page, -page.getWidth() * position);
        ViewCompat.setRotationY(page, ROTATION_ANGLE * position);

        // Past half a turn the page would face away, so it is hidden.
        if (position > -0.5) {
            page.setVisibility(View.VISIBLE);
        } else {
            page.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void transformRight(View page, float position) {
        ViewCompat.setTranslationX(page, -page.getWidth() * position);
        ViewCompat.setRotationY(page, ROTATION_ANGLE * position);

        if (position < 0.5) {
            page.setVisibility(View.VISIBLE);
        } else {
            page.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void transformHidden(View page, float position) {
    }
}
