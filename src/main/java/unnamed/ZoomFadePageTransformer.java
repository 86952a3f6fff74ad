/*
 * A page transformer that offsets the pager's scroll by translating each page by minus its width
 * times its position. It scales the page about its centre by one plus the position and hides it
 * near either end.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ZoomFadePageTransformer extends BasePageTransformer {
    @Override
    public void transformLeft(View page, float position) {
        // For position -0.5 on a 400-pixel page, translation is 200 and scale is 0.5, so the page
        // stays in place while it shrinks.
        ViewCompat.setTranslationX(page, (-page.getWidth()) * position);
        ViewCompat.setPivotX(page, page.getWidth() * 0.5f);
        ViewCompat.setPivotY(page, 0.5f * page.getHeight());
        ViewCompat.setScaleX(page, 1.0f + position);
        ViewCompat.setScaleY(page, 1.0f + position);
        // Below -0.95 the page is fully transparent, otherwise fully opaque; there is no gradual
        // fade.
        if (position < -0.95f) {
            ViewCompat.setAlpha(page, 0.0f);
        } else {
            ViewCompat.setAlpha(page, 1.0f);
        }
    }

    @Override
    public void transformRight(View page, float position) {
        ViewCompat.setTranslationX(page, (-page.getWidth()) * position);
        ViewCompat.setPivotX(page, page.getWidth() * 0.5f);
        ViewCompat.setPivotY(page, 0.5f * page.getHeight());
        // Here the scale rises above 1 as the position grows, so position 0.5 gives 1.5.
        ViewCompat.setScaleX(page, 1.0f + position);
        ViewCompat.setScaleY(page, 1.0f + position);
        // The mirror of transformLeft for positive positions, hidden above 0.95.
        if (position > 0.95f) {
            ViewCompat.setAlpha(page, 0.0f);
        } else {
            ViewCompat.setAlpha(page, 1.0f);
        }
    }

    @Override
    public void transformHidden(View page, float position) {
    }
}
