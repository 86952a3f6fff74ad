/*
 * A Flowable that maps each source item to a Publisher and emits those inner publishers' items one
 * after another, in source order. Subscription first tries a shortcut for a source holding a
 * single known value. Otherwise it wraps the downstream subscriber in RxJava's concatMap
 * subscriber, using the stored prefetch and error mode.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableScalarXMap;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.operators.flowable.FlowableConcatMap;
import io.reactivex.internal.util.ErrorMode;

public final class ConcatMapOperator<T, R> extends Flowable<R> {

    public final Publisher<T> source;

    public final Function<? super T, ? extends Publisher<? extends R>> mapper;

    /**
     * Number of source items requested ahead while an inner publisher is still running.
     */
    public final int prefetch;

    public final ErrorMode errorMode;

    public ConcatMapOperator(
            Publisher<T> source,
            Function<? super T, ? extends Publisher<? extends R>> mapper,
                    int prefetch,
                    ErrorMode errorMode) {
        this.source = source;
        this.mapper = mapper;
        this.prefetch = prefetch;
        this.errorMode = errorMode;
    }

    @Override
    public void subscribeActual(Subscriber<? super R> s) {
        // When the source is a scalar callable, the mapper runs on that one value and its result
        // is subscribed directly, with no queueing subscriber. A true return means the subscriber
        // is already handled.
        if (FlowableScalarXMap.tryScalarXMapSubscribe(source, s, mapper)) {
            return;
        }

        source.subscribe(FlowableConcatMap.subscribe(s, mapper, prefetch, errorMode));
    }

}
