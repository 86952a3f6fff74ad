package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Relays the source values while a predicate holds, then completes.
 *
 * @param <T> the value type
 */
public final class FilterObservable<T> extends Observable<T> {
    public final ObservableSource<T> source;

    /** The function used to test items. */
    public final Predicate<? super T> predicate;

    /**
     * Constructs a FilterObservable instance with the source ObservableSource and a predicate.
     * @param source the source ObservableSource
     * @param predicate the predicate function
     */
    public FilterObservable(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        source.subscribe(new FilterObserver<T>(t, predicate));
    }

    /**
     * done ensures downstream sees at most one terminal signal and no values after it.
     */
    public static final class FilterObserver<T> implements Observer<T>, Disposable {
        /** The actual downstream subscriber. */
        public final Observer<? super T> downstream;
        /** The predicate used to test values. */
        public final Predicate<? super T> predicate;
        /** The upstream Disposable. */
        public Disposable upstream;
        /** Indicates the upstream terminated. */
        public boolean done;
        public FilterObserver(Observer<? super T> downstream, Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            // An error arriving after termination goes to the global handler instead of being
            // lost.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onNext(T value) {
            if (done) {
                return;
            }

            boolean b;
            try {
                b = predicate.test(value);
            } catch (Throwable e) {
                // Fatal errors are rethrown. Other errors dispose upstream first, so no further
                // value is tested, then fail downstream.
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }
            if (b) {
                downstream.onNext(value);
            } else {
                // The first value failing the predicate is not emitted. done is set before
                // dispose, so any late onNext is ignored, and the sequence completes.
                done = true;
                upstream.dispose();
                downstream.onComplete();
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // A second onSubscribe is rejected by validate, so upstream keeps the first
            // Disposable.
            if (DisposableHelper.validate(upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
