/*
 * Producer side of a task: callers finish it with setResult or setError and hand out getTask().
 * The Awaitable constructor cancels the task once that Awaitable is done.
 */
package unnamed;

public class TaskCompletion<TResult> {

    public final TaskImpl<TResult> task = new TaskImpl<>();

    public TaskCompletion() {
    }

    public TaskCompletion(Awaitable awaitable) {
        awaitable.executeWhenDone(new Runnable() {
            @Override
            public void run() {
                TaskCompletion.taskOf(TaskCompletion.this).cancel();
            }
        });
    }

    /**
     * Static accessor used by the anonymous Runnable to reach the task.
     */
    public static TaskImpl taskOf(TaskCompletion k) {
        return k.task;
    }

    public Task<TResult> getTask() {
        return this.task;
    }

    public void setError(Exception e) {
        this.task.setException(e);
    }

    public void setResult(TResult tResult) {
        this.task.setResult(tResult);
    }
}
