package unnamed;

/**
 * Receives a task when it completes, until it is cancelled.
 */
public interface CompleteListener<TResult> {
    void onComplete(Task<TResult> task);

    void cancel();
}
