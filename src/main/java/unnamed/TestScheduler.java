/*
 * Scheduler that runs work on a virtual clock. Tasks from its workers wait in a priority queue and
 * run on the calling thread only when the clock is advanced or triggerActions is called. The queue
 * orders tasks by execution time and then by a running sequence number, so tasks due at the same
 * time run in the order they were scheduled. runUntil drains every task due by the target, setting
 * time to each task's time as it runs, then sets time to the target.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class TestScheduler extends Scheduler {
    public final Queue<TimedRunnable> queue = new PriorityBlockingQueue<TimedRunnable>(11);

    public volatile long time;

    public long sequence;

    public TestScheduler() {

    }

    /**
     * Starts the clock at the given offset, stored in nanoseconds, instead of zero.
     */
    public TestScheduler(long delayTime, TimeUnit unit) {
        this.time = unit.toNanos(delayTime);
    }

    @NonNull
    @Override
    public Worker createWorker() {
        return new TestWorker();
    }

    @Override
    public long now(@NonNull TimeUnit unit) {
        // The conversion truncates, so 1,500,000 ns reads as 1 ms.
        return unit.convert(time, TimeUnit.NANOSECONDS);
    }

    public void advanceTimeBy(long delayTime, TimeUnit unit) {
        advanceTimeTo(time + unit.toNanos(delayTime), TimeUnit.NANOSECONDS);
    }

    public void advanceTimeTo(long delayTime, TimeUnit unit) {
        long targetTimeInNanoseconds = unit.toNanos(delayTime);
        runUntil(targetTimeInNanoseconds);
    }

    public void triggerActions() {
        runUntil(time);
    }

    public final void runUntil(long targetTimeInNanoseconds) {
        for (; ; ) {
            TimedRunnable current = queue.peek();
            if (current == null || current.execTime > targetTimeInNanoseconds) {
                break;
            }
            // 虚拟化时间，让我们可以按保留的顺序执行操作
            long execTime = current.execTime;
            // Immediate tasks carry execTime 0, so running them leaves the clock where it is.
            time = execTime == 0 ? time : execTime;
            // The queue is checked again on each pass, so tasks scheduled by a running task also
            // run in this call if they are due by the target.
            queue.remove(current);

            // Only execute if not in disposed state
            if (!current.worker.disposed) {
                current.runnable.run();
            }
        }
        time = targetTimeInNanoseconds;
    }

    public static final class TimedRunnable implements Comparable<TimedRunnable> {
        public final long count;
        public final long execTime;
        public final Runnable runnable;
        public final TestWorker worker;

        public TimedRunnable(TestWorker worker, long execTime, Runnable runnable, long count) {
            this.execTime = execTime;
            this.runnable = runnable;
            this.worker = worker;
            this.count = count;
        }


        @Override
        public int compareTo(TimedRunnable o) {
            // Tasks A at 2 s, B immediate and C at 2 s sort as B, A, C: B's time 0 is lowest, and
            // A's sequence number is below C's.
            return execTime == o.execTime ? ObjectHelper.compare(count, o.count) : ObjectHelper.compare(execTime, o.execTime);
        }

        @Override
        public String toString() {
            return String.format("TimedRunnable(time = %d, run = %s)", execTime, runnable.toString());
        }

    }

    public final class TestWorker extends Worker {

        public volatile boolean disposed;

        @Override
        public long now(@NonNull TimeUnit unit) {
            return TestScheduler.this.now(unit);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @NonNull
        @Override
        public Disposable schedule(@NonNull Runnable runnable) {
            // After dispose, nothing is queued and EmptyDisposable is returned. Tasks queued
            // earlier stay in the queue but are skipped when reached.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            // Time 0 sorts ahead of every delayed task. The task still waits for the next
            // triggerActions or advance rather than running now.
            TimedRunnable timedAction = new TimedRunnable(this, 0, runnable, sequence++);
            queue.add(timedAction);

            return Disposables.fromRunnable(new TaskRemover(timedAction));
        }

        @NonNull
        @Override
        public Disposable schedule(@NonNull Runnable runnable, long delayTime, @NonNull TimeUnit unit) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            // The delay counts from the current virtual time, so at time 1 s a 2 s delay is due at
            // 3 s.
            TimedRunnable timedAction = new TimedRunnable(this, time + unit.toNanos(delayTime), runnable, sequence++);
            queue.add(timedAction);

            // Disposing the returned handle removes just this task from the queue through
            // TaskRemover.
            return Disposables.fromRunnable(new TaskRemover(timedAction));
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        public final class TaskRemover implements Runnable {
            public final TimedRunnable task;

            public TaskRemover(TimedRunnable task) {
                this.task = task;
            }

            @Override
            public void run() {
                queue.remove(task);
            }
        }
    }


}
