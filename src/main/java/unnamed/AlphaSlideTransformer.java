/*
 * Fades pages in and out by setting alpha from the fraction and shifting each page by its width
 * times the negated fraction; hidden pages are left as they are.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public class AlphaSlideTransformer extends BasePageTransformer{

    @Override
    public void transformHidden(View view, float fraction) {

    }

    @Override
    public void transformLeft(View view, float fraction) {
        ViewCompat.setTranslationX(view,-view.getWidth()*fraction);
        ViewCompat.setAlpha(view,1+fraction);
    }

    @Override
    public void transformRight(View view, float fraction) {
        ViewCompat.setTranslationX(view,-view.getWidth()*fraction);
        ViewCompat.setAlpha(view,1-fraction);
    }
}
