/*
 * Flowable that relays the source and, if the source completes without emitting, continues with
 * the other publisher through the same subscriber. A subscription arbiter sits between downstream
 * and whichever upstream is active, so downstream requests carry across the switch.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.internal.subscriptions.SubscriptionArbiter;

public final class SwitchIfEmptyOperator<T> extends Flowable<T> {
    public final Flowable<T> source;
    public final Publisher<? extends T> other;

    public SwitchIfEmptyOperator(Flowable<T> source, Publisher<? extends T> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> observer) {
        SwitchIfEmptySubscriber<T> parent = new SwitchIfEmptySubscriber<>(observer, this.other);
        // Downstream gets the arbiter before the source is subscribed, so requests it makes at
        // once are held until the source's subscription arrives.
        observer.onSubscribe(parent.arbiter);
        source.subscribe(parent);
    }

    public static final class SwitchIfEmptySubscriber<T> implements FlowableSubscriber<T> {
        public final SubscriptionArbiter arbiter;
        public final Subscriber<? super T> downstream;
        public boolean isEmpty;
        public final Publisher<? extends T> other;

        public SwitchIfEmptySubscriber(Subscriber<? super T> actual, Publisher<? extends T> other) {
            this.downstream = actual;
            this.other = other;
            this.isEmpty = true;
            // With false, the arbiter does not cancel the finished source when the other
            // publisher's subscription replaces it.
            this.arbiter = new SubscriptionArbiter(false);
        }

        @Override
        public void onSubscribe(Subscription s) {
            this.arbiter.setSubscription(s);
        }

        @Override
        public void onNext(T value) {
            if (this.isEmpty) {
                this.isEmpty = false;
            }
            this.downstream.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (this.isEmpty) {
                // Cleared before subscribing to other, so if other also completes empty the next
                // onComplete reaches downstream instead of subscribing again.
                this.isEmpty = false;
                this.other.subscribe(this);
                return;
            }
            this.downstream.onComplete();
        }
    }
}
