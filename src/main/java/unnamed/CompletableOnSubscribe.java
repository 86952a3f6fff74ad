package unnamed;

/**
 * A functional interface whose {@code subscribe()} method receives
 * a {@link CompletableEmitter}.
 */
public interface CompletableOnSubscribe {
    /**
     * @param e the emitter instance
     * @throws Exception on error
     */
    void subscribe(@NonNullMark CompletableEmitter e) throws Exception;
}
