/*
 * Owns one TaskImpl for its whole life and hands it out through getTask. The throwing setters are
 * thin checks over the try variants, which forward straight to that task, so TaskImpl decides
 * whether a second completion is refused.
 */
package unnamed;

/**
 * Completes a TaskImpl. The set and cancel methods throw IllegalStateException once the task is
 * complete. The try variants return false instead.
 */
public class TaskCompletionHelper<TResult> {

    /**
     * Created once per helper and final, so every getTask call returns the same task that the
     * setters complete.
     */
    public final TaskImpl<TResult> task = new TaskImpl<TResult>();

    public TaskImpl<TResult> getTask() {
        return task;
    }

    public void cancel() {
        if (!trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    public void setException(Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    public void setResult(TResult result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    public boolean trySetCancelled() {
        return task.trySetCancelled();
    }

    public boolean trySetException(Exception e) {
        return task.trySetException(e);
    }

    public boolean trySetResult(TResult result) {
        return task.trySetResult(result);
    }
}
