/*
 * Lazily creates one shared instance with double-checked locking. That instance owns one
 * OkHttpClient and an executor that posts each command to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient of the request helpers, and the executor that delivers callbacks on
 * the main thread.
 */
public class HttpClientManager {
    /**
     * Marked volatile so that a thread skipping the lock still sees a fully built instance.
     */
    private static volatile HttpClientManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor executor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // This always posts, even from the main thread, so commands run later and in post
            // order.
            mainHandler.post(command);
        }
    };

    public static HttpClientManager getInstance() {
        if (instance == null) {
            synchronized (HttpClientManager.class) {
                if (instance == null) {
                    instance = new HttpClientManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public Executor getExecutor() {
        return executor;
    }
}
