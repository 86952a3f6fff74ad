package unnamed;

import io.reactivex.Emitter;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Cancellable;

/**
 * Adds hooks to attach a Cancellable or a t10, plus serialize and a.
 */
public interface t21<T> extends Emitter<T> {

    void d(@Nullable Cancellable cancellable);

    void c(@Nullable t10 disposable);

    boolean b();

    @NonNull
    t21<T> serialize();

    boolean a(@NonNull Throwable t);

}
