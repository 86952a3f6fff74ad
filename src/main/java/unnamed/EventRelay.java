/*
 * Source of lifecycle events: it exposes them as an Observable and builds RxLifecycle
 * transformers, one tied to a given event and one taking no argument.
 */
package unnamed;

import com.trello.rxlifecycle2.LifecycleTransformer;
import io.reactivex.Observable;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

public interface EventRelay<E> {
    @CheckReturnValue
    @Nonnull
    Observable<E> asObservable();

    @CheckReturnValue
    @Nonnull
    <T> LifecycleTransformer<T> createWith(@Nonnull E event);

    @CheckReturnValue
    @Nonnull
    <T> LifecycleTransformer<T> createTransformer();
}
