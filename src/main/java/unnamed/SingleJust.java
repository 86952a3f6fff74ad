package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * A {@link Single} that signals the given value right after subscription.
 *
 * @param <T> the value type signalled.
 */
public final class SingleJust<T> extends Single<T> {

    public final T value;

    public SingleJust(final T value) {
        this.value = value;
    }

    @Override
    public void subscribeActual(final SingleObserver<? super T> observer) {
        // There is no upstream resource, so a placeholder disposable is handed over.
        observer.onSubscribe(io.reactivex.disposables.Disposables.disposed());
        // Emits synchronously inside subscribe, after onSubscribe, so every subscriber receives
        // the same stored value.
        observer.onSuccess(value);
    }

}
