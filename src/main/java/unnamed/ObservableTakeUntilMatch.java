/*
 * RxJava operator that mirrors its source and completes right after the first item the predicate
 * accepts, including that item. subscribeActual wraps each subscriber in a TakeUntilMatchObserver,
 * which forwards items, tests them, and on a match or predicate failure disposes the upstream and
 * ends the stream. Its done flag keeps later terminal events from reaching the subscriber.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class ObservableTakeUntilMatch<T> extends Observable<T> {
    public final ObservableSource<T> source;

    public final Predicate<? super T> predicate;

    public static final class TakeUntilMatchObserver<T> implements Observer<T>, Disposable {
        /**
         * Set once a terminal event is sent; afterwards items are ignored and errors go to
         * RxJavaPlugins.
         */
        public boolean done;
        public final Observer<? super T> downstream;
        public final Predicate<? super T> predicate;
        public Disposable upstream;

        public TakeUntilMatchObserver(Observer<? super T> observer, Predicate<? super T> predicate) {
            this.downstream = observer;
            this.predicate = predicate;
        }

        /**
         * Delegates to upstream, which is only assigned in onSubscribe, so these must not be
         * called before it.
         */
        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate disposes a second Disposable and keeps the first upstream.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                // The item is always forwarded; a match then completes the stream.
                this.downstream.onNext(t);
                // Example: with source 1, 2, 3, 4 and predicate x == 3, the subscriber gets 1, 2,
                // 3 and then onComplete; 4 is never delivered.
                try {
                    if (!this.predicate.test(t)) {
                        return;
                    }
                } catch (Throwable th) {
                    // A throwing predicate disposes the upstream and surfaces as onError; fatal
                    // errors are rethrown instead.
                    Exceptions.throwIfFatal(th);
                    this.upstream.dispose();
                    onError(th);
                    return;
                }
                this.done = true;
                this.upstream.dispose();
                this.downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable th) {
            if (this.done) {
                RxJavaPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                this.downstream.onComplete();
            }
        }
    }

    public ObservableTakeUntilMatch(ObservableSource<T> observableSource, Predicate<? super T> predicate) {
        this.source = observableSource;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new TakeUntilMatchObserver<>(observer, this.predicate));
    }
}
