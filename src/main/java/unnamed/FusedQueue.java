package unnamed;

/**
 * Queue state checks plus delivery of an item of type T to an observer of U.
 */
public interface FusedQueue<T, U>  {
    int requestFusion(int mode);

    boolean isCancelled();

    boolean isDone();

    boolean isEmpty();

    Throwable getError();

    void emitItem(t41<? super U> observer, T item);
}
