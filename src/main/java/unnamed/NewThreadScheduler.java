/*
 * Provides an RxJava Scheduler whose workers each run on a thread made by a ThreadFactory. By
 * default, threads are named with the THREAD_NAME prefix and use a priority read once from a
 * system property when the class loads.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.internal.schedulers.NewThreadWorker;
import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

/**
 * Schedules work on a new thread.
 */
public final class NewThreadScheduler extends Scheduler {

    public static final String THREAD_NAME = "RxNewThreadScheduler";
    public static final RxThreadFactory THREAD_FACTORY;
    public static final String PRIORITY_PROPERTY = "rx2.newthread-priority";

    static {
        // 设置优先级，默认5，最小1 最大10
        int priority = Math.max(
                Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
                        // 获取配置优先级，默认5
                        Integer.getInteger(PRIORITY_PROPERTY, Thread.NORM_PRIORITY)));

        THREAD_FACTORY = new RxThreadFactory(THREAD_NAME, priority);
    }

    public final ThreadFactory threadFactory;

    public NewThreadScheduler() {
        this(THREAD_FACTORY);
    }

    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @NonNull
    @Override
    public Worker createWorker() {
        return new NewThreadWorker(threadFactory);
    }
}
