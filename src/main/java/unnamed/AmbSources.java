/*
 * Races several single-value sources and passes only the first outcome, success or error, to the
 * subscriber. subscribeActual reads the sources from the array. When the array is null it copies
 * them out of the iterable into a growing array instead. It then gives the subscriber one
 * CompositeDisposable and subscribes an AmbInnerObserver to each source. All inner observers share
 * that composite and one AtomicBoolean. The first observer to flip the flag disposes the
 * composite, which cancels the other sources, and forwards its result. Errors that arrive after a
 * winner go to RxJavaPlugins.onError.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AmbSources <T> extends Single<T> {
    /**
     * When this array is non-null it is used as is, and sourcesIterable is never read.
     */
    public final SingleSource<? extends T>[] sources;
    public final Iterable<? extends SingleSource<? extends T>> sourcesIterable;

    public AmbSources(SingleSource<? extends T>[] sources, Iterable<? extends SingleSource<? extends T>> sourcesIterable) {
        this.sources = sources;
        this.sourcesIterable = sourcesIterable;
    }

    @Override
    public void subscribeActual(final SingleObserver<? super T> subscriber) {
        SingleSource<? extends T>[] sources = this.sources;
        int c = 0;
        if (sources == null) {
            // Starts with 8 slots. When it is full it grows by a quarter, so the length goes 8 →
            // 10 → 12 → 15, and the first c entries are copied across.
            sources = new SingleSource[8];
            try {
                for (SingleSource<? extends T> element : sourcesIterable) {
                    if (element == null) {
                        // A null element ends the subscription before any source is subscribed.
                        // The error is delivered together with an empty disposable.
                        EmptyDisposable.error(new NullPointerException("One of the sources is null"), subscriber);
                        return;
                    }
                    if (c == sources.length) {
                        SingleSource<? extends T>[] b = new SingleSource[c + (c >> 2)];
                        System.arraycopy(sources, 0, b, 0, c);
                        sources = b;
                    }
                    sources[c++] = element;
                }
            } catch (Throwable e) {
                // Fatal errors are rethrown. Any other failure of the iterable itself goes to the
                // subscriber as onError.
                Exceptions.throwIfFatal(e);
                EmptyDisposable.error(e, subscriber);
                return;
            }
        } else {
            c = sources.length;
        }

        final AtomicBoolean once = new AtomicBoolean();
        final CompositeDisposable set = new CompositeDisposable();

        // The subscriber receives the composite before any source is subscribed, so it can cancel
        // while the loop below is still running.
        subscriber.onSubscribe(set);

        for (int i = 0; i < c; i++) {
            SingleSource<? extends T> s = sources[i];
            // A source that wins synchronously, or a downstream cancel, disposes the set. Later
            // sources are then never subscribed.
            if (set.isDisposed()) {
                return;
            }
            // A null entry cancels the sources already subscribed. Its error reaches the
            // subscriber only if no source has finished first.
            if (s == null) {
                set.dispose();
                NullPointerException npe = new NullPointerException("One of the sources is null");
                if (once.compareAndSet(false, true)) {
                    subscriber.onError(npe);
                } else {
                    RxJavaPlugins.onError(npe);
                }
                return;
            }

            s.subscribe(new AmbInnerObserver<T>(subscriber, set, once));
        }
    }

    public static final class AmbInnerObserver<T > implements SingleObserver<T> {
        public final SingleObserver<? super T> downstream;
        public final CompositeDisposable composite;
        public final AtomicBoolean done;
        public Disposable upstream;

        public AmbInnerObserver(SingleObserver<? super T> downstream, CompositeDisposable composite, AtomicBoolean done) {
            this.downstream = downstream;
            this.composite = composite;
            this.done = done;
        }

        @Override
        public void onError(Throwable e) {
            // The shared flag lets exactly one inner observer, success or error, terminate
            // downstream.
            if (done.compareAndSet(false, true)) {
                composite.remove(upstream);
                composite.dispose();
                downstream.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.upstream = d;
            composite.add(d);
        }

        /**
         * A success that arrives after another source has won is dropped without any report,
         * unlike a late error.
         */
        @Override
        public void onSuccess(T value) {
            if (done.compareAndSet(false, true)) {
                composite.remove(upstream);
                composite.dispose();
                downstream.onSuccess(value);
            }
        }
    }
}
