/*
 * An Observable that subscribes each observer to the wrapped source through its own
 * DelegatingObserver. The downstream observer sees subscription, completion and errors from the
 * source, but never any item.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class PassThroughObservable<T> extends Observable<T> {
    public final ObservableSource<T> source;

    public PassThroughObservable(ObservableSource<T> parent) {
        this.source = parent;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new DelegatingObserver<>(observer));
    }

    // Forwards completion and errors but drops every item
    public static final class DelegatingObserver<T> implements Observer<T>, Disposable {

        public final Observer<? super T> downstream;
        /**
         * Null until onSubscribe runs; isDisposed and dispose both read it, so onSubscribe has to
         * come first.
         */
        public Disposable upstream;

        public DelegatingObserver(Observer<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            this.downstream.onError(t);
        }

        @Override
        public void onNext(T t) {
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.upstream = d;
            // Passes itself downstream rather than d, so a disposal requested downstream is
            // forwarded upstream through dispose.
            this.downstream.onSubscribe(this);
        }
    }
}
