/*
 * Delays subscribing to the main source until another source signals. Downstream receives one
 * SequentialDisposable at once, which first tracks the other subscription and is later switched to
 * the main source's. The first onNext or onComplete from the other source subscribes to the main
 * source, whose events then pass straight through. An error from the other source before that is
 * forwarded instead.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Subscribes to the source only after the other source emits an item or completes.
 */
public final class ObservableDelaySubscriptionOther<T, U> extends Observable<T> {

    public final ObservableSource<? extends T> source;

    public final ObservableSource<U> other;

    public ObservableDelaySubscriptionOther(ObservableSource<? extends T> source, ObservableSource<U> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        final SequentialDisposable serial = new SequentialDisposable();
        // Downstream gets the serial container before any subscription exists, so disposing it
        // cancels the current subscription and any that is placed in it later.
        t.onSubscribe(serial);

        final OtherObserver otherObserver = new OtherObserver(serial, t);

        other.subscribe(otherObserver);
    }

    public final class OtherObserver implements Observer<U> {

        public final SequentialDisposable serial;

        public final Observer<? super T> downstream;

        /**
         * Guards against repeat signals: a later onNext or onComplete from the other source is
         * ignored, so the main source is subscribed only once. A late error goes to RxJavaPlugins.
         */
        public boolean done;

        public OtherObserver(SequentialDisposable serial, Observer<? super T> downstream) {
            this.serial = serial;
            this.downstream = downstream;
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            source.subscribe(new SourceObserver());
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onNext(U t) {
            // Any item counts as the trigger; its value is discarded.
            onComplete();
        }

        @Override
        public void onSubscribe(Disposable d) {
            serial.update(d);
        }

        public final class SourceObserver implements Observer<T> {

            @Override
            public void onComplete() {
                downstream.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }

            @Override
            public void onNext(T t) {
                downstream.onNext(t);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // update swaps the main subscription into the serial container, disposing the
                // other source's subscription it held.
                serial.update(d);
            }

        }

    }

}
