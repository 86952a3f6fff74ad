/*
 * Splits a source stream into collections whose edges are set by a second, boundary stream. The
 * main observer fills the current collection from source items; each boundary item takes a new
 * collection from the supplier, swaps it in and emits the old one, and source completion emits the
 * last collection before completing. The buffer field is guarded by synchronized blocks, while the
 * queue and enter() counter from QueueDrainObserver keep emissions ordered when the two streams
 * race. Example: source 1, 2, boundary, 3, complete gives [1, 2], then [3], then completion; a
 * boundary with no items before it emits an empty collection.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.observers.QueueDrainObserver;
import io.reactivex.internal.queue.MpscLinkedQueue;
import io.reactivex.internal.util.QueueDrainHelper;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.SerializedObserver;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class ObservableBufferBoundary<T, U extends Collection<? super T>, B> extends Observable<U> {
    public final ObservableSource<T> source;
    public final ObservableSource<B> boundary;
    public final Callable<U> bufferSupplier;

    /**
     * Forwards boundary signals to the parent: each item closes the current buffer, and boundary
     * completion ends the whole output after flushing the pending buffer.
     */
    public static final class BufferBoundaryObserver<T, U extends Collection<? super T>, B> extends DisposableObserver<B> {
        public final BufferBoundaryMainObserver<T, U, B> parent;

        public BufferBoundaryObserver(BufferBoundaryMainObserver<T, U, B> parent) {
            this.parent = parent;
        }

        @Override
        public void onNext(B b) {
            this.parent.emitBuffer();
        }

        @Override
        public void onError(Throwable th) {
            this.parent.onError(th);
        }

        @Override
        public void onComplete() {
            this.parent.onComplete();
        }
    }

    public static final class BufferBoundaryMainObserver<T, U extends Collection<? super T>, B> extends QueueDrainObserver<T, U, U> implements Observer<T>, Disposable {
        public Disposable boundaryObserver;
        public final ObservableSource<B> boundarySource;
        public final Callable<U> bufferFactory;
        public U buffer;
        public Disposable upstream;

        public BufferBoundaryMainObserver(Observer<? super U> observer, Callable<U> callable, ObservableSource<B> boundarySource) {
            super(observer, new MpscLinkedQueue<>());
            this.bufferFactory = callable;
            this.boundarySource = boundarySource;
        }

        @Override
        public boolean isDisposed() {
            return this.cancelled;
        }

        /**
         * The cancelled flag turns repeated calls into no-ops; the queue is cleared only when
         * enter() shows no drain is running, so a concurrent drain is not disturbed.
         */
        @Override
        public void dispose() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.boundaryObserver.dispose();
                this.upstream.dispose();
                if (enter()) {
                    this.queue.clear();
                }
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                U collection;
                try {
                    // If the first collection cannot be made, upstream is disposed, downstream
                    // receives onSubscribe followed by the error, and the boundary is never
                    // subscribed.
                    collection = ObjectHelper.requireNonNull(this.bufferFactory.call(), "The buffer supplied is null");
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    this.cancelled = true;
                    disposable.dispose();
                    EmptyDisposable.error(th, this.downstream);
                    return;
                }
                this.buffer = collection;
                BufferBoundaryObserver<T, U, B> bufferBoundaryObserver = new BufferBoundaryObserver<>(this);
                this.boundaryObserver = bufferBoundaryObserver;
                // Downstream is subscribed before the boundary, so a dispose it makes during
                // onSubscribe sets cancelled and the check below skips the boundary subscription.
                this.downstream.onSubscribe(this);
                if (!this.cancelled) {
                    this.boundarySource.subscribe(bufferBoundaryObserver);
                }
            }
        }

        @Override
        public void onNext(T t) {
            // Locked because emitBuffer may swap the buffer from the boundary thread at the same
            // time; once completion has nulled it, late items are dropped.
            synchronized (this) {
                U collection = this.buffer;
                if (collection == null) {
                    return;
                }
                collection.add(t);
            }
        }

        /**
         * Errors from the source and, through BufferBoundaryObserver, from the boundary both land
         * here and dispose both subscriptions.
         */
        @Override
        public void onError(Throwable th) {
            dispose();
            this.downstream.onError(th);
        }

        @Override
        public void onComplete() {
            U collection;
            // Taking and nulling the buffer under the lock means the final collection is emitted
            // once, and later boundary or source items find null and stop.
            synchronized (this) {
                collection = this.buffer;
                if (collection == null) {
                    return;
                }
                this.buffer = null;
            }
            ((SimpleQueue) this.queue).offer(collection);
            this.done = true;
            if (enter()) {
                // drainLoop delivers the queued collection and then the completion that done
                // signals; it runs only on the thread that won enter().
                QueueDrainHelper.drainLoop(this.queue, this.downstream, false, this, this);
            }
        }

        public void emitBuffer() {
            U u;
            try {
                // The new collection is made outside the lock; a failure disposes both streams and
                // ends downstream with that error.
                u = ObjectHelper.requireNonNull(this.bufferFactory.call(), "The buffer supplied is null");
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                dispose();
                this.downstream.onError(th);
                return;
            }
            U u2;
            synchronized (this) {
                u2 = this.buffer;
                if (u2 == null) {
                    return;
                }
                this.buffer = u;
            }
            // Emits directly when no other emission is in progress, otherwise queues the
            // collection so order is kept.
            fastPathOrderedEmit(u2, false, this);
        }

        @Override
        public void accept(Observer<? super U> observer, U u) {
            this.downstream.onNext(u);
        }
    }

    public ObservableBufferBoundary(ObservableSource<T> source, ObservableSource<B> boundary, Callable<U> bufferSupplier) {
        this.source = source;
        this.boundary = boundary;
        this.bufferSupplier = bufferSupplier;
    }

    @Override
    public void subscribeActual(Observer<? super U> observer) {
        // Only the source is subscribed here; the boundary subscription waits until onSubscribe
        // has created the first buffer.
        this.source.subscribe(new BufferBoundaryMainObserver<>(new SerializedObserver<>(observer), this.bufferSupplier, this.boundary));
    }
}
