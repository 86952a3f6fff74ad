/*
 * Wraps a SingleSource so that each subscriber is connected through a SuccessObserver. That
 * observer forwards the subscription and any error unchanged and runs the consumer inside a try
 * block on success.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;

/**
 * Passes the success value of the source to the consumer before emitting it downstream.
 */
public final class SingleMapSource<T> extends Single<T> {

    public final SingleSource<T> source;

    public final Consumer<? super T> consumer;

    public SingleMapSource(SingleSource<T> source, Consumer<? super T> consumer) {
        this.source = source;
        this.consumer = consumer;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        // Every downstream observer gets its own SuccessObserver; only the source and the consumer
        // are shared between subscriptions.
        source.subscribe(new SuccessObserver(observer));
    }

    public final class SuccessObserver implements SingleObserver<T> {

        public final SingleObserver<? super T> downstream;

        public SuccessObserver(SingleObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            try {
                // If the consumer throws, throwIfFatal rethrows fatal errors and any other error
                // goes downstream as onError in place of the value. The return stops the observer
                // from signalling both.
                consumer.accept(value);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }

            downstream.onSuccess(value);
        }
    }
}
