/*
 * Shared helpers for operators that hand queued items to a downstream Observer or Subscriber.
 * checkTerminated and checkTerminatedObserver decide when a drain must stop and which terminal
 * signal to send. drainFlowable and drainObserver poll a queue and use the missed count from
 * qd.leave to decide whether to loop again. drainLoop, drainNext and addRequested run a drain when
 * the source completes, over an AtomicLong whose top bit is COMPLETED_FLAG and whose lower 63 bits
 * count requested items.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.internal.util.ObservableQueueDrain;
import io.reactivex.internal.util.QueueDrain;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.internal.queue.SpscArrayQueue;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Utility methods to perform the work-in-progress logic, queue draining and terminal
 * event emission in operators.
 */
public final class QueueDrainUtils {

    public QueueDrainUtils() {
        throw new IllegalStateException("No instances!");
    }

    /**
     * Returns true when the caller must stop draining. When qd.cancelled() is true, the queue is
     * cleared and the disposable disposed before anything else is checked.
     */
    public static <T, U> boolean checkTerminated(boolean d, boolean empty,
                                                 Observer<?> s, boolean delayError, SimpleQueue<?> q, Disposable disposable, ObservableQueueDrain<T, U> qd) {
        if (qd.cancelled()) {
            q.clear();
            disposable.dispose();
            return true;
        }
        // Until the source is done nothing terminal happens; false lets the caller keep emitting.
        if (d) {
            if (delayError) {
                // With delayError, an error waits until the queue is empty, so queued items are
                // delivered first.
                if (empty) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    Throwable err = qd.error();
                    if (err != null) {
                        s.onError(err);
                    } else {
                        s.onComplete();
                    }
                    return true;
                }
            } else {
                // Without delayError, an error is sent at once and pending items are discarded.
                Throwable err = qd.error();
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
     * Makes the same decisions as checkTerminated for a Subscriber but disposes nothing;
     * drainObserver disposes after this returns true.
     */
    public static <T, U> boolean checkTerminatedObserver(boolean d, boolean empty,
                                                         Subscriber<?> s, boolean delayError, SimpleQueue<?> q, QueueDrain<T, U> qd) {
        if (qd.cancelled()) {
            q.clear();
            return true;
        }
        if (d) {
            if (delayError) {
                if (empty) {
                    Throwable err = qd.error();
                    if (err != null) {
                        s.onError(err);
                    } else {
                        s.onComplete();
                    }
                    return true;
                }
            } else {
                Throwable err = qd.error();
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
     * A negative n selects SpscLinkedArrayQueue with capacity -n, so -16 gives
     * SpscLinkedArrayQueue(16). Zero or positive gives an SpscArrayQueue of n.
     */
    public static <T> SimpleQueue<T> createQueue(int n) {
        if (n < 0) {
            return new SpscLinkedArrayQueue<T>(-n);
        }
        return new SpscArrayQueue<T>(n);
    }

    /**
     * Masks off the flag bit to leave the 63-bit requested count.
     */
    public static final long REQUEST_MASK = Long.MAX_VALUE;

    /**
     * The sign bit, used as the completed marker in the state AtomicLong.
     */
    public static final long COMPLETED_FLAG = Long.MIN_VALUE;

    public static <T, U> void drainFlowable(SimplePlainQueue<T> q, Observer<? super U> s, boolean delayError, Disposable dispose, ObservableQueueDrain<T, U> qd) {
        // The loop leaves only when qd.leave(-qm) returns 0; any other value starts another pass.
        int qm = 1;

        for (; ; ) {
            // Checked before any poll, so a cancel stops the drain even while items are queued.
            if (checkTerminated(qd.done(), q.isEmpty(), s, delayError, q, dispose, qd)) {
                return;
            }
            for (;;) {
                // done is read before polling: if it was already true and the poll finds nothing,
                // no further items can come, so completing is correct.
                boolean d = qd.done();
                T o = q.poll();
                boolean empty = o == null;

                if (checkTerminated(d, empty, s, delayError, q, dispose, qd)) {
                    return;
                }
                if (empty) {
                    // A nonzero result means more work was signalled during this pass, so the
                    // outer loop checks termination and drains again.
                    qm = qd.leave(-qm);
                    if (qm == 0) {
                        return;
                    }
                    break;
                }

                qd.accept(s, o);
            }
        }
    }

    public static <T, U> void drainObserver(SimplePlainQueue<T> q, Subscriber<? super U> s, boolean delayError, Disposable dispose, QueueDrain<T, U> qd) {
        int qm = 1;

        for (; ; ) {
            boolean d = qd.done();
            T o = q.poll();
            boolean empty = o == null;

            if (checkTerminatedObserver(d, empty, s, delayError, q, qd)) {
                if (dispose != null) {
                    dispose.dispose();
                }
                return;
            }

            if (empty) {
                qm = qd.leave(-qm);
                if (qm == 0) {
                    return;
                }
                continue;
            }

            // With zero requests the item cannot be delivered, so the queue is cleared and the
            // stream ends with MissingBackpressureException.
            long r = qd.requested();
            if (r == 0) {
                q.clear();
                if (dispose != null) {
                    dispose.dispose();
                }
                s.onError(new MissingBackpressureException("Could not emit value due to lack of requests."));
                return;
            }
            boolean sent = qd.accept(s, o);

            if (sent) {
                // Long.MAX_VALUE counts as unbounded, so qd.produced(1) is skipped. It runs only
                // for items qd.accept reports as sent.
                if (r != Long.MAX_VALUE) {
                    qd.produced(1);
                }
            }
        }
    }

    /**
     * A throwing condition counts as true, which stops the drain; throwIfFatal rethrows fatal
     * errors instead.
     */
    public static boolean safeCheck(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();

        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            return true;
        }
    }

    public static <T> void drainLoop(Subscriber<? super T> actual, Queue<T> queue, AtomicLong state, BooleanSupplier condition) {
        // An empty queue at completion means nothing is left to emit, so onComplete is sent at
        // once.
        if (queue.isEmpty()) {
            actual.onComplete();
            return;
        }

        // Emits against the requests already present; true means the drain ended with onComplete
        // or because the condition held.
        if (drainNext(state.get(), actual, queue, state, condition)) {
            return;
        }

        for (; ; ) {
            long r = state.get();

            if ((r & COMPLETED_FLAG) != 0) {
                return;
            }

            // Requests ran out, so the flag is set and the next addRequested call takes over
            // draining.
            long u = r | COMPLETED_FLAG;

            if (state.compareAndSet(r, u)) {
                // A nonzero r means requests arrived between drainNext returning and this CAS, so
                // draining resumes here.
                if (r != 0) {
                    drainNext(u, actual, queue, state, condition);
                }
                return;
            }
        }
    }

    public static <T> boolean drainNext(long r, Subscriber<? super T> actual, Queue<T> queue, AtomicLong state, BooleanSupplier condition) {
        // The emitted counter starts at the flag bit of r, so p and r compare on the same basis;
        // for r = COMPLETED_FLAG + 3, p starts at COMPLETED_FLAG and three items are emitted.
        long p = r & COMPLETED_FLAG;
        for (; ; ) {

            while (p != r) {
                if (safeCheck(condition)) {
                    return true;
                }

                T v = queue.poll();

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

            // State is unchanged since the last read, so the emitted count is subtracted from it;
            // if more was requested meanwhile, the loop continues toward the new target.
            if (r == p) {
                // With p = COMPLETED_FLAG + 3, this subtracts 3, leaving only the flag and
                // returning false when nothing remains requested.
                r = state.addAndGet(-(p & REQUEST_MASK));
                if ((r & REQUEST_MASK) == 0L) {
                    return false;
                }
                // Resets the counter to the flag bit, so the requests that remain after the
                // subtraction are emitted next.
                p = r & COMPLETED_FLAG;
            }
        }
    }

    /**
     * Keeps the flag bit while adding n through BackpressureHelper.addCap. It returns true and
     * starts draining only when the previous state was exactly COMPLETED_FLAG.
     */
    public static <T> boolean addRequested(long n, Subscriber<? super T> actual, Queue<T> queue, AtomicLong state, BooleanSupplier condition) {
        long r;

        for (; ; ) {
            r = state.get();

            long u = r & COMPLETED_FLAG;

            // addCap stops at Long.MAX_VALUE, so the count can never spill into the flag bit.
            long v = BackpressureHelper.addCap(r & REQUEST_MASK, n);

            if (state.compareAndSet(r, v | u)) {
                // Exactly COMPLETED_FLAG means the source is complete and no requests were
                // pending, so no drain is running and this caller starts one for n items.
                if (r == COMPLETED_FLAG) {
                    drainNext(n | COMPLETED_FLAG, actual, queue, state, condition);
                    return true;
                }
                break;
            }
        }
        return false;
    }

    public static void requestAmount(Subscription s, int n) {
        // A negative n asks for unbounded items: -1 becomes Long.MAX_VALUE.
        s.request(n < 0 ? Long.MAX_VALUE : n);
    }
}
