/*
 * Collects every item of a Flowable into one container and emits that container as the Single's
 * success value. Each subscription asks initialSupplier for a new container and subscribes a
 * CollectSubscriber. That subscriber passes each item to collector together with the container,
 * then reports the container on completion. Example: items 1, 2 and 3 with an ArrayList supplier
 * and list.add as the collector give a success of [1, 2, 3]. An empty source succeeds with the
 * untouched empty container.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiConsumer;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.operators.flowable.FlowableCollect;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

import java.util.concurrent.Callable;

/**
 * Collect the upstream items into a single container value provided by a callback and
 * emitted as success.
 *
 * @param <T> the source value type
 * @param <U> the container value type
 */
public final class SingleCollect<T, U> extends Single<U> implements FuseToFlowable<U> {

    public final Flowable<T> source;

    public final Callable<? extends U> initialSupplier;

    public final BiConsumer<? super U, ? super T> collector;

    public SingleCollect(Flowable<T> source,
                         Callable<? extends U> initialSupplier, BiConsumer<? super U, ? super T> collector) {
        this.source = source;
        this.initialSupplier = initialSupplier;
        this.collector = collector;
    }

    @Override
    public void subscribeActual(SingleObserver<? super U> observer) {
        U u;
        try {
            // Called once per subscriber, so separate subscribers never share a container; a null
            // result becomes a NullPointerException.
            u = ObjectHelper.requireNonNull(initialSupplier.call(), "The initialSupplier returned a null value");
        } catch (Throwable e) {
            // Gives the observer a disposable and then the error; the source is never subscribed.
            EmptyDisposable.error(e, observer);
            return;
        }

        source.subscribe(new CollectSubscriber<T, U>(observer, u, collector));
    }

    @Override
    public Flowable<U> fuseToFlowable() {
        // Lets a following Flowable operator use a collecting Flowable directly, with the same
        // supplier and collector.
        return RxJavaPlugins.onAssembly(new FlowableCollect<T, U>(source, initialSupplier, collector));
    }

    public static final class CollectSubscriber<T, U> implements FlowableSubscriber<T>, Disposable {

        public final SingleObserver<? super U> actual;

        public final BiConsumer<? super U, ? super T> collector;

        /**
         * The same object is mutated in place by collector and later passed to onSuccess.
         */
        public final U value;

        public Subscription upstream;

        /**
         * Set by the first terminal event. After that, items and completions are dropped, and a
         * further error goes to RxJavaPlugins.onError.
         */
        public boolean done;

        public CollectSubscriber(SingleObserver<? super U> actual, U value, BiConsumer<? super U, ? super T> collector) {
            this.actual = actual;
            this.collector = collector;
            this.value = value;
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

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                actual.onSubscribe(this);
                // Collecting needs every item, so demand is unbounded.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            try {
                collector.accept(value, t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Cancelling first stops further items before the failure is reported; done then
                // blocks anything that still arrives.
                upstream.cancel();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            actual.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            actual.onSuccess(value);
        }
    }
}
