package unnamed;

import android.content.Context;

/**
 * Status bar helpers.
 */
public class StatusBarUtils {

    /**
     * The status bar height in pixels, from the platform dimension; 0 if it has none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
