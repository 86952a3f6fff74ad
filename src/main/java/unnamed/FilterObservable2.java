/*
 * FilterObserver sits between the source and the downstream subscriber and hands itself to the
 * downstream as its Subscription, so requests and cancels go straight to the upstream. A done flag
 * makes sure at most one terminal signal reaches the downstream and that items arriving after it
 * are dropped.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Relays the items of the source and completes once an item matches the predicate;
 * the matching item is still emitted.
 *
 * @param <T> the value type
 */
public final class FilterObservable2<T> extends Flowable<T> {

    public final Flowable<T> source;

    public final Predicate<? super T> predicate;

    public FilterObservable2(Flowable<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        // Each subscription gets its own FilterObserver, so the done state is never shared between
        // subscribers.
        source.subscribe(new FilterObserver<T>(s, predicate));
    }

    public static final class FilterObserver<T> implements FlowableSubscriber<T>, Subscription {

        public final Subscriber<? super T> downstream;

        public final Predicate<? super T> predicate;

        public Subscription upstream;

        /**
         * Set by the first terminal event: a predicate match, an error or completion.
         */
        public boolean done;

        public FilterObserver(Subscriber<? super T> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Only the first subscription is accepted; validate rejects any later one.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // The item is emitted before the test so that the matching item reaches the downstream
            // ahead of onComplete.
            downstream.onNext(t);

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                // Fatal errors are rethrown. Any other predicate failure cancels the upstream and
                // goes through onError, which sets done.
                Exceptions.throwIfFatal(ex);
                this.upstream.cancel();
                onError(ex);
                return;
            }

            if (b) {
                done = true;
                this.upstream.cancel();
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // After a terminal event the error cannot go downstream, so it is sent to the
                // global RxJava error handler.
                RxJavaPlugins.onError(t);
                return;
            }

            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            done = true;
            downstream.onComplete();
        }

        @Override
        public void request(long n) {
            // Demand passes through unchanged, so backpressure is handled by the source.
            upstream.request(n);
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }
}
