package unnamed;

import android.util.Log;

/**
 * Log of the TLS helpers; an empty tag becomes "SSL".
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void info(String tag, String message) {
        Log.i(tag == null || tag.isEmpty() ? "SSL" : tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag == null || tag.isEmpty() ? "SSL" : tag, message);
    }
}
