/*
 * Adapts an Observable into a Flowable by wrapping each subscriber in a WrapperObserver, which
 * forwards every signal and serves as the subscriber's Subscription. Cancelling disposes the
 * Observable subscription. Because request ignores its argument, items are pushed as they arrive
 * regardless of demand.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * @param <T> the value type
 */
public final class ObservableWrapper<T> extends Flowable<T> {

    /** Wrapped Observable. */
    public final Observable<T> source;

    public ObservableWrapper(Observable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new WrapperObserver<T>(s));
    }

    public static final class WrapperObserver<T> implements Observer<T>, Subscription {

        public final Subscriber<? super T> downstream;

        public Disposable disposable;

        public WrapperObserver(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void cancel() {
            // Uses the Disposable stored in onSubscribe.
            disposable.dispose();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The disposable is stored before the downstream is notified, because the downstream
            // may cancel from inside its own onSubscribe.
            this.disposable = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void request(long n) {
            // requests are not forwarded
        }
    }
}
