/*
 * Observable operator that, on the first error from its source, asks resumeFunction for a fallback
 * source and continues the same downstream from it. One ResumeNextObserver per subscription serves
 * both the source and the fallback and tracks the completed and errorReceived flags. The
 * downstream receives a SequentialDisposable arbiter up front, so one dispose call reaches
 * whichever source is current.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class ObservableOnErrorResumeNext<T> extends Observable<T> {
    public final ObservableSource<T> source;

    public final Function<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction;
    public final boolean delayError ;

    /**
     * Constructs an ObservableOnErrorResumeNext operator.
     * @param source the source ObservableSource to wrap
     * @param resumeFunction the function that returns a fallback ObservableSource
     * @param delayError if true, only {@link Exception}s are passed to the resume function; any other
     *                   throwable is forwarded to the downstream directly
     */
    public ObservableOnErrorResumeNext(ObservableSource<T> source,
                                       Function<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction,
                                       boolean delayError) {
        this.source = source;
        this.resumeFunction = resumeFunction;
        this.delayError = delayError ;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        ResumeNextObserver<T> parent = new ResumeNextObserver<>(observer, resumeFunction, delayError);
        // The arbiter goes downstream before the source is subscribed, so disposal works even when
        // the source emits synchronously during subscribe.
        observer.onSubscribe(parent.arbiter);
        source.subscribe(parent);
    }

    public static final class ResumeNextObserver<T> implements Observer<T> {
        public final Observer<? super T> downstream;
        public final Function<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction;
        public final boolean delayError ;
        public final SequentialDisposable arbiter;

        public boolean completed;
        public boolean errorReceived ;
        public ResumeNextObserver(Observer<? super T> actual,
                           Function<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction,
                            boolean delayError) {
            this.downstream = actual;
            this.resumeFunction = resumeFunction;
            this.delayError  = delayError;
            this.arbiter = new SequentialDisposable();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // replace swaps in the fallback's Disposable without disposing the previous one. If
            // the arbiter is already disposed, the new Disposable is disposed at once.
            arbiter.replace(d);
        }

        @Override
        public void onNext(T t) {
            if (completed) {
                return ;
            }

            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // Only one resume ever happens. Later errors go downstream, or, after completion, to
            // RxJavaPlugins.onError.
            if (errorReceived) {
                if (completed) {
                    RxJavaPlugins.onError(t);
                    return;
                }
                downstream.onError(t);
                return;
            }

            errorReceived = true;
            // With delayError true, an Error such as AssertionError skips the fallback and goes
            // straight downstream. With false, every throwable is offered to resumeFunction.
            if (delayError && !(t instanceof Exception)) {
                downstream.onError(t);
                return ;
            }

            ObservableSource<? extends T> next;

            try {
                next = resumeFunction.apply(t);
            } catch (Throwable e) {
                // Fatal throwables are rethrown. Any other failure of resumeFunction reaches
                // downstream combined with the original error, so neither cause is lost.
                Exceptions.throwIfFatal(e);
                downstream.onError(new CompositeException(t, e));
                return;
            }

            if (next == null) {
                NullPointerException npe = new NullPointerException("Observable is null");
                // The original error is kept as the cause.
                npe.initCause(t);
                downstream.onError(npe);
                return;
            }

            //当我们收到onError的时候，再做一次订阅，来接受之后的流
            next.subscribe(this);
        }

        @Override
        public void onComplete() {
            if (completed) {
                return;
            }
            // errorReceived is set too because onError checks completed only inside its
            // errorReceived branch. Without it, an error after completion would trigger a resume.
            completed = true;
            errorReceived = true;
            downstream.onComplete();
        }
    }
}
