/*
 * Turns an observable source into a Maybe that holds only its final item. Each subscriber gets a
 * LastItemObserver that overwrites one stored value on every onNext. On completion the stored
 * value goes out through onSuccess, or onComplete if nothing arrived. An error clears the value
 * and is forwarded. The observer is also the Disposable handed downstream, so disposing it reaches
 * the upstream subscription.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Signals the last item of the source as a success, or completes if the source emitted nothing.
 */
public final class LastItemMaybe<T> extends Maybe<T> {

    public final ObservableSource<T> source;

    public LastItemMaybe(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new LastItemObserver<T>(observer));
    }

    public static final class LastItemObserver<T> implements Observer<T>, Disposable {

        public final MaybeObserver<? super T> downstream;

        /**
         * Set to DISPOSED after a terminal event or dispose, which is what isDisposed reports.
         */
        public Disposable upstream;

        public T value;

        public LastItemObserver(MaybeObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public boolean isDisposed() {
            return upstream == DisposableHelper.DISPOSED;
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second subscription while upstream is already set, so downstream
            // sees onSubscribe only once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            value = t;
        }

        @Override
        public void onError(Throwable t) {
            upstream = DisposableHelper.DISPOSED;
            value = null;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            T v = value;
            // A null value stands for an empty source. Items 1, 2, 3 and then completion give
            // onSuccess(3); no items give onComplete.
            if (v != null) {
                value = null;
                downstream.onSuccess(v);
            } else {
                downstream.onComplete();
            }
        }

    }
}
