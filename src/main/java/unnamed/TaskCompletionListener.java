/*
 * Passes a finished Task to an OnCompleteListener on a chosen Executor and lets that delivery be
 * cancelled. onComplete only schedules work; the listener is read and called later on the
 * executor, under the same lock that cancel takes.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * 任务完成监听
 *
 * @param <TResult> 任务完成的返回结果
 */
public final class TaskCompletionListener<TResult> implements CompleteListener<TResult> {
    // 加锁
    public final Object lock = new Object();

    //执行器
    public Executor executor;

    //任务完成监听器
    public OnCompleteListener<TResult> listener;

    //构造器
    public TaskCompletionListener(Executor executor, OnCompleteListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            // Once cleared, any runnable that has not yet reached its null check skips the
            // callback; a callback already running makes cancel wait for the lock.
            listener = null;
        }
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // 执行前先拿到执行器,执行任务结束回调
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                // 加锁
                synchronized (lock) {
                    if (listener != null) {
                        listener.onComplete(task);
                    }
                }
            }
        });
    }
}
