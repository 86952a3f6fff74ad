/*
 * Maybe operator that runs a consumer on each success value without changing the signals. Each
 * subscription wraps the downstream observer in a DoOnSuccessObserver and subscribes it to source.
 * That observer passes every signal through, and on success it calls the consumer after the
 * downstream. Disposal requests go straight to the upstream Disposable.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.DisposableHelper;

public final class DoOnSuccessFlowable<T> extends Maybe<T> {
    public final MaybeSource<T> source;

    public final Consumer<? super T> consumer;

    public DoOnSuccessFlowable(MaybeSource<T> source, Consumer<? super T> consumer) {
       this.source = source;
        this.consumer = consumer;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        // Each subscriber gets its own observer and its own subscription to source.
        source.subscribe(new DoOnSuccessObserver<T>(observer, consumer));
    }

    public static final class DoOnSuccessObserver<T> implements MaybeObserver<T>, Disposable {

        public final MaybeObserver<? super T> downstream;

        public final Consumer<? super T> onSuccess;

        /**
         * Set in onSubscribe; dispose and isDisposed read it, so they work only after that call.
         */
        public Disposable upstream;

        public DoOnSuccessObserver(MaybeObserver<? super T> actual, Consumer<? super T> onSuccess) {
            this.downstream = actual;
            this.onSuccess = onSuccess;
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
        public void onSubscribe(Disposable d) {
            // A second Disposable is disposed and reported instead of replacing the first.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                // Downstream gets this wrapper, so its dispose calls reach upstream through it.
                downstream.onSubscribe(this);
            }
        }


        @Override
        public void onComplete() {
            // Completion and errors bypass the consumer.
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable ex) {
            downstream.onError(ex);
        }

        @Override
        public void onSuccess(T value) {

            // Downstream receives the value before the consumer runs. A consumer failure can no
            // longer go downstream, so fatal errors are rethrown and others go to
            // RxJavaPlugins.onError.
            downstream.onSuccess(value);

            try {
                onSuccess.accept(value);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }
    }
}
