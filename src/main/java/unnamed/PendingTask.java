/*
 * An Awaitable that queues runnables until it is marked done and runs them at once after that. The
 * queue and the done check share one lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PendingTask extends Awaitable {

    public final Object lock = new Object();

    public final List<Runnable> pendingRunnables = new ArrayList<>();

    public volatile boolean done = false;

    @Override
    public final Awaitable executeWhenDone(Runnable runnable) {
        synchronized (this.lock) {
            if (this.done) {
                // Runs on the caller's thread while still holding the lock.
                runnable.run();
            } else {
                this.pendingRunnables.add(runnable);
            }
        }
        return this;
    }

    @Override
    public final boolean isComplete() {
        return this.done;
    }
}
