package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.util.EndConsumerHelper;
import org.reactivestreams.Subscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Base subscriber that asks for an unbounded number of items as soon as a valid subscription
 * arrives; EndConsumerHelper.validate keeps it to one subscription.
 */
public abstract class RequestingSubscriber<T> implements FlowableSubscriber<T> {

    public void requestMax() {
        request(Long.MAX_VALUE);
    }

    public Subscription subscription;

    @Override
    public final void onSubscribe(Subscription s) {
        if (EndConsumerHelper.validate(subscription, s, getClass())) {
            subscription = s;
            requestMax();
        }
    }

    public final void request(long n) {
        Subscription s = subscription;
        if (s != null) {
            s.request(n);
        }
    }

    public final void cancel() {
        Subscription s = subscription;
        // Swapping in CANCELLED before cancelling sends later request() calls to the cancelled
        // marker instead of the old subscription.
        subscription = SubscriptionHelper.CANCELLED;
        s.cancel();
    }
}
