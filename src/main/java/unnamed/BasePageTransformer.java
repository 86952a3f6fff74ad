package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Splits ViewPager's page position into three cases: a page left of the current one (position
 * -1..0), a page right of it (0..1), and a page out of sight (beyond -1 or 1).
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        if (position < -1.0f) {
            transformHidden(view, position);
        } else if (position <= 0.0f) {
            transformLeft(view, position);
        } else if (position <= 1.0f) {
            transformRight(view, position);
        } else {
            transformHidden(view, position);
        }
    }

    public void transformHidden(View view, float position) {
    }

    public abstract void transformLeft(View view, float position);

    public abstract void transformRight(View view, float position);
}
