/*
 * Checks each item of a Flowable against the predicate and emits one Boolean as a Single: true at
 * the first match, false if the source completes with none. Each subscription gets its own
 * AnySubscriber, which requests every item, cancels upstream as soon as it has a result and uses
 * done so only one terminal signal reaches the observer. The subscriber doubles as the observer's
 * Disposable, and disposal shows through the CANCELLED marker held in subscription. fuseToFlowable
 * gives the same test as a Flowable for operator chains that need one.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.operators.flowable.FlowableAny;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

/**
 * Emits {@code true} if any item emitted by the source {@code Flowable} satisfies a specified condition,
 * otherwise {@code false}.
 *
 * @param <T>
 *            the value type
 */
public final class AnySingle<T> extends Single<Boolean> implements FuseToFlowable<Boolean> {

    /** The source {@code Flowable}. */
    public final Flowable<T> source;

    /** The predicate. */
    public final Predicate<? super T> predicate;

    public AnySingle(Flowable<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Boolean> s) {
        // A new AnySubscriber per observer keeps done and the subscription separate for each
        // subscription.
        source.subscribe(new AnySubscriber<T>(s, predicate));
    }

    @Override
    public Flowable<Boolean> fuseToFlowable() {
        // The Flowable form passes through the RxJava assembly hook like any other operator.
        return RxJavaPlugins.onAssembly(new FlowableAny<T>(source, predicate));
    }

    public static final class AnySubscriber<T> implements FlowableSubscriber<T>, Disposable {
        /** The actual subscriber. */
        public final SingleObserver<? super Boolean> downstream;
        /** The predicate. */
        public final Predicate<? super T> predicate;
        /** The subscription. */
        public Subscription subscription;

        /** Indicates a result has been signalled. */
        public boolean done;

        public AnySubscriber(SingleObserver<? super Boolean> downstream, Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate accepts only the first subscription; a second one is refused rather than
            // overwriting the stored one.
            if (SubscriptionHelper.validate(this.subscription, s)) {
                this.subscription = s;
                // The observer gets this as its Disposable before any request, so it can dispose
                // before the first item arrives.
                downstream.onSubscribe(this);
                // Unbounded demand: the result needs no buffering, and upstream is cancelled once
                // a match is found.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            // After a match or error, items still in flight are ignored.
            if (done) {
                return;
            }

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // Fatal errors are rethrown; any other error cancels upstream, and onError sets
                // done and forwards it, so no later item is tested.
                Exceptions.throwIfFatal(e);
                subscription.cancel();
                subscription = SubscriptionHelper.CANCELLED;
                onError(e);
                return;
            }

            // Only a true result ends early; a false result keeps waiting for more items.
            if (b) {
                done = true;
                subscription.cancel();
                subscription = SubscriptionHelper.CANCELLED;
                downstream.onSuccess(true);
            }
        }

        @Override
        public void onError(Throwable t) {
            // The Single has already ended, so the error goes to the RxJavaPlugins hook and not
            // downstream.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            subscription = SubscriptionHelper.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // Completion without a match yields false, e.g. items 1, 2, 3 with the test x > 5
            // complete here and the observer gets false.
            if (!done) {
                done = true;
                subscription = SubscriptionHelper.CANCELLED;
                downstream.onSuccess(false);
            }
        }

        @Override
        public boolean isDisposed() {
            // True once subscription has been replaced by the marker, which happens after a match,
            // an error, completion or dispose.
            return subscription == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void dispose() {
            // Disposing does not set done, so signals that arrive afterwards still pass through
            // the handlers above.
            subscription.cancel();
            subscription = SubscriptionHelper.CANCELLED;
        }

    }
}
