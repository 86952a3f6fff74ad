/*
 * Builds thread pools sized from the processor count and offers a shared executor that runs tasks
 * on the Android main thread.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolUtils {

    /**
     * E.g. 4 processors give a core size of 5 and a maximum of 9.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    /**
     * With core timeout enabled, even core threads exit after one idle second.
     */
    public static final long KEEP_ALIVE_SECONDS = 1;

    public static final ThreadPoolUtils INSTANCE = new ThreadPoolUtils();

    public final Executor mainExecutor;

    public ThreadPoolUtils() {
        mainExecutor = new MainThreadExecutor();
    }

    public static class MainThreadExecutor implements Executor {

        @Override
        public void execute(Runnable command) {
            // A new Handler on the main looper per call; each command is queued on the main
            // thread's message queue and runs there later, never inline on the caller's thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(command);
        }
    }

    @SuppressLint("NewApi")
    public static void setCoreThreadTimeOut(ThreadPoolExecutor pool, boolean value) {
        pool.allowCoreThreadTimeOut(value);
    }

    public static ExecutorService newThreadPool() {
        // Because the LinkedBlockingQueue is unbounded, extra tasks wait in the queue rather than
        // starting threads beyond CORE_POOL_SIZE.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(CORE_POOL_SIZE,
                MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        setCoreThreadTimeOut(pool, true);
        return pool;
    }

    public static ExecutorService newThreadPool(ThreadFactory factory) {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(CORE_POOL_SIZE,
                MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), factory);
        setCoreThreadTimeOut(pool, true);
        return pool;
    }

    public static Executor getMainExecutor() {
        return INSTANCE.mainExecutor;
    }

}
