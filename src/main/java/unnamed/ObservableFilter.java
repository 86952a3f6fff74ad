/*
 * Implements a skip-while operator. FilterObserver tests each item until the predicate first
 * returns false. It forwards that item, sets done, and from then on passes every item through
 * without testing. Errors and completion are forwarded unchanged, and dispose and isDisposed
 * delegate to the upstream Disposable, which is available only after onSubscribe.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Drops the items emitted by the upstream ObservableSource while the predicate holds,
 * then emits the first failing item and every item after it.
 *
 * @param <T> the value type
 */
public final class ObservableFilter<T> extends Observable<T> {
    public final ObservableSource<T> source;

    public final Predicate<? super T> predicate;

    public ObservableFilter(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new FilterObserver<T>(observer, predicate));
    }

    public static final class FilterObserver<T> implements Observer<T>, Disposable {

        public final Observer<? super T> downstream;

        public final Predicate<? super T> predicate;

        public Disposable upstream;

        public boolean done;

        public FilterObserver(Observer<? super T> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe and disposes the new Disposable, so upstream
            // is set only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            // Once done is set, the predicate is never called again.
            if (done) {
                downstream.onNext(value);
                return;
            }

            boolean b;

            try {
                // Example with predicate x < 3 and items 1, 2, 5, 1: items 1 and 2 are dropped, 5
                // fails the test and is emitted, and the last 1 is emitted without being tested.
                b = predicate.test(value);
            } catch (Throwable e) {
                // Fatal errors are rethrown. Any other exception cancels the upstream and ends the
                // stream with that error.
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                downstream.onError(e);
                return;
            }
            // Items that pass the test are dropped without any signal to downstream.
            if (!b) {
                done = true;
                downstream.onNext(value);
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
