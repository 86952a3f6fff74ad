package unnamed;

import android.view.View;

/**
 * No-Op implementation of a PageTransformer
 *
 */
public class NoOpPageTransformer extends BasePageTransformer {

	/**
	 * All three phases leave the view untouched, so pages keep whatever transform values they
	 * already had.
	 */
	@Override
	public void transformPageOut(View view, float position) {
	}

	@Override
	public void transformPageIn(View view, float position) {
	}

	@Override
	public void transformPageCurrent(View view, float position) {
	}

}
