/*
 * Operator that wraps each source item in a Timed holding the time since the previous item, or
 * since subscription for the first item. Times come from the scheduler's clock in the given unit.
 * TimeIntervalSubscriber keeps the previous timestamp in lastTime and passes requests,
 * cancellation, errors and completion straight through.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Timed;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.TimeUnit;

/**
 * Measures the time between consecutive values.
 *
 * @param <T> the value type of the flow
 */
public final class FlowableTimeInterval<T> extends Flowable<Timed<T>> {
    public final Flowable<T> source;

    public final Scheduler scheduler;

    public final TimeUnit timeUnit;

    public FlowableTimeInterval(Flowable<T> source, TimeUnit unit, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
        this.timeUnit = unit;
    }

    @Override
    public void subscribeActual(Subscriber<? super Timed<T>> s) {
        source.subscribe(new TimeIntervalSubscriber<T>(s, timeUnit, scheduler));
    }

    public static final class TimeIntervalSubscriber<T> implements FlowableSubscriber<T>, Subscription {

        public final Subscriber<? super Timed<T>> downstream;

        public final TimeUnit timeUnit;

        public final Scheduler scheduler;

        public Subscription upstream;

        /**
         * Only onSubscribe and onNext touch this field. Reactive Streams delivers those calls one
         * after another, so it needs no synchronization.
         */
        public long lastTime;

        public TimeIntervalSubscriber(Subscriber<? super Timed<T>> actual, TimeUnit unit, Scheduler scheduler) {
            this.downstream = actual;
            this.scheduler = scheduler;
            this.timeUnit = unit;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                // The clock is read before downstream is subscribed, so the first delta counts
                // from subscription. With subscription at 100 ms and items at 250 and 400 ms, the
                // deltas are 150 and 150.
                this.lastTime = scheduler.now(timeUnit);
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            long now = scheduler.now(timeUnit);
            long last = lastTime;
            lastTime = now;
            // The delta can be 0 when two items fall in the same clock unit. With SECONDS, items
            // at 1.2 s and 1.9 s both read 1, so the delta is 0.
            long delta = now - last;
            downstream.onNext(new Timed<T>(t, delta, timeUnit));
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
