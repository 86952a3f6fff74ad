package unnamed;

import io.reactivex.CompletableEmitter;
import io.reactivex.annotations.NonNull;

/**
 * A functional interface whose {@code subscribe()} method receives
 * a {@link CompletableEmitter}.
 */
public interface CompletableOnSubscribe {
    /**
     * @param e the emitter instance
     * @throws Exception on error
     */
    void subscribe(@NonNull CompletableEmitter e) throws Exception;
}
