/*
 * Turns a Maybe into a Single. A success passes through and an error passes through, while an
 * empty completion becomes defaultValue or, when that is null, a NoSuchElementException.
 * MaybeToSingleObserver sits between the Maybe and the SingleObserver, acting both as the upstream
 * observer and as the Disposable the downstream holds.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.HasUpstreamMaybeSource;

import java.util.NoSuchElementException;

/**
 * Converts a Maybe into a Single by consuming it and emitting a default value if the
 * Maybe doesn't signal any item or signals a single item or erroring with the exception
 * received as is.
 *
 */
public final class MaybeToSingle<T> extends Single<T> implements HasUpstreamMaybeSource<T> {

    final MaybeSource<T> source;

    final T defaultValue;

    public MaybeToSingle(MaybeSource<T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        // Each subscription makes a fresh observer, so the Maybe is subscribed once for every
        // Single subscriber.
        source.subscribe(new MaybeToSingleObserver<T>(observer, defaultValue));
    }

    @Override
    public MaybeSource<T> source() {
        return source;
    }

    public static final class MaybeToSingleObserver<T> implements MaybeObserver<T>, Disposable {

        final SingleObserver<? super T> observer;

        final T defaultValue;

        Disposable disposable;

        public MaybeToSingleObserver(SingleObserver<? super T> observer, T defaultValue) {
            this.observer = observer;
            this.defaultValue = defaultValue;
        }

        @Override
        public void dispose() {
            disposable.dispose();
            // Swapping in DISPOSED after disposing makes later isDisposed calls report true
            // whatever the upstream says.
            disposable = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return disposable.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe when a disposable is already set, so the
            // downstream receives onSubscribe only once.
            if (DisposableHelper.validate(this.disposable, d)) {
                this.disposable = d;

                observer.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // Marking DISPOSED before signalling makes isDisposed true once a terminal signal has
            // arrived.
            disposable = DisposableHelper.DISPOSED;
            observer.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            disposable = DisposableHelper.DISPOSED;
            observer.onError(e);
        }

        @Override
        public void onComplete() {
            disposable = DisposableHelper.DISPOSED;

            T v = defaultValue;

            // A null defaultValue means the empty case has no fallback value.
            if (v != null) {
                observer.onSuccess(v);
            } else {
                observer.onError(new NoSuchElementException("The MaybeSource is empty"));
            }
        }
    }
}
