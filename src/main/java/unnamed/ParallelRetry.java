/*
 * A ParallelFlowable operator that, on every rail, passes each value to onNextConsumer and only
 * forwards it once the consumer returns normally. When the consumer throws, retryHandler receives
 * the attempt count and the error and picks the outcome: RETRY runs the consumer again on the same
 * value, SKIP drops the value, STOP cancels upstream and completes the rail, and any other result
 * cancels and signals the error. subscribe wraps each rail's subscriber; each wrapper is also the
 * Subscription seen downstream, forwarding request and cancel upstream, and its done flag stops
 * further terminal events.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.parallel.ParallelFlowable;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.parallel.ParallelFailureHandling;

/**
 * Runs a consumer on each rail's values and handles its failures
 * through a {@link ParallelFailureHandling} decision.
 *
 * @param <T> the input and output value type
 */
public final class ParallelRetry<T> extends ParallelFlowable<T> {

    public final ParallelFlowable<T> source;

    public final Consumer<? super T> onNextConsumer;

    public final BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> retryHandler;

    public ParallelRetry(
            ParallelFlowable<T> source,
            Consumer<? super T> onNextConsumer,
            BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> retryHandler) {
        this.source = source;
        this.onNextConsumer = onNextConsumer;
        this.retryHandler = retryHandler;
    }

    @Override
    public int parallelism() {
        return source.parallelism();
    }

    @Override
    public void subscribe(Subscriber<? super T>[] subscribers) {
        // validate returns false when the array length differs from parallelism(), having already
        // signalled an error to every subscriber, so nothing is subscribed upstream.
        if (!validate(subscribers)) {
            return;
        }
        int n = subscribers.length;
        @SuppressWarnings("unchecked")
        Subscriber<T>[] parents = new Subscriber[n];
        for (int i = 0; i < n; i++) {
            Subscriber<? super T> subscriber = subscribers[i];
            // Conditional subscribers get a wrapper that passes their tryOnNext result back, so a
            // value they reject can be replaced by a fresh request.
            if (subscriber instanceof ConditionalSubscriber) {
                parents[i] = new RetryConditionalSubscriber<T>(
                        (ConditionalSubscriber<? super T>)subscriber, onNextConsumer, retryHandler);
            } else {
                parents[i] = new RetrySubscriber<T>(
                        subscriber, onNextConsumer, retryHandler);
            }
        }

        // Rail i of the source feeds the wrapper built for subscribers[i].
        source.subscribe(parents);
    }

    public static final class RetryConditionalSubscriber<T> implements ConditionalSubscriber<T>, Subscription {

        public final ConditionalSubscriber<? super T> downstream;

        public final Consumer<? super T> onNextConsumer;

        public final BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> retryHandler;

        public Subscription upstream;

        public boolean done;

        public RetryConditionalSubscriber(ConditionalSubscriber<? super T> downstream,
                Consumer<? super T> onNextConsumer,
                        BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> retryHandler) {
            this.downstream = downstream;
            this.onNextConsumer = onNextConsumer;
            this.retryHandler = retryHandler;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // A second subscription is refused by SubscriptionHelper.validate, which cancels it
            // and reports the protocol error.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;

                // Passing this rather than the upstream routes downstream request and cancel calls
                // through the wrapper.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // A value that was skipped or rejected consumed one unit of demand without delivery,
            // so one more is requested; after termination nothing is requested.
            if (!tryOnNext(t)) {
                if (!done) {
                    upstream.request(1);
                }
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }

            // Counted per value: if the consumer throws twice and then succeeds, the handler sees
            // 1 and then 2, returns RETRY both times, and the value is then forwarded.
            long retries = 0L;
            for (;;) {
                try {
                    onNextConsumer.accept(t);
                } catch (Throwable ex) {
                    // Fatal errors such as VirtualMachineError are rethrown here instead of
                    // reaching the handler.
                    Exceptions.throwIfFatal(ex);
                    ParallelFailureHandling h;

                    try {
                        // A null decision becomes a NullPointerException, caught below like any
                        // handler failure.
                        h = ObjectHelper.requireNonNull(retryHandler.apply(++retries, ex), "The errorHandler returned a null item");
                    } catch (Throwable exc) {
                        Exceptions.throwIfFatal(exc);
                        cancel();
                        // The rail ends with both the consumer's error and the handler's error.
                        onError(new CompositeException(ex, exc));
                        break;
                    }

                    // Only RETRY loops; each other case leaves the switch and then the loop,
                    // ending at return false.
                    switch (h) {
                    case RETRY: {
                        continue;
                    }
                    case SKIP: {
                        break;
                    }
                    case STOP: {
                        cancel();
                        onComplete();
                        break;
                    }
                    // Covers ERROR and any other value: the consumer's original error ends the
                    // rail.
                    default: {
                        cancel();
                        onError(ex);
                        break;
                    }
                    }
                    // Leaves the loop after SKIP, STOP or an error, so only a successful consumer
                    // call reaches the forwarding line.
                    break;
                }

                // The downstream result is returned so onNext, or a conditional upstream, knows
                // whether to request a replacement.
                return downstream.tryOnNext(t);
            }

            return false;
        }

        @Override
        public void onError(Throwable t) {
            // An error after termination cannot go downstream, so it goes to the global
            // RxJavaPlugins error handler instead of being lost.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // A completion after termination is ignored.
            if (done) {
                return;
            }
            done = true;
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

    /**
     * Wraps a plain Subscriber yet implements ConditionalSubscriber itself, so a conditional
     * upstream can learn through tryOnNext whether a value was skipped.
     */
    public static final class RetrySubscriber<T> implements ConditionalSubscriber<T>, Subscription {

        public final Subscriber<? super T> downstream;

        public final Consumer<? super T> onNextConsumer;

        public final BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> retryHandler;

        public Subscription upstream;

        public boolean done;

        public RetrySubscriber(Subscriber<? super T> downstream,
                Consumer<? super T> onNextConsumer,
                        BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> retryHandler) {
            this.downstream = downstream;
            this.onNextConsumer = onNextConsumer;
            this.retryHandler = retryHandler;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (!tryOnNext(t)) {
                // Unlike the conditional wrapper, this requests a replacement whenever tryOnNext
                // returns false, without checking done.
                upstream.request(1);
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }

            long retries = 0L;
            for (;;) {
                try {
                    onNextConsumer.accept(t);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    ParallelFailureHandling h;

                    try {
                        h = ObjectHelper.requireNonNull(retryHandler.apply(++retries, ex), "The errorHandler returned a null item");
                    } catch (Throwable exc) {
                        Exceptions.throwIfFatal(exc);
                        cancel();
                        onError(new CompositeException(ex, exc));
                        break;
                    }

                    switch (h) {
                    case RETRY: {
                        continue;
                    }
                    case SKIP: {
                        break;
                    }
                    case STOP: {
                        cancel();
                        onComplete();
                        break;
                    }
                    default: {
                        cancel();
                        onError(ex);
                        break;
                    }
                    }
                    break;
                }

                // A plain subscriber cannot reject a value, so delivery always counts as accepted.
                downstream.onNext(t);
                return true;
            }

            return false;
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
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
            upstream.request(n);
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }
    }
}
