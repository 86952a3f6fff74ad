/*
 * Turns a Flowable into a Completable that drops every item and signals only how the source ended.
 * Each subscription wraps the observer in ToCompletableSubscriber. That subscriber requests
 * everything at once and forwards only onError or onComplete. fuseToFlowable lets a chain go back
 * to a Flowable that also ignores elements, instead of wrapping this Completable.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.operators.flowable.FlowableIgnoreElements;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Ignores all items emitted by the Flowable via a CompletableSource.
 *
 * @param <T> the value type
 */
public final class CompletableToFlowable<T> extends Completable implements FuseToFlowable<T> {

    public final Flowable<T> source;

    public CompletableToFlowable(Flowable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletableObserver o) {
        source.subscribe(new ToCompletableSubscriber<T>(o));
    }

    @Override
    public Flowable<T> fuseToFlowable() {
        return RxJavaPlugins.onAssembly(new FlowableIgnoreElements<T>(source));
    }

    public static final class ToCompletableSubscriber<T> implements FlowableSubscriber<T>, Disposable {

        public final CompletableObserver downstream;

        public Subscription upstream;

        public ToCompletableSubscriber(CompletableObserver o) {
            this.downstream = o;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate refuses a second onSubscribe when an upstream is already set, so the new
            // Subscription is not kept.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                // Downstream gets its Disposable before any request is made, so it can dispose
                // before the source starts emitting.
                downstream.onSubscribe(this);

                // Items are discarded anyway, so demand is left unbounded and no backpressure
                // accounting is needed.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T value) {
            // ignored
        }

        @Override
        public void onError(Throwable e) {
            // Marking the upstream CANCELLED after a terminal event makes isDisposed report true
            // from then on.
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
