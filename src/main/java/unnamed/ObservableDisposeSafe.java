/*
 * Wraps a source so that the observer in between drops its references to the upstream Disposable
 * and the downstream Observer once the sequence ends or is disposed. subscribeActual places a
 * DisposeSafeObserver between source and caller. After onError, onComplete or dispose, both fields
 * point at EmptyComponent instead of the real objects.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EmptyComponent;

/**
 * 终止或取消订阅时断开与上下游的引用
 */
public final class ObservableDisposeSafe<T> extends Observable<T> {
    public final ObservableSource<T> source;

    public ObservableDisposeSafe(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new DisposeSafeObserver<>(observer));
    }

    public static final class DisposeSafeObserver<T> implements Observer<T>, Disposable {
        public Observer<? super T> downstream;

        public Disposable upstream;

        public DisposeSafeObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // DisposableHelper.validate refuses a second onSubscribe, so downstream receives this
            // wrapper only once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            // The real observer is saved and both fields are cleared before it is called, so any
            // call back into this wrapper during onError reaches EmptyComponent; onComplete
            // follows the same order.
            Observer<? super T> observer = downstream;
            upstream = EmptyComponent.INSTANCE;
            downstream = EmptyComponent.asObserver();
            observer.onError(e);
        }

        @Override
        public void onComplete() {
            Observer<? super T> observer = downstream;
            upstream = EmptyComponent.INSTANCE;
            downstream = EmptyComponent.asObserver();
            observer.onComplete();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            // Captures upstream before clearing it, so the original subscription is still the one
            // disposed.
            Disposable d = upstream;
            upstream = EmptyComponent.INSTANCE;
            downstream = EmptyComponent.asObserver();
            d.dispose();
        }
    }
}
