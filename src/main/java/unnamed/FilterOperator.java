/*
 * Wraps a Flowable so that every item goes downstream unchanged and the consumer is then called
 * with it, as a side effect rather than a filter. subscribeActual picks the conditional subscriber
 * when the downstream supports tryOnNext, and the plain one otherwise. In fused mode the upstream
 * queue is drained through poll, which calls the consumer on each item before handing it on. A
 * consumer exception in onNext or tryOnNext goes to fail, which cancels upstream and signals
 * onError downstream.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableConditionalSubscriber;
import io.reactivex.internal.subscribers.BasicFuseableSubscriber;
import org.reactivestreams.Subscriber;

public final class FilterOperator<T> extends Flowable<T> {

    public final Flowable<T> source;

    public final Consumer<? super T> predicate;

    public FilterOperator(Flowable<T> source,
                          Consumer<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        if (s instanceof ConditionalSubscriber) {
            source.subscribe(new ConditionalFilterSubscriber<T>((ConditionalSubscriber<? super T>) s, predicate));
        } else {
            source.subscribe(new FilterSubscriber<T>(s, predicate));
        }
    }

    /**
     * Used for downstreams that do not support tryOnNext.
     */
    public static final class FilterSubscriber<T> extends BasicFuseableSubscriber<T, T> {
        public final Consumer<? super T> predicate;

        public FilterSubscriber(Subscriber<? super T> task, Consumer<? super T> predicate) {
            super(task);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {
            // Items that arrive after a terminal signal are dropped.
            if (done) {
                return;
            }

            downstream.onNext(t);

            // 0: not fused, run the consumer right after delivery
            if (sourceMode == 0) {
                try {
                    predicate.accept(t);
                } catch (Throwable ex) {
                    fail(ex);
                }
            }
        }

        @Nullable
        @Override
        public T poll() throws Exception {
            // In fused mode items do not pass through onNext, so the consumer runs as each one is
            // polled and its exception reaches the caller of poll.
            T t = qs.poll();
            if (t != null) {
                predicate.accept(t);
            }
            return t;
        }

        @Override
        public int requestFusion(int mode) {
            // Accepts only the fusion mode the upstream allows, and transitiveBoundaryFusion
            // refuses modes with the thread-boundary flag.
            return transitiveBoundaryFusion(mode);
        }
    }

    public static final class ConditionalFilterSubscriber<T> extends BasicFuseableConditionalSubscriber<T, T> {
        public final Consumer<? super T> predicate;

        public ConditionalFilterSubscriber(ConditionalSubscriber<? super T> observer,
                                           Consumer<? super T> predicate) {
            super(observer);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);

            // 0: not fused, run the consumer right after delivery
            if (sourceMode == 0) {
                try {
                    predicate.accept(t);
                } catch (Throwable ex) {
                    fail(ex);
                }
            }
        }

        @Override
        public boolean tryOnNext(T t) {
            // Returns the downstream's acceptance unchanged, and the consumer runs whether or not
            // the item was accepted.
            boolean b = downstream.tryOnNext(t);
            try {
                predicate.accept(t);
            } catch (Throwable ex) {
                fail(ex);
            }
            return b;
        }

        @Nullable
        @Override
        public T poll() throws Exception {
            T t = qs.poll();
            if (t != null) {
                predicate.accept(t);
            }
            return t;
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }
    }
}
