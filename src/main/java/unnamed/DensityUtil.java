package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp/sp to pixel conversions on the system display metrics, so no Context is needed.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * dp to whole pixels, rounded to the nearest.
     */
    public static int dp2px(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * metrics.density + 0.5f);
    }

    /**
     * sp to whole pixels, rounded to the nearest; follows the user's font scale.
     */
    public static int sp2px(float sp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (sp * metrics.scaledDensity + 0.5f);
    }
}
