/*
 * Keeps two process-wide statics, set through setDebugMode and init.
 */
package unnamed;

import android.content.Context;

/**
 * 隐私相关初始化：记住调试日志开关和应用上下文（init 之前为 null）。
 */
public class PrivacyUtils {

    public static boolean debugMode;

    public static Context appContext;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        // Stores the application context, not the one passed in, so a passed Activity is not held
        // by the static field.
        appContext = context.getApplicationContext();
    }
}
