/*
 * Wraps a source so that subscribers see only a HideObserver, never the upstream Observable or its
 * Disposable. Every signal is forwarded unchanged, and dispose and isDisposed delegate to the
 * upstream.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Hides the identity of the upstream ObservableSource object and its Disposable.
 *
 * @param <T> the value type
 */
public final class ObservableHide<T> extends Observable<T> {
    public final ObservableSource<T> source;

    public ObservableHide(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // A new HideObserver is created for each subscription, so each subscriber holds its own
        // upstream reference.
        source.subscribe(new HideObserver<T>(observer));
    }

    public static final class HideObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;

        public Disposable upstream;

        public HideObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe and disposes the extra Disposable, so upstream
            // is assigned only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // Passing this rather than d is what keeps the upstream Disposable hidden from
                // downstream.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }

}
