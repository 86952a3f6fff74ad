/*
 * Listener called with the new rectangle each time a watched rectangle changes.
 */
package unnamed;

import android.graphics.RectF;

public interface RectCallback {
    void onRectChanged(RectF newRect);
}
