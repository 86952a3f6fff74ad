package unnamed;

import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Static access point for the shared schedulers. The constructor throws, so no instance can exist
 * even though it is public.
 */
public final class AppSchedulers {

    @NonNullMark
    public static final Scheduler singleScheduler = RxJavaPlugins2.initSingleScheduler(new AppSchedulers.SingleCallable());

    @NonNullMark
    public static final Scheduler computationScheduler = RxJavaPlugins2.initComputationScheduler(new AppSchedulers.ComputationCallable());

    @NonNullMark
    public static final Scheduler ioScheduler = RxJavaPlugins2.initIoScheduler(new AppSchedulers.IoCallable());

    /**
     * Trampoline is stored as is, with no init hook, and trampoline() returns it without passing
     * through any hook.
     */
    @NonNullMark
    public static final Scheduler trampolineScheduler = RxSchedulers.trampoline();

    @NonNullMark
    public static final Scheduler newThreadScheduler = RxJavaPlugins2.initNewThreadScheduler(new AppSchedulers.NewThreadCallable());

    public AppSchedulers() {
        throw new IllegalStateException("No instances!");
    }

    @NonNullMark
    public static Scheduler computation() {
        // Every accessor except trampoline() passes the stored scheduler through its hook on each
        // call, not just once.
        return RxJavaPlugins2.onComputationScheduler(computationScheduler);
    }

    @NonNullMark
    public static Scheduler fromExecutor(@NonNullMark Executor executor) {
        // Same as the two-argument form with a worker that is not interruptible.
        return new ExecutorScheduler(executor, false);
    }

    @NonNullMark
    @SchedulerMarker
    public static Scheduler fromExecutor(@NonNullMark Executor executor, boolean interruptibleWorker) {
        return new ExecutorScheduler(executor, interruptibleWorker);
    }

    @NonNullMark
    public static Scheduler io() {
        return RxJavaPlugins2.onIoScheduler(ioScheduler);
    }

    @NonNullMark
    public static Scheduler newThread() {
        return RxJavaPlugins2.onNewThreadScheduler(newThreadScheduler);
    }

    /**
     * Goes through every scheduler and then starts SchedulerLifecycle. resetSchedulers follows the
     * same order and ends with SchedulerLifecycle.reset().
     */
    public static void initSchedulers() {
        computation().i();
        io().i();
        newThread().i();
        single().i();
        trampoline().i();
        SchedulerLifecycle.start();
    }

    @NonNullMark
    public static Scheduler single() {
        return RxJavaPlugins2.onSingleScheduler(singleScheduler);
    }

    public static void resetSchedulers() {
        computation().j();
        io().j();
        newThread().j();
        single().j();
        trampoline().j();
        SchedulerLifecycle.reset();
    }

    @NonNullMark
    public static Scheduler trampoline() {
        return trampolineScheduler;
    }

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
