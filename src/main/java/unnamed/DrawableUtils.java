package unnamed;

import android.graphics.drawable.GradientDrawable;

/**
 * Drawable helpers.
 */
public class DrawableUtils {

    /**
     * A solid rectangle of the given colour with all corners rounded by radius pixels.
     */
    public static GradientDrawable cornerDrawable(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
