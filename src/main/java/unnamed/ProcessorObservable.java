/*
 * Turns a Retrofit Call into an RxJava Observable that emits one Response and then completes. Each
 * subscription clones the Call and wraps the clone in a ProcessorObserver, which is both the
 * Disposable handed downstream and the Callback passed to enqueue. The request starts only if the
 * subscriber did not dispose inside onSubscribe. The volatile cancelled flag is shared between
 * dispose, which may run on any thread, and the callbacks, which check it before signalling
 * downstream.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import io.reactivex.exceptions.CompositeException;

public final class ProcessorObservable<T> extends Observable<Response<T>> {

    public final Call<T> source;

    public ProcessorObservable(Call<T> source) {
        this.source = source;
    }

    /**
     * Each subscriber gets its own clone, so subscribers never share one Call. Processing starts
     * only if onSubscribe did not dispose.
     */
    @Override
    public void subscribeActual(Observer<? super Response<T>> observer) {
        // Only clones are enqueued, so source itself stays unexecuted and the Observable can be
        // subscribed again.
        Call<T> process = source.clone();
        ProcessorObserver<T> parent = new ProcessorObserver<T>(process, observer);
        observer.onSubscribe(parent);
        if (!parent.isDisposed()) {
            process.enqueue(parent);
        }
    }

    public static final class ProcessorObserver<T> implements Disposable, Callback<T> {

        public final Observer<? super Response<T>> downstream;
        public final Call<?> source;
        public volatile boolean cancelled;

        /**
         * Set just before onComplete, so the catch block can tell an exception from onComplete
         * apart from one thrown by onNext.
         */
        public boolean completed = false;

        public ProcessorObserver(Call<?> source, Observer<? super Response<T>> observer) {
            this.source = source;
            this.downstream = observer;
        }

        @Override
        public void onResponse(Call<T> source, Response<T> result) {
            if (cancelled) {
                return;
            }
            try {
                downstream.onNext(result);
                // Downstream may dispose from inside onNext; in that case onComplete is not sent.
                if (cancelled) {
                    return;
                }
                completed = true;
                downstream.onComplete();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Once onComplete has started, an exception goes to RxJavaPlugins.onError, so
                // onError never follows onComplete.
                if (completed) {
                    RxJavaPlugins.onError(ex);
                    return;
                }
                if (cancelled) {
                    return;
                } else {
                    try {
                        downstream.onError(ex);
                    } catch (Throwable ex2) {
                        Exceptions.throwIfFatal(ex2);
                        // Downstream threw while taking the error, so both throwables go to the
                        // global handler together.
                        RxJavaPlugins.onError(new CompositeException(ex, ex2));
                    }
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void onFailure(Call<T> source, Throwable e) {
            // Checks the call's own cancel state, which dispose sets through source.cancel(), so a
            // failure caused by disposing is dropped.
            if (source.isCanceled()) {
                return;
            } else {
                try {
                    downstream.onError(e);
                } catch (Throwable ex2) {
                    Exceptions.throwIfFatal(ex2);
                    RxJavaPlugins.onError(new CompositeException(e, ex2));
                }
            }
        }

        @Override
        public void dispose() {
            // The flag is set before the call is cancelled, so a callback racing with dispose sees
            // it and stays silent.
            cancelled = true;
            source.cancel();
        }

    }
}
