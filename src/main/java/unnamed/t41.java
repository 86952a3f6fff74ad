/*
 * Observer-style callbacks whose onSubscribe receives a t10 instead of a Disposable.
 */
package unnamed;

import io.reactivex.annotations.NonNull;

public interface t41<T> {

    void onSubscribe(@NonNull t10 d);

    void onNext(@NonNull T t);

    void onError(@NonNull Throwable e);

    void onComplete();

}
