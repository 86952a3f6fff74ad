package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Ignores all items emitted by the Flowable via a CompletableSource.
 *
 * @param <T> the value type
 */
public final class CompletableToFlowable<T> extends Completable implements Provider<T> {

    /**
     * Completes when the source completes and fails with its error. Every item is dropped.
     */
    public final Flowable<T> source;

    public CompletableToFlowable(Flowable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletionObserver o) {
        source.subscribe(new ToCompletableSubscriber<T>(o));
    }

    @Override
    public Flowable<T> get() {
        // Returns the same ignore-elements operation in Flowable form.
        return RxJavaPlugins2.onAssembly(new FlowableIgnoreElements<T>(source));
    }

    public static final class ToCompletableSubscriber<T> implements CancellableSubscriber<T>, Disposable {

        public final CompletionObserver downstream;

        public Subscription upstream;

        public ToCompletableSubscriber(CompletionObserver o) {
            this.downstream = o;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);

                // Requests everything at once, since items are discarded and nothing needs to be
                // buffered.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T value) {
            // ignored
        }

        @Override
        public void onError(Throwable e) {
            // There is no done flag, so every terminal event is forwarded. Upstream is marked
            // CANCELLED first, so isDisposed is already true while downstream handles it.
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onComplete();
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void dispose() {
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }
    }
}
