package unnamed;

import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.internal.queue.SpscArrayQueue;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Utility methods to perform the work-in-progress logic, queue draining and terminal
 * event emission in operators.
 */
public final class QueueDrainUtils {

    /**
     * Always throws, so the class is never instantiated and only its static helpers are used.
     */
    public QueueDrainUtils() {
        throw new IllegalStateException("No instances!");
    }

    /**
     * Returns true when the caller must stop draining. When qd.e() is true, the queue is cleared
     * and the disposable disposed before anything else is checked.
     */
    public static <T, U> boolean checkTerminated(boolean d, boolean empty,
                                                 t41<?> s, boolean delayError, gt1<?> q, t10 disposable, u31<T, U> qd) {
        if (qd.e()) {
            q.clear();
            disposable.dispose();
            return true;
        }
        if (d) {
            // With delayError, an error is held until the queue is empty, so queued items are
            // still delivered before it.
            if (delayError) {
                if (empty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    Throwable err = qd.g();
                    if (err != null) {
                        s.onError(err);
                    } else {
                        s.onComplete();
                    }
                    return true;
                }
            } else {
                // Without delayError, an error ends at once and drops whatever is still queued.
                // Completion still waits for an empty queue.
                Throwable err = qd.g();
                if (err != null) {
                    q.clear();
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    s.onError(err);
                    return true;
                } else if (empty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    s.onComplete();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same rules as checkTerminated, but no disposable is touched; drainObserver disposes after
     * this returns true.
     */
    public static <T, U> boolean checkTerminatedObserver(boolean d, boolean empty,
                                                         o02<?> s, boolean delayError, gt1<?> q, af1<T, U> qd) {
        if (qd.e()) {
            q.clear();
            return true;
        }
        if (d) {
            if (delayError) {
                if (empty) {
                    Throwable err = qd.g();
                    if (err != null) {
                        s.onError(err);
                    } else {
                        s.onComplete();
                    }
                    return true;
                }
            } else {
                Throwable err = qd.g();
                if (err != null) {
                    q.clear();
                    s.onError(err);
                    return true;
                } else if (empty) {
                    s.onComplete();
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * A negative n selects my1 with capacity -n, so -16 gives my1(16). Zero or positive gives an
     * SpscArrayQueue of n.
     */
    public static <T> gt1<T> createQueue(int n) {
        if (n < 0) {
            return new my1<T>(-n);
        }
        return new SpscArrayQueue<T>(n);
    }

    /**
     * Low 63 bits of the state hold the requested count.
     */
    public static final long REQUEST_MASK = Long.MAX_VALUE;

    /**
     * Sign bit of the state; it is set once the source is done.
     */
    public static final long COMPLETED_FLAG = Long.MIN_VALUE;

    public static <T, U> void drainFlowable(ft1<T> q, t41<? super U> s, boolean delayError, t10 dispose, u31<T, U> qd) {
        // The loop leaves only when qd.a(-qm) returns 0; any other value starts another pass.
        int qm = 1;

        for (; ; ) {
            if (checkTerminated(qd.d(), q.isEmpty(), s, delayError, q, dispose, qd)) {
                return;
            }
            for (;;) {
                // Done is read before polling, so done together with an empty poll means no item
                // can have been missed.
                boolean d = qd.d();
                T o = q.poll();
                boolean empty = o == null;

                if (checkTerminated(d, empty, s, delayError, q, dispose, qd)) {
                    return;
                }
                if (empty) {
                    qm = qd.a(-qm);
                    if (qm == 0) {
                        return;
                    }
                    break;
                }

                qd.h(s, o);
            }
        }
    }

    public static <T, U> void drainObserver(ft1<T> q, o02<? super U> s, boolean delayError, t10 dispose, af1<T, U> qd) {
        int qm = 1;

        for (; ; ) {
            boolean d = qd.d();
            T o = q.poll();
            boolean empty = o == null;

            if (checkTerminatedObserver(d, empty, s, delayError, q, qd)) {
                if (dispose != null) {
                    dispose.dispose();
                }
                return;
            }

            if (empty) {
                qm = qd.a(-qm);
                if (qm == 0) {
                    return;
                }
                continue;
            }

            // A zero r clears the queue, disposes and fails with MissingBackpressureException
            // instead of emitting.
            long r = qd.f();
            if (r == 0) {
                q.clear();
                if (dispose != null) {
                    dispose.dispose();
                }
                s.onError(new MissingBackpressureException("Could not emit value due to lack of requests."));
                return;
            }
            boolean sent = qd.h(s, o);

            if (sent) {
                // Long.MAX_VALUE counts as unbounded, so qd.i(1) is skipped. It runs only for
                // items qd.h reports as sent.
                if (r != Long.MAX_VALUE) {
                    qd.i(1);
                }
            }
        }
    }

    /**
     * A throwing condition counts as true, so the drain stops instead of passing the exception on.
     */
    public static boolean safeCheck(od condition) {
        try {
            return condition.a();

        } catch (Throwable ex) {
            y60.b(ex);
            return true;
        }
    }

    public static <T> void drainLoop(o02<? super T> actual, Queue<T> queue, AtomicLong state, od condition) {
        // An empty queue completes at once, whatever has been requested.
        if (queue.isEmpty()) {
            actual.onComplete();
            return;
        }

        if (drainNext(state.get(), actual, queue, state, condition)) {
            return;
        }

        for (; ; ) {
            long r = state.get();

            if ((r & COMPLETED_FLAG) != 0) {
                return;
            }

            // Sets the done bit. If requests were already pending (r != 0), they are drained with
            // the flag included.
            long u = r | COMPLETED_FLAG;

            if (state.compareAndSet(r, u)) {
                if (r != 0) {
                    drainNext(u, actual, queue, state, condition);
                }
                return;
            }
        }
    }

    /**
     * p starts with r's flag bit, so p != r compares only the counts. Example: with r = flag|3,
     * three items go out and p becomes flag|3. If the state is unchanged, 3 is subtracted, leaving
     * flag|0, and false is returned.
     */
    public static <T> boolean drainNext(long r, o02<? super T> actual, Queue<T> queue, AtomicLong state, od condition) {
        long p = r & COMPLETED_FLAG;
        for (; ; ) {

            while (p != r) {
                if (safeCheck(condition)) {
                    return true;
                }

                T v = queue.poll();

                // A null poll means nothing is left, so this completes even if more was requested.
                if (v == null) {
                    actual.onComplete();
                    return true;
                }

                actual.onNext(v);
                p++;
            }

            if (safeCheck(condition)) {
                return true;
            }

            if (queue.isEmpty()) {
                actual.onComplete();
                return true;
            }

            r = state.get();

            if (r == p) {
                r = state.addAndGet(-(p & REQUEST_MASK));
                if ((r & REQUEST_MASK) == 0L) {
                    return false;
                }
                p = r & COMPLETED_FLAG;
            }
        }
    }

    /**
     * Keeps the flag bit while adding n through k9.c. It returns true and starts draining only
     * when the previous state was exactly COMPLETED_FLAG.
     */
    public static <T> boolean addRequested(long n, o02<? super T> actual, Queue<T> queue, AtomicLong state, od condition) {
        long r;

        for (; ; ) {
            r = state.get();

            long u = r & COMPLETED_FLAG;

            long v = k9.c(r & REQUEST_MASK, n);

            if (state.compareAndSet(r, v | u)) {
                if (r == COMPLETED_FLAG) {
                    drainNext(n | COMPLETED_FLAG, actual, queue, state, condition);
                    return true;
                }
                break;
            }
        }
        return false;
    }

    public static void requestAmount(q02 s, int n) {
        // A negative n asks for an unbounded amount.
        s.request(n < 0 ? Long.MAX_VALUE : n);
    }
}
