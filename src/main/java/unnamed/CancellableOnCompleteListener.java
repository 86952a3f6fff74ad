/*
 * Forwards the cancellation of a task to a listener, running it on a given executor. The listener
 * can be detached, so a callback that is still pending then does nothing.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CancellableOnCompleteListener<TResult> implements CompleteListener<TResult> {
    public OnCanceledListener listener;
    public Executor executor;
    public final Object lock = new Object();

    public CancellableOnCompleteListener(Executor executor, OnCanceledListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void cancel() {
        // The null check in run takes this same lock, so once cancel returns, no later callback
        // reaches the listener.
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Only cancelled tasks reach the listener; all others are ignored.
        if (!task.isCanceled()) {
            return;
        }
        // The listener field is read inside run, not here, so a cancel that lands between
        // scheduling and running still stops the call.
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onCanceled();
                    }
                }
            }
        });
    }
}
