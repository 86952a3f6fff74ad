package unnamed;

/**
 * Despite the field name, nothing is dropped. Every item reaches downstream, and the consumer is
 * then run on it as a side effect.
 */
public final class FilterOperator<T> extends UpstreamFlow<T, T> {

    public final Consumer<? super T> predicate;

    public FilterOperator(FlowSource<T> source,
                          Consumer<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(ReactiveObserver<? super T> s) {
        if (s instanceof ConditionalObserver) {
            source.subscribe(new ConditionalFilterSubscriber<T>((ConditionalObserver<? super T>) s, predicate));
        } else {
            source.subscribe(new FilterSubscriber<T>(s, predicate));
        }
    }

    public static final class FilterSubscriber<T> extends FusedObserver<T, T> {
        public final Consumer<? super T> predicate;

        public FilterSubscriber(ReactiveObserver<? super T> task, Consumer<? super T> predicate) {
            super(task);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {
            // Items arriving after termination are ignored.
            if (done) {
                return;
            }

            downstream.onNext(t);

            // 0: not fused, run the consumer right after delivery
            if (sourceMode == 0) {
                try {
                    predicate.accept(t);
                } catch (Throwable ex) {
                    // The item has already been delivered when a consumer failure is reported.
                    fail(ex);
                }
            }
        }

        @MayBeNull
        @Override
        public T poll() throws Exception {
            // When fused, the consumer runs before the item is handed back to the drainer. An
            // exception thrown there propagates out of poll.
            T t = queue.poll();
            if (t != null) {
                predicate.accept(t);
            }
            return t;
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveFusion(mode);
        }
    }

    public static final class ConditionalFilterSubscriber<T> extends FusedConditionalObserver<T, T> {
        public final Consumer<? super T> predicate;

        public ConditionalFilterSubscriber(ConditionalObserver<? super T> observer,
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
            // The consumer runs whether or not downstream accepted the item, and the accept result
            // is passed back unchanged.
            boolean b = downstream.tryOnNext(t);
            try {
                predicate.accept(t);
            } catch (Throwable ex) {
                fail(ex);
            }
            return b;
        }

        @MayBeNull
        @Override
        public T poll() throws Exception {
            T t = queue.poll();
            if (t != null) {
                predicate.accept(t);
            }
            return t;
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveFusion(mode);
        }
    }
}
