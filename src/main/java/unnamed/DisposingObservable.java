/*
 * Wraps a MaybeSource so that subscribers see only termination. A success value is dropped and
 * reported as onComplete, while errors and completion pass through unchanged. The inner observer
 * sits between the source and downstream and hands itself to downstream as the Disposable. Once
 * any terminal signal arrives, it swaps its upstream reference for the DISPOSED marker.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class DisposingObservable<T> extends Maybe<T> {
    public final MaybeSource<T> source;

    public DisposingObservable(MaybeSource<T> source) {
        this.source = source;
    }

    public void subscribeActual(MaybeObserver<? super T> observer) {
        this.source.subscribe(new DisposingObserver<>(observer));
    }

    public static final class DisposingObserver<T> implements MaybeObserver<T>, Disposable {
        final MaybeObserver<? super T> downstream;
        Disposable upstream;

        DisposingObserver(MaybeObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        public boolean isDisposed() {
            // Valid only after onSubscribe has stored upstream; before that the field is null.
            return this.upstream.isDisposed();
        }

        public void dispose() {
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        public void onSubscribe(Disposable d) {
            // validate accepts d only while upstream is still null. A second onSubscribe is
            // rejected, and d is disposed and reported, so downstream receives onSubscribe once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }

        }

        public void onSuccess(T t) {
            // Replacing upstream with DISPOSED after a terminal signal makes isDisposed report
            // true and drops the reference to the finished source.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }

        public void onError(Throwable e) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(e);
        }

        public void onComplete() {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }
    }
}
