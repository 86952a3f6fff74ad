/*
 * A page transformer whose hidden, left and right hooks all leave the view untouched.
 */
package unnamed;

import android.view.View;

/**
 * No-Op implementation of a PageTransformer
 *
 */
public class NoOpPageTransformer extends BasePageTransformer {

	@Override
	public void transformHidden(View view, float position) {
	}

	@Override
	public void transformLeft(View view, float position) {
	}

	@Override
	public void transformRight(View view, float position) {
	}

}
