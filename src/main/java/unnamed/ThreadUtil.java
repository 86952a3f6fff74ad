package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work for the share handlers: post() on the main thread, execute() on a background thread
 * (or on the main thread when background is false).
 */
public final class ThreadUtil {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService background = Executors.newCachedThreadPool();

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void execute(Runnable runnable, boolean inBackground) {
        if (inBackground) {
            background.execute(runnable);
        } else {
            post(runnable);
        }
    }
}
