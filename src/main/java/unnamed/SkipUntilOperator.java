package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.ArrayCompositeDisposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.observers.SerializedObserver;

// Skips the items of the source until the other source emits an item or completes.
public final class SkipUntilOperator<T, U> extends Observable<T> {
    public final ObservableSource<T> source;

    public final ObservableSource<U> otherSource;

    public SkipUntilOperator(ObservableSource<T> source, ObservableSource<U> other) {
        this.source = source;
        this.otherSource = other;
    }

    // Subscribes to the other source first and then to the main source,
    // both sharing one composite disposable.
    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // Both inner observers emit to this wrapper, so calls coming from the main and the other
        // source, possibly on different threads, never overlap downstream.
        SerializedObserver<T> serial = new SerializedObserver<T>(observer);

        // Slot 0 holds the main upstream and slot 1 the other upstream. Disposing the composite
        // cancels both.
        ArrayCompositeDisposable disposables = new ArrayCompositeDisposable(2);

        // Downstream gets the composite before either source is subscribed, so it can cancel both
        // from the start.
        serial.onSubscribe(disposables);

        SkipUntilMainObserver<T> skipUntilmain = new SkipUntilMainObserver<T>(serial, disposables);


        // The other source is subscribed first. If it fires during subscribe, the gate is already
        // open when main items arrive.
        otherSource.subscribe(new SkipUntilOtherObserver(disposables, skipUntilmain, serial));

        source.subscribe(skipUntilmain);
    }

    /**
     * Drops main items until the other source has fired or completed, then forwards every item
     * unchanged.
     */
    public static final class SkipUntilMainObserver<T> implements Observer<T> {
        public final Observer<? super T> downstream;
        public final ArrayCompositeDisposable disposables;

        public Disposable upstream;

        /**
         * Written by the other observer and read in onNext, possibly on another thread, hence
         * volatile.
         */
        public volatile boolean otherFired;

        /**
         * Set once by onNext after the gate opens, so later items skip the volatile read.
         */
        public boolean passThrough;

        public SkipUntilMainObserver(Observer<? super T> downstream, ArrayCompositeDisposable disposables) {
            this.downstream = downstream;
            this.disposables = disposables;
        }

        // Subscribe
        @Override
        public void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // set the index to 0
                disposables.setResource(0, disposable);
            }
        }

        // When the item is received
        @Override
        public void onNext(T value) {
            // Pass if it doesn't need to be skipped
            if (passThrough) {
                downstream.onNext(value);
            } else if (otherFired) {
                // The other source has fired, so stop skipping from now on
                passThrough = true;
                downstream.onNext(value);
            }
        }

        // When the error is received
        @Override
        public void onError(Throwable t) {
            // A main error cancels the other source too before it reaches downstream.
            disposables.dispose();
            downstream.onError(t);
        }
        // If it completes, just dispose
        // And let the downstream to complete also
        @Override
        public void onComplete() {
            disposables.dispose();
            downstream.onComplete();
        }
    }

    // Inner class to implement skip until otherObserver
    public final class SkipUntilOtherObserver implements Observer<U> {
        public final ArrayCompositeDisposable disposables;

        public final SerializedObserver<T> downstream;

        public final SkipUntilMainObserver<T> mainObserver;

        public Disposable upstream;

        public SkipUntilOtherObserver(ArrayCompositeDisposable disposables,
                               SkipUntilMainObserver<T> mainObserver,
                               SerializedObserver<T> downstream) {
            this.disposables = disposables;
            this.mainObserver = mainObserver;
            this.downstream = downstream;
        }

        // Subscribes to the other observer
        @Override
        public void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;

                // set the index to 1
                disposables.setResource(1, disposable);
            }
        }

        // When the other source emits an item
        @Override
        public void onNext(U value) {
            // Only the first item matters, so the other source is cancelled before the gate opens.
            upstream.dispose();

            mainObserver.otherFired = true;
        }

        // When it errored out, the main can be canceled safely because no item will
        // pass through otherwise anyway.
        @Override
        public void onError(Throwable t) {
            // An error from the other source ends the whole stream, including the main source.
            disposables.dispose();
            downstream.onError(t);
        }

        // Once the other completes, the main items are no longer skipped.
        @Override
        public void onComplete() {
            mainObserver.otherFired = true;
        }

    }
}
