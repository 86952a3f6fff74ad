/*
 * Callback contract for non-null items, a non-null error, and completion.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

public interface ItemObserver<T> {
    void onNext(@NonNull T t);

    void onError(@NonNull Throwable throwable);

    void onComplete();
}
