/*
 * Applies flatMap on every rail of a ParallelFlowable. Each downstream rail subscriber is wrapped
 * in RxJava's flatMap subscriber, and the resulting array is subscribed to the source. Rail i of
 * the source therefore feeds rail i of the output, and the rail count passes through unchanged.
 */
package unnamed;

import io.reactivex.functions.Function;
import io.reactivex.parallel.ParallelFlowable;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.operators.flowable.FlowableFlatMap;

public final class FlatMapOperator<T, R> extends ParallelFlowable<R> {

    public final ParallelFlowable<T> source;

    public final Function<? super T, ? extends Publisher<? extends R>> mapper;

    public final boolean delayErrors;

    /**
     * Limits how many inner publishers per rail are subscribed at once; bufferSize is the prefetch
     * for each inner publisher.
     */
    public final int maxConcurrency;

    public final int bufferSize;

    public FlatMapOperator(ParallelFlowable<T> source, Function<? super T, ? extends Publisher<? extends R>> mapper,
            boolean delayErrors, int maxConcurrency, int bufferSize) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.maxConcurrency = maxConcurrency;
        this.bufferSize = bufferSize;
    }

    @Override
    public int parallelism() {
        return source.parallelism();
    }

    @Override
    public void subscribe(Subscriber<? super R>[] subscribers) {
        // validate compares the array length with parallelism() and signals an error to the
        // subscribers when they differ; returning here keeps the source from being subscribed.
        if (!validate(subscribers)) {
            return;
        }

        int n = subscribers.length;

        // Raw array creation, since generic arrays cannot be built directly. Every slot is filled
        // before the source sees the array.
        Subscriber<T>[] parents = new Subscriber[n];

        for (int i = 0; i < n; i++) {
            parents[i] = FlowableFlatMap.subscribe(subscribers[i], mapper, delayErrors, maxConcurrency, bufferSize);
        }

        source.subscribe(parents);
    }
}
