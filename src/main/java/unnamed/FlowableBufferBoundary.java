/*
 * Operator that gathers every source item into a collection from bufferSupplier. Each time the
 * boundary publisher emits, it hands the filled collection downstream and starts a fresh one.
 * BufferExactBoundarySubscriber requests the source without limit and guards the current buffer
 * with its own lock. BufferBoundarySubscriber routes boundary items to emit, and boundary errors
 * and completion to the parent's onError and onComplete. Downstream demand counts buffers, not
 * items, and is tracked by QueueDrainSubscriber. The last buffer at completion is queued and
 * drained.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscribers.QueueDrainSubscriber;
import io.reactivex.internal.util.QueueDrainHelper;
import io.reactivex.subscribers.ResourceSubscriber;
import io.reactivex.subscribers.SerializedSubscriber;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.internal.queue.MpscLinkedQueue;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Buffers the source Publisher values into custom collections and emits them when the boundary
 * signals.
 *
 * @param <T> the source value type
 * @param <U> the buffer collection type
 * @param <B> the end-buffer notification type
 */
public final class FlowableBufferBoundary<T, U extends Collection<? super T>, B> extends Flowable<U> {
    public final Flowable<T> source;

    public final Publisher<B> boundary;

    public final Callable<U> bufferSupplier;

    public FlowableBufferBoundary(Flowable<T> source, Publisher<B> boundary,
                                  Callable<U> bufferSupplier) {
        this.source = source;
        this.boundary = boundary;
        this.bufferSupplier = bufferSupplier;
    }

    @Override
    public void subscribeActual(Subscriber<? super U> s) {
        // The output is serialized because boundary signals and source signals can arrive on
        // different threads and both reach downstream.
        source.subscribe(new BufferExactBoundarySubscriber<T, U, B>(
                new SerializedSubscriber<U>(s), bufferSupplier, boundary));
    }

    public static final class BufferExactBoundarySubscriber<T, U extends Collection<? super T>, B>
            extends QueueDrainSubscriber<T, U, U>
            implements FlowableSubscriber<T>, Subscription, Disposable {
        public final Callable<U> bufferSupplier;
        public final Publisher<B> boundary;

        public Subscription upstream;

        public Disposable boundarySubscription;

        public U buffer;

        public BufferExactBoundarySubscriber(Subscriber<? super U> actual, Callable<U> bufferSupplier,
                                             Publisher<B> boundary) {
            // The queue only receives the final buffer from onComplete, which either the source or
            // the boundary side may trigger.
            super(actual, new MpscLinkedQueue<U>());
            this.bufferSupplier = bufferSupplier;
            this.boundary = boundary;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate refuses a second subscription, so upstream is set only once.
            if (!SubscriptionHelper.validate(this.upstream, s)) {
                return;
            }
            this.upstream = s;

            U b;

            try {
                b = ObjectHelper.requireNonNull(bufferSupplier.call(), "The buffer supplied is null");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // The supplier failed before downstream was subscribed. EmptySubscription.error
                // signals onSubscribe and then onError, so the protocol order still holds.
                cancelled = true;
                s.cancel();
                EmptySubscription.error(e, downstream);
                return;
            }

            buffer = b;

            // The boundary subscriber is created before downstream.onSubscribe. A cancel() from
            // inside that call can then dispose boundarySubscription without it being null.
            BufferBoundarySubscriber<T, U, B> bs = new BufferBoundarySubscriber<T, U, B>(this);
            this.boundarySubscription = bs;

            downstream.onSubscribe(this);

            if (!cancelled) {
                // Items only go into the buffer, so the source is requested without limit. The
                // boundary is subscribed last, so its first signal already finds a buffer in
                // place.
                s.request(Long.MAX_VALUE);
                boundary.subscribe(bs);
            }
        }

        @Override
        public void onNext(T t) {
            synchronized (this) {
                U b = buffer;
                // A null buffer means the operator has completed. Items that arrive later are
                // dropped.
                if (b == null) {
                    return;
                }
                b.add(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            // Cancelling first stops both the source and the boundary before the error goes
            // downstream.
            cancel();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            U b;
            synchronized (this) {
                b = buffer;
                if (b == null) {
                    return;
                }
                // Nulling the buffer under the lock makes the final buffer go out once, even if
                // the source and the boundary both complete. Any later emit or onNext does
                // nothing.
                buffer = null;
            }
            queue.offer(b);
            done = true;
            // Only the thread that wins enter() drains. If another thread is already draining, it
            // sees the queued buffer and delivers it.
            if (enter()) {
                QueueDrainHelper.drainMaxLoop(queue, downstream, false, this, this);
            }
        }

        @Override
        public boolean accept(Subscriber<? super U> observer, U v) {
            // Returning true counts the buffer as produced against the downstream requests, unless
            // the request total is unbounded.
            downstream.onNext(v);
            return true;
        }

        @Override
        public void cancel() {
            if (!cancelled) {
                cancelled = true;
                boundarySubscription.dispose();
                upstream.cancel();

                // The queue is cleared only by a thread that gets drain exclusivity. Otherwise the
                // thread currently draining is left to handle it.
                if (enter()) {
                    queue.clear();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void request(long n) {
            requested(n);
        }

        /**
         * The next buffer is created outside the lock, so bufferSupplier never runs while onNext
         * is blocked. Only the swap happens inside.
         */
        public void emit() {
            U next;

            try {
                next = ObjectHelper.requireNonNull(bufferSupplier.call(), "The buffer supplied is null");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // A supplier failure stops the source and the boundary, then reports the error
                // downstream.
                cancel();
                downstream.onError(e);
                return;
            }

            U b;

            synchronized (this) {
                b = buffer;
                // The buffer is already null after completion, so a late boundary signal emits
                // nothing.
                if (b == null) {
                    return;
                }
                buffer = next;
            }

            // If downstream has no outstanding request, fastPathEmitMax disposes the stream and
            // signals MissingBackpressureException. For example, with 2 requested, a third
            // boundary signal fails the stream instead of emitting.
            fastPathEmitMax(b, false, this);
        }

        @Override
        public void dispose() {
            cancel();
        }
    }

    public static final class BufferBoundarySubscriber<T, U extends Collection<? super T>, B>
            extends ResourceSubscriber<B> {
        public final BufferExactBoundarySubscriber<T, U, B> parent;

        public BufferBoundarySubscriber(BufferExactBoundarySubscriber<T, U, B> parent) {
            this.parent = parent;
        }

        @Override
        public void onNext(B t) {
            // The boundary value itself is ignored. Every boundary item, whatever it holds, closes
            // the current buffer.
            parent.emit();
        }

        @Override
        public void onError(Throwable t) {
            parent.onError(t);
        }

        @Override
        public void onComplete() {
            // Completion of the boundary also completes the output, after the buffer in progress
            // is emitted.
            parent.onComplete();
        }
    }
}
