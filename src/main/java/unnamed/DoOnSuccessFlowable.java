package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class DoOnSuccessFlowable<T> extends UpstreamMaybeOperator<T, T> {
    public final ValueConsumer<? super T> consumer;

    public DoOnSuccessFlowable(MaybeStreamSource<T> source, ValueConsumer<? super T> consumer) {
       super(source);
        this.consumer = consumer;
    }

    @Override
    public void subscribeActual(MaybeStreamObserver<? super T> observer) {
        source.subscribe(new DoOnSuccessObserver<T>(observer, consumer));
    }

    public static final class DoOnSuccessObserver<T> implements MaybeStreamObserver<T>, DisposableHandle {

        public final MaybeStreamObserver<? super T> downstream;

        public final ValueConsumer<? super T> onSuccess;

        public DisposableHandle upstream;

        public DoOnSuccessObserver(MaybeStreamObserver<? super T> actual, ValueConsumer<? super T> onSuccess) {
            this.downstream = actual;
            this.onSuccess = onSuccess;
        }

        @Override
        public boolean isDisposed() {
            // upstream is null until onSubscribe, so this is only valid afterwards.
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            // validate refuses a null or second disposable, so upstream is set at most once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                // Passing this lets downstream's dispose reach upstream.
                downstream.onSubscribe(this);
            }
        }


        /**
         * Completion and errors pass straight through; the consumer runs only on success.
         */
        @Override
        public void onComplete() {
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
            // RxJavaPlugins2.onError.
            downstream.onSuccess(value);

            try {
                onSuccess.accept(value);
            } catch (Throwable ex) {
                FatalErrors.throwIfFatal(ex);
                RxJavaPlugins2.onError(ex);
            }
        }
    }
}
