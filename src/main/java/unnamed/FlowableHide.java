/*
 * Operator that forwards every signal, request and cancellation unchanged. It puts HideSubscriber
 * in between, so downstream sees neither the source Flowable's type nor its Subscription object.
 * HideSubscriber implements only plain Subscription, so downstream cannot find fusion or other
 * interfaces of the upstream subscription.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Hides the identity of another Publisher and its Subscription.
 *
 * @param <T> the value type hidden
 */
public final class FlowableHide<T> extends Flowable<T> {

    public final Flowable<T> source;

    public FlowableHide(Flowable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new HideSubscriber<T>(s));
    }

    public static final class HideSubscriber<T> implements FlowableSubscriber<T>, Subscription {
        public final Subscriber<? super T> downstream;

        public Subscription upstream;

        public HideSubscriber(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate refuses a second upstream subscription, so downstream is subscribed at most
            // once.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                // HideSubscriber itself is handed downstream in place of s, which is the point of
                // the hiding.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            upstream.request(n);
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }
}
