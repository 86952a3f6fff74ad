/* Stand-in for XUpdate (com.xuexiang.xupdate), not served: only what this app calls. */
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

public final class ColorUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Dark when the perceived brightness is below half.
     */
    public static boolean isDark(int color) {
        double brightness = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return brightness < 0.5;
    }
}
