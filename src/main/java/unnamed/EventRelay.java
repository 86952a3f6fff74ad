package unnamed;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

/**
 * Every method's result must be used and is never null.
 */
public interface EventRelay<E> {
    @CheckReturnValue
    @Nonnull
    ObservableStream<E> asObservable();

    @CheckReturnValue
    @Nonnull
    <T> StreamTransformer<T> createWith(@Nonnull E event);

    @CheckReturnValue
    @Nonnull
    <T> StreamTransformer<T> createTransformer();
}
