/*
 * Static helpers that write to the Android log, under the fixed tag UMLog or, in logWithTag, a tag
 * the caller gives.
 */
package unnamed;

import android.util.Log;

/**
 * Log of the share handlers, under the tag "UMLog".
 */
public final class ErrorLogger {
    public static final String TAG = "UMLog";

    public static void log(String message) {
        // String.valueOf passes the text "null" rather than a null message to Log.
        Log.d(TAG, String.valueOf(message));
    }

    public static void logWithTag(String tag, String... messages) {
        // Each message is followed by a newline, so ("a", "b") logs "a\nb\n". It is logged at info
        // level under the caller's tag, not under TAG.
        StringBuilder sb = new StringBuilder();
        for (String m : messages) {
            sb.append(m).append('\n');
        }
        Log.i(tag, sb.toString());
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(Throwable e) {
        // A null message from the throwable becomes "null", but e itself must not be null.
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void logError(String message, Throwable e) {
        Log.e(TAG, String.valueOf(message), e);
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, String.valueOf(message), e);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, "exception", e);
    }
}
