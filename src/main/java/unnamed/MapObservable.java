package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.BasicFuseableObserver;

/**
 * Maps a sequence of values emitted by an ObservableSource into another sequence of values
 * through a user-supplied function.
 *
 * @param <T> the instance type of the source values
 * @param <U> the target value instance type
 */
public final class MapObservable<T, U> extends Observable<U> {
    public final ObservableSource<T> source;

    /** The function used to transform the original values. */
    public final Function<? super T, ? extends U> mapper;

    /**
     * Constructs a MapObservable instance with the given source and mapper.
     * @param source the source observable to map from
     * @param mapper the function that transforms the values
     */
    public MapObservable(ObservableSource<T> source, Function<? super T, ? extends U> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Observer<? super U> t) {
        source.subscribe(new MapSubscriber<T, U>(t, mapper));
    }

    public static final class MapSubscriber<T, U> extends BasicFuseableObserver<T, U> {
        /** The function mapping the incoming values of the upstream then sent to the downstream. */
        public final Function<? super T, ? extends U> mapper;

        public MapSubscriber(Observer<? super U> downstream, Function<? super T, ? extends U> mapper) {
            super(downstream);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // In fused mode the consumer pulls mapped values through poll(). onNext only signals
            // that an item is ready, so null is passed.
            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                // A null result becomes a NullPointerException. fail() ends the sequence, so no
                // later value is mapped.
                v = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                fail(ex);
                return;
            }

            downstream.onNext(v);
        }

        @Override
        public int requestFusion(int mode) {
            // Fusion is refused across a thread boundary, so the mapper never moves onto the
            // consumer's thread.
            return transitiveBoundaryFusion(mode);
        }

        @Nullable
        @Override
        public U poll() throws Exception {
            T t = qd.poll();
            // An empty queue returns null, meaning no item is available yet.
            return t != null ? ObjectHelper.requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
        }
    }
}
