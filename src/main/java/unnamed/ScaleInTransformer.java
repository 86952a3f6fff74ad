/*
 * Scales pages horizontally: on the left the factor is position + 1 around the right edge, e.g.
 * -0.25 gives 0.75; on the right it is 1 - position around the left edge, with alpha reset to 1.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ScaleInTransformer extends BasePageTransformer {
    @Override
    public void transformHidden(View page, float position) {
    }

    @Override
    public void transformLeft(View page, float position) {
        ViewCompat.setPivotX(page, page.getWidth());
        ViewCompat.setScaleX(page, position + 1);
    }

    @Override
    public void transformRight(View page, float position) {
        ViewCompat.setPivotX(page, 0);
        ViewCompat.setScaleX(page, 1 - position);

        ViewCompat.setAlpha(page, 1);
    }

}
