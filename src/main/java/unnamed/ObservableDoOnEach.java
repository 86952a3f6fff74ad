/*
 * Wraps a MaybeSource so that caller-supplied callbacks run on subscribe, success, error,
 * completion, dispose and after termination. The outer class only stores the source and callbacks,
 * and each subscription gets a DoOnEachObserver that sits between the source and the downstream
 * observer. That observer's upstream field is both the link used for disposal and a terminal flag:
 * once it holds DISPOSED, later success or completion signals are ignored. A callback that throws
 * turns its signal into an error, combined with the original error when there already was one.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class ObservableDoOnEach<T> extends Maybe<T> {
    public final MaybeSource<T> source;

    public final Consumer<? super T> onSuccess;
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;
    public final Action onAfterTerminate;
    public final Action onDispose;
    public final Consumer<? super Disposable> onSubscribe;

    public ObservableDoOnEach(MaybeSource<T> source, Consumer<? super Disposable> onSubscribe, Consumer<? super T> onSuccess, Consumer<? super Throwable> onError, Action onComplete, Action onAfterTerminate, Action onDispose) {
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
        this.onDispose = onDispose;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> t) {
        // A new observer per subscriber, so subscriptions share no state apart from the callbacks.
        this.source.subscribe(new ObservableDoOnEach.DoOnEachObserver<>(t, this));
    }

    public static final class DoOnEachObserver<T> implements MaybeObserver<T>, Disposable {
        public final MaybeObserver<? super T> downstream;
        public final ObservableDoOnEach<T> parent;
        public Disposable upstream;

        public DoOnEachObserver(MaybeObserver<? super T> actual, ObservableDoOnEach<T> parent) {
            this.downstream = actual;
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe: it disposes the extra Disposable and reports
            // the protocol error, keeping the first one.
            if (DisposableHelper.validate(this.upstream, d)) {
                try {
                    // If this callback throws, upstream is disposed and marked DISPOSED, so later
                    // signals are dropped. The error then goes to EmptyDisposable.error with
                    // downstream instead of onSubscribe(this).
                    this.parent.onSubscribe.accept(d);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    d.dispose();
                    this.upstream = DisposableHelper.DISPOSED;
                    EmptyDisposable.error(ex, this.downstream);
                    return;
                }

                this.upstream = d;
                // Downstream receives this observer, not the upstream Disposable, so its dispose
                // goes through the onDispose callback.
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void onSuccess(T value) {
            if (this.upstream != DisposableHelper.DISPOSED) {
                try {
                    // The callback sees the value before downstream does; if it throws, the value
                    // is dropped and the exception is delivered as an error instead.
                    this.parent.onSuccess.accept(value);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    this.onErrorInternal(ex);
                    return;
                }

                // Marked terminated before forwarding, so any signal that arrives during or after
                // downstream.onSuccess is ignored.
                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onSuccess(value);
                this.runAfterTerminate();
            }

        }

        @Override
        public void onError(Throwable e) {
            // Errors after termination go to RxJavaPlugins, so downstream sees at most one
            // terminal signal.
            if (this.upstream == DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(e);
            } else {
                this.onErrorInternal(e);
            }

        }

        public void onErrorInternal(Throwable e) {
            try {
                this.parent.onError.accept(e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // When the onError callback itself throws, downstream gets the original error and
                // the new one together in a CompositeException.
                e = new CompositeException(new Throwable[]{e, ex});
            }

            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(e);
            this.runAfterTerminate();
        }

        @Override
        public void onComplete() {
            if (this.upstream != DisposableHelper.DISPOSED) {
                try {
                    // Same pattern as success: a throwing onComplete callback turns completion
                    // into an error.
                    this.parent.onComplete.run();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    this.onErrorInternal(ex);
                    return;
                }

                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onComplete();
                this.runAfterTerminate();
            }

        }

        @Override
        public void dispose() {
            try {
                // The dispose callback runs first; its failure goes to RxJavaPlugins and does not
                // stop the upstream from being disposed.
                this.parent.onDispose.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }

            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            // After termination upstream holds the DISPOSED marker, so this reports true.
            return this.upstream.isDisposed();
        }

        /**
         * Downstream has already terminated, so failures here can only go to RxJavaPlugins.
         */
        public void runAfterTerminate() {
            try {
                this.parent.onAfterTerminate.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                RxJavaPlugins.onError(ex);
            }

        }
    }
}
