/*
 * Builds and hands out the app's shared RxJava schedulers: the single, computation, io and
 * new-thread instances are created through RxJavaPlugins init hooks when the class loads, while
 * trampoline uses the library's shared instance. On every call, the accessors pass each stored
 * scheduler through the matching RxJavaPlugins hook, except trampoline(), which returns its field
 * directly. initSchedulers and resetSchedulers start and stop all five schedulers through those
 * accessors, then SchedulerPoolFactory. fromExecutor wraps any Executor in a fresh scheduler that
 * is not shared.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.annotations.Experimental;
import io.reactivex.annotations.NonNull;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class AppSchedulers {

    @NonNull
    public static final Scheduler singleScheduler = RxJavaPlugins.initSingleScheduler(new AppSchedulers.SingleCallable());

    @NonNull
    public static final Scheduler computationScheduler = RxJavaPlugins.initComputationScheduler(new AppSchedulers.ComputationCallable());

    @NonNull
    public static final Scheduler ioScheduler = RxJavaPlugins.initIoScheduler(new AppSchedulers.IoCallable());

    @NonNull
    public static final Scheduler trampolineScheduler = TrampolineScheduler.instance();

    @NonNull
    public static final Scheduler newThreadScheduler = RxJavaPlugins.initNewThreadScheduler(new AppSchedulers.NewThreadCallable());

    public AppSchedulers() {
        // Throws so that no instance can ever be made, even though the constructor is public;
        // every member is static.
        throw new IllegalStateException("No instances!");
    }

    @NonNull
    public static Scheduler computation() {
        return RxJavaPlugins.onComputationScheduler(computationScheduler);
    }

    @NonNull
    public static Scheduler fromExecutor(@NonNull Executor executor) {
        // Each call builds a new ExecutorScheduler with interruptibleWorker set to false; nothing
        // is cached.
        return new ExecutorScheduler(executor, false);
    }

    @NonNull
    @Experimental
    public static Scheduler fromExecutor(@NonNull Executor executor, boolean interruptibleWorker) {
        return new ExecutorScheduler(executor, interruptibleWorker);
    }

    @NonNull
    public static Scheduler io() {
        return RxJavaPlugins.onIoScheduler(ioScheduler);
    }

    @NonNull
    public static Scheduler newThread() {
        return RxJavaPlugins.onNewThreadScheduler(newThreadScheduler);
    }

    /**
     * Goes through every scheduler and then starts SchedulerPoolFactory. resetSchedulers follows the
     * same order and ends with SchedulerPoolFactory.shutdown().
     */
    public static void initSchedulers() {
        // Each accessor goes through a RxJavaPlugins hook, so the scheduler started here is
        // whatever the hook returns, which need not be the stored field.
        computation().start();
        io().start();
        newThread().start();
        single().start();
        trampoline().start();
        SchedulerPoolFactory.start();
    }

    @NonNull
    public static Scheduler single() {
        return RxJavaPlugins.onSingleScheduler(singleScheduler);
    }

    public static void resetSchedulers() {
        computation().shutdown();
        io().shutdown();
        newThread().shutdown();
        single().shutdown();
        trampoline().shutdown();
        SchedulerPoolFactory.shutdown();
    }

    @NonNull
    public static Scheduler trampoline() {
        return trampolineScheduler;
    }

    /**
     * Returns the holder's scheduler. ComputationHolder, and so its ComputationScheduler, is
     * initialized only when this call() first reads the field. The IO, new-thread and single
     * Callable and Holder pairs below work the same way.
     */
    public static final class ComputationCallable implements Callable<Scheduler> {

        @Override
        public Scheduler call() throws Exception {
            return AppSchedulers.ComputationHolder.scheduler;
        }
    }

    public static final class ComputationHolder {

        public static final Scheduler scheduler = new ComputationScheduler();
    }

    public static final class IoCallable implements Callable<Scheduler> {

        @Override
        public Scheduler call() throws Exception {
            return AppSchedulers.IoHolder.scheduler;
        }
    }

    public static final class IoHolder {

        public static final Scheduler scheduler = new IoScheduler();
    }

    public static final class NewThreadCallable implements Callable<Scheduler> {

        @Override
        public Scheduler call() throws Exception {
            return AppSchedulers.NewThreadHolder.scheduler;
        }
    }

    public static final class NewThreadHolder {

        public static final Scheduler scheduler = new NewThreadScheduler();
    }

    public static final class SingleCallable implements Callable<Scheduler> {

        @Override
        public Scheduler call() throws Exception {
            return AppSchedulers.SingleHolder.scheduler;
        }
    }

    public static final class SingleHolder {

        public static final Scheduler scheduler = new SingleScheduler();
    }
}
