/*
 * Callback contract for work that ends in completion or an error, after first receiving its
 * Disposable.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public interface CompletionObserver {

    void onComplete();

    void onError(@NonNull Throwable throwable);

    void onSubscribe(@NonNull Disposable disposable);
}
