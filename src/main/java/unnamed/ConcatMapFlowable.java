/*
 * Applies a concat-map to each rail of a ParallelFlowable: on every rail, each value is mapped to
 * a Publisher and those inner Publishers are drained one after another, in order, on that same
 * rail. subscribe wraps each downstream subscriber in FlowableConcatMap's subscriber and
 * subscribes the wrapped array to the source, so the rail count stays the source's parallelism.
 */
package unnamed;

import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.parallel.ParallelFlowable;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.operators.flowable.FlowableConcatMap;
import io.reactivex.internal.util.ErrorMode;

public final class ConcatMapFlowable<T, R> extends ParallelFlowable<R> {
    /** The upstream source. */
    public final ParallelFlowable<T> source;

    /** The mapper in charge of turning one value into a consumed Publisher. */
    public final Function<? super T, ? extends Publisher<? extends R>> mapper;

    /** The number of input elements to prefetch. */
    public final int prefetch;

    /** Indicate how to signal errors in the wrapped inner Publisher elements. */
    public final ErrorMode errorMode;

    public ConcatMapFlowable(ParallelFlowable<T> source,
                             Function<? super T, ? extends Publisher<? extends R>> mapper,
                             int prefetch,
                             ErrorMode errorMode) {
        this.source = source;
        // mapper and errorMode fail fast at construction; source and prefetch are stored
        // unchecked.
        this.mapper = ObjectHelper.requireNonNull(mapper, "mapper");
        this.prefetch = prefetch;
        this.errorMode = ObjectHelper.requireNonNull(errorMode, "errorMode");
    }

    @Override
    public int parallelism() {
        return source.parallelism();
    }

    @Override
    public void subscribe(Subscriber<? super R>[] subscribers) {
        // validate compares the array length with parallelism(); on a mismatch it signals an error
        // to the given subscribers and returns false, so nothing is subscribed upstream.
        if (!validate(subscribers)) {
            return;
        }
        int n = subscribers.length;

        @SuppressWarnings("unchecked")
        final Subscriber<T>[] parents = new Subscriber[n];

        for (int i = 0; i < n; i++) {
            // Index i of parents must line up with index i of subscribers, so rail i's mapped
            // output reaches subscriber i; each wrapper keeps its own prefetch buffer.
            parents[i] = FlowableConcatMap.subscribe(subscribers[i], mapper, prefetch, errorMode);
        }

        source.subscribe(parents);
    }
}
