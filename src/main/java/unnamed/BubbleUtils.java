/*
 * Returns the shortcut id stored in the given notification bubble metadata.
 */
package unnamed;

import android.app.Notification;

public final class BubbleUtils {

    public static String getShortcutId(Notification.BubbleMetadata data) {
        return data.getShortcutId();
    }
}
