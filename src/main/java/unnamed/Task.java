package unnamed;

/**
 * The result of an asynchronous piece of work. It completes once: with a result, an exception or
 * as cancelled.
 */
public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isCanceled();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();
}
