/*
 * Callbacks a source uses to deliver one value, a completion or an error, plus hooks to attach a
 * Disposable or Cancellable and to check disposal.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

public interface ResultEmitter<T> {

    void setDisposable(@Nullable Disposable d);

    void setCancellable(@Nullable Cancellable c);

    boolean isDisposed();

    void onSuccess(@NonNull T value);

    void onComplete();

    void onError(@NonNull Throwable error);

    boolean tryOnError(@NonNull Throwable error);
}
