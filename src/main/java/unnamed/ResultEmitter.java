package unnamed;

/**
 * Handed to a source that produces a single result. Values and errors passed in must be non-null.
 */
public interface ResultEmitter<T> {

    void setDisposable(@NullableValue DisposableResource d);

    void setCancellable(@NullableValue CancelAction c);

    boolean isDisposed();

    void onSuccess(@NonNullValue T value);

    void onComplete();

    void onError(@NonNullValue Throwable error);

    boolean tryOnError(@NonNullValue Throwable error);
}
