/*
 * A page transformer that fades pages by position. The left and right formulas both reach full
 * opacity at 0 and drop to fadeFactor one page away, and hidden pages are fully transparent.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public class FadeTransformer extends BasePageTransformer {
    public float fadeFactor = 0.4f;

    public FadeTransformer() {
    }

    public FadeTransformer(float fadeFactor) {
        setFadeFactor(fadeFactor);
    }

    @Override
    public void transformLeft(View view, float position) {
        // With the default 0.4, position -0.5 gives 0.6 × 0.5 + 0.4 = 0.7.
        ViewCompat.setAlpha(view, (1- this.fadeFactor) * (position + 1f) + this.fadeFactor);
    }

    @Override
    public void transformRight(View view, float position) {
        ViewCompat.setAlpha(view, this.fadeFactor + (1 - this.fadeFactor) * (1 - position));
    }

    @Override
    public void transformHidden(View view, float position) {
        ViewCompat.setAlpha(view, 0);
    }

    public void setFadeFactor(float fadeFactor) {
        // Values outside 0 to 1 are ignored, and the previous factor (0.4 by default) stays.
        if (fadeFactor >= 0f && fadeFactor <= 1f) {
            this.fadeFactor = fadeFactor;
        }
    }
}
