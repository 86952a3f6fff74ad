/*
 * Filters each rail of a ParallelFlowable with a predicate; when the predicate throws, an error
 * handler decides whether to retry the same item, skip it, stop the rail or fail it. subscribe
 * wraps each downstream subscriber in a rail subscriber, the conditional variant when the
 * downstream supports tryOnNext, and subscribes the source with that array. Both variants extend
 * RetryBaseSubscriber, which holds the upstream subscription and done flag and turns a rejected
 * onNext into a request for one replacement item, so downstream demand is kept.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.parallel.ParallelFlowable;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.parallel.ParallelFailureHandling;

public final class RetryFilterParallel<T> extends ParallelFlowable<T> {

    public final ParallelFlowable<T> source;

    public final Predicate<? super T> predicate2;

    /**
     * Receives the attempt count for the current item, starting at 1, plus the thrown error, and
     * returns the ParallelFailureHandling choice.
     */
    public final BiFunction<? super Long, ? super Throwable, ParallelFailureHandling > errorHandler34;

    public RetryFilterParallel(ParallelFlowable<T> source, Predicate<? super T> predicate, BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> errorFunction) {
        this.source = source;
        this.predicate2 = predicate;
        this.errorHandler34 = errorFunction;
    }

    @Override
    public int parallelism() {
        // The operator adds no rails, so it reports the source's rail count; validate checks the
        // subscriber array against this.
        return source.parallelism();
    }

    @Override
    public void subscribe(Subscriber<? super T>[] subscribers) {
        // When the array length differs from parallelism(), validate signals an error to every
        // subscriber and returns false, so nothing is subscribed upstream.
        if (!validate(subscribers)) {
            return;
        }

        int n = subscribers.length;
        Subscriber<? super T>[] os1 = new Subscriber[n];

        for (int i = 0; i < n; i++) {
            Subscriber<? super T> subscriber = subscribers[i];
            // Conditional downstreams get a wrapper that forwards through tryOnNext, so the
            // downstream's own accept-or-reject answer flows back.
            if (subscriber instanceof ConditionalSubscriber) {
                os1[i] = new ConditionalRetrySubscriber<T>((ConditionalSubscriber<? super T>) subscriber, predicate2, errorHandler34);
            } else {
                os1[i] = new RetrySubscriber<T>(subscriber, predicate2, errorHandler34);
            }
        }

        source.subscribe(os1);
    }

    public static final class ConditionalRetrySubscriber<T> extends RetryBaseSubscriber<T> {

        public final ConditionalSubscriber<? super T> conditionalDownstream;

        public ConditionalRetrySubscriber(ConditionalSubscriber<? super T> subscriber, Predicate<? super T> predicate, BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> errorFunction) {
            super(predicate, errorFunction);
            conditionalDownstream = subscriber;
        }

        @Override
        public void onSubscribe(Subscription d) {
            // Accepts only the first subscription; validate cancels any later one, which is then
            // not forwarded.
            if (SubscriptionHelper.validate(upstream, d)) {
                upstream = d;

                // The wrapper itself is passed down, so downstream request and cancel calls reach
                // the upstream through RetryBaseSubscriber.
                conditionalDownstream.onSubscribe(this);
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            // After a terminal signal items are refused; the base onNext then neither forwards
            // them nor requests more.
            if (done) {
                return false;
            }

            // The attempt count starts at zero for each new item.
            long retries = 0;
            for (; ; ) {
                boolean b;

                try {
                    b = predicate.test(t);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    ParallelFailureHandling h;

                    try {
                        // Example: the predicate throws on one item and the handler returns RETRY,
                        // then throws again and the handler returns SKIP; the handler sees counts
                        // 1 and 2, the predicate runs twice, and tryOnNext returns false.
                        h = ObjectHelper.requireNonNull(errorHandler.apply(++retries, ex), "The errorHandler returned a null item");
                    } catch (Throwable exc) {
                        Exceptions.throwIfFatal(exc);
                        cancel();
                        // If the handler itself throws, both errors are combined and the rail
                        // fails after its upstream is cancelled.
                        onError(new CompositeException(ex, exc));
                        return false;
                    }

                    // SKIP drops the item, STOP cancels upstream and completes the rail, RETRY
                    // tests the same item again, and any other choice cancels and fails with the
                    // predicate's error.
                    switch (h) {
                        case SKIP:
                            return false;
                        case STOP:
                            cancel();
                            onComplete();
                            return false;
                        case RETRY:
                            continue;
                        default:
                            cancel();
                            onError(ex);
                            return false;
                    }
                }

                if (b) {
                    // The downstream's answer is returned so the base onNext can request a
                    // replacement when the item is rejected.
                    return conditionalDownstream.tryOnNext(t);
                }
                return false;
            }
        }

        @Override
        public void onError(Throwable error) {
            // After termination a late error is sent to RxJavaPlugins.onError, never as a second
            // terminal signal.
            if (done) {
                RxJavaPlugins.onError(error);
                return;
            }
            done = true;

            conditionalDownstream.onError(error);
        }

        @Override
        public void onComplete() {
            // A second completion is ignored, for example the upstream's completion after STOP has
            // already completed the rail.
            if (done) {
                return;
            }
            done = true;

            conditionalDownstream.onComplete();
        }
    }

    public static final class RetrySubscriber<T> extends RetryBaseSubscriber<T> {

        public final Subscriber<? super T> downstream;

        public RetrySubscriber(Subscriber<? super T> subscriber, Predicate<? super T> predicate, BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> errorFunction) {
            super(predicate, errorFunction);
            this.downstream = subscriber;
        }

        @Override
        public void onSubscribe(Subscription d) {
            if (SubscriptionHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }

            long retries = 0;
            for (; ; ) {
                boolean b;

                try {
                    b = predicate.test(t);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    ParallelFailureHandling h;

                    try {
                        h = ObjectHelper.requireNonNull(errorHandler.apply(++retries, ex), "The errorHandler returned a null item");
                    } catch (Throwable exc) {
                        Exceptions.throwIfFatal(exc);
                        cancel();
                        onError(new CompositeException(ex, exc));
                        return false;
                    }

                    switch (h) {
                        case SKIP:
                            return false;
                        case STOP:
                            cancel();
                            onComplete();
                            return false;
                        case RETRY:
                            continue;
                        default:
                            cancel();
                            onError(ex);
                            return false;
                    }
                }

                // A plain downstream counts as consuming every passed item, so true is returned
                // and no extra request is made.
                if (b) {
                    downstream.onNext(t);
                    return true;
                } else {
                    return false;
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            if (done) {
                RxJavaPlugins.onError(error);
                return;
            }
            done = true;

            downstream.onError(error);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            downstream.onComplete();
        }
    }

    /**
     * Shared state of both rail subscribers: upstream is set once in onSubscribe and done by the
     * first terminal signal. Neither is synchronised; the code relies on each rail's signals
     * arriving serially, as Reactive Streams requires.
     */
    public static abstract class RetryBaseSubscriber<T> implements ConditionalSubscriber<T>, Subscription{

        public final Predicate<? super T> predicate;
        public final BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> errorHandler;

        public Subscription upstream;

        public boolean done;

        public RetryBaseSubscriber(Predicate<? super T> predicate, BiFunction<? super Long, ? super Throwable, ParallelFailureHandling> errorFunction) {
            this.predicate = predicate;
            this.errorHandler = errorFunction;
        }

        @Override
        public final void request(long n) {
            // Demand passes straight through to upstream, which must already be set by
            // onSubscribe.
            upstream.request(n);
        }

        @Override
        public final void cancel() {
            upstream.cancel();
        }

        @Override
        public final void onNext(T t) {
            // Example: the downstream requested 5 and the predicate rejects the second item;
            // tryOnNext returns false, so one more item is requested and 5 deliveries stay
            // possible. No request is made once done is set, as after STOP or an error.
            if (!tryOnNext(t) && !done) {
                upstream.request(1);
            }
        }
    }
}
