/*
 * Slides each page against its own position, so swiped pages stay in place.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 水平平移
 */
public class HorizontalTranslationTransformer extends BasePageTransformer {

    public HorizontalTranslationTransformer() {
    }

    @Override
    public void transformLeft(View page, float position) {

    }

    @Override
    public void transformRight(View page, float position) {

    }

    @Override
    public void transformPage(View page, float position) {
        // On a 1000-px page at position 0.5, translationX becomes -500.
        ViewCompat.setTranslationX(page, -page.getWidth() * position);
    }
}
