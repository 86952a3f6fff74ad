package unnamed;

/**
 * Something that finishes once; runnables registered with executeWhenDone run when it does.
 */
public abstract class Awaitable {

    public abstract Awaitable executeWhenDone(Runnable runnable);

    public abstract boolean isComplete();
}
