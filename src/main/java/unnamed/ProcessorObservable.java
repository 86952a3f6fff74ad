package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class ProcessorObservable<T> extends q11<mj1<T>> {

    public final zf<T> source;

    public ProcessorObservable(zf<T> source) {
        this.source = source;
    }

    /**
     * Each subscriber gets its own clone, so subscribers never share one zf. Processing starts
     * only if onSubscribe did not dispose.
     */
    @Override
    public void H5(t41<? super mj1<T>> observer) {
        zf<T> process = source.clone();
        ProcessorObserver<T> parent = new ProcessorObserver<T>(process, observer);
        observer.onSubscribe(parent);
        if (!parent.b()) {
            process.i(parent);
        }
    }

    public static final class ProcessorObserver<T> implements t10, gg<T> {

        public final t41<? super mj1<T>> downstream;
        public final zf<?> source;
        public volatile boolean cancelled;

        public boolean completed = false;

        public ProcessorObserver(zf<?> source, t41<? super mj1<T>> observer) {
            this.source = source;
            this.downstream = observer;
        }

        @Override
        public void a(zf<T> source, mj1<T> result) {
            if (cancelled) {
                return;
            }
            // cancelled is checked again after onNext, because downstream may dispose from inside
            // it.
            try {
                downstream.onNext(result);
                if (cancelled) {
                    return;
                }
                completed = true;
                downstream.onComplete();
            } catch (Throwable ex) {
                y60.b(ex);
                // Once onComplete has started, an exception goes to hl1.Y, so onError never
                // follows onComplete.
                if (completed) {
                    hl1.Y(ex);
                    return;
                }
                if (cancelled) {
                    return;
                } else {
                    try {
                        downstream.onError(ex);
                    } catch (Throwable ex2) {
                        y60.b(ex2);
                        hl1.Y(new CompositeException(ex, ex2));
                    }
                }
            }
        }

        @Override
        public boolean b() {
            return cancelled;
        }

        @Override
        public void c(zf<T> source, Throwable e) {
            // Errors from a cancelled source are dropped.
            if (source.isCanceled()) {
                return;
            } else {
                try {
                    downstream.onError(e);
                } catch (Throwable ex2) {
                    y60.b(ex2);
                    hl1.Y(new CompositeException(e, ex2));
                }
            }
        }

        @Override
        public void dispose() {
            // The flag is set before cancelling, so callbacks that arrive later see it and emit
            // nothing.
            cancelled = true;
            source.cancel();
        }

    }
}
