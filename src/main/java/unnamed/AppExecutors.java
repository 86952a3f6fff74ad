/*
 * Holds one process-wide set of executors, built eagerly in the static INSTANCE and reached
 * through static getters: a cached pool, a single-thread scheduler and an executor that runs tasks
 * inline on the caller's thread. The inline executor counts nesting per thread and, once too deep,
 * hands work to INSTANCE's cached pool.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/* 统一的线程池管理类 */
public final class AppExecutors {
    public static final AppExecutors INSTANCE = new AppExecutors();
    /** 缓存线程池 */
    public final ExecutorService cachedThreadPool;
    /** 延迟执行指定任务 */
    public final ScheduledExecutorService scheduledExecutor;
    /** 在当前线程直接执行任务的执行器，嵌套过深时转交缓存线程池 */
    public final Executor serialExecutor;


    // 可以在别处引用这些线程池的地方：
    public static Executor getSerialExecutor() {
        return INSTANCE.serialExecutor;
    }
    public static ExecutorService getCachedThreadPool() {
        return INSTANCE.cachedThreadPool;
    }
    public static ScheduledExecutorService getScheduledExecutor() {return INSTANCE.scheduledExecutor;}



    public AppExecutors() {
        //缓冲线程池
        cachedThreadPool = isAndroid() ? ThreadPoolUtils.newThreadPool() : Executors.newCachedThreadPool();

        //计划线程池，单线程
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();

        // 在当前线程直接执行任务的执行器
        serialExecutor = new BoundedExecutor();
    }

    /**
     * 判断执行环境是否为安卓环境
     *
     * @return 运行时名称中包含 "android" 时返回 true，否则返回 false
     */
    public static boolean isAndroid() {
        String property = System.getProperty("java.runtime.name");

        if (property == null)
            return false;
        // Lowercasing with Locale.US keeps the match free of the device locale's case rules; a
        // missing property counts as not Android.
        return property.toLowerCase(Locale.US).contains("android");
    }

    /**
     * 在当前线程直接执行任务；同一线程上的嵌套执行深度超过 15 时，转交缓存线程池执行。
     *  最大深度写死为 15，在此深度内直接执行
     *  若超过此深度，则交给缓存线程池
     */
    public static class BoundedExecutor implements Executor {
        public static final int MAX_DEPTH = 15;
        /**
         * Per-thread nesting depth; absent means zero, and it is removed when it drops back to
         * zero so no value lingers on pooled threads.
         */
        public ThreadLocal<Integer> depthCounter;

        public BoundedExecutor() {
            depthCounter = new ThreadLocal<>();
        }

        public final int incrementDepth() {
            Integer oldDepth = depthCounter.get();
            int newDepth = (oldDepth == null ? 0 : oldDepth) + 1;
            depthCounter.set(newDepth);
            return newDepth;
        }

        public final int decrementDepth() {
            Integer oldDepth = depthCounter.get();
            int newDepth = (oldDepth == null ? 0 : oldDepth) - 1;
            if (newDepth == 0) {
                depthCounter.remove();
            } else {
                depthCounter.set(newDepth);
            }
            return newDepth;
        }

        @Override
        public void execute(Runnable command) {
            int depth = incrementDepth();
            try {
                // Depth includes this call, so levels 1 to 15 run inline; an execute made inside
                // the 15th level gets depth 16 and goes to the pool thread.
                if (depth <= MAX_DEPTH) {
                    command.run(); // 在当前线程直接执行
                } else {
                    getCachedThreadPool().execute(command); // 嵌套过深，交给缓存线程池执行
                }
            } finally {
                // In finally so a task that throws still restores the depth.
                decrementDepth();
            }

        }
    }
}
