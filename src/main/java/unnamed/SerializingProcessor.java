/*
 * Serializes signals arriving from several threads before passing them to the wrapped
 * SerializedSubject. Whoever finds emitting false under the lock becomes the emitter and calls
 * downstream directly, outside the lock. Callers arriving meanwhile pack their signal with
 * NotificationLite into queue, and the emitter sends those through drainLoop. The done flag, set
 * by the first onError or onComplete, turns away later signals. Subscribers and status queries go
 * straight to downstream.
 */
package unnamed;

import io.reactivex.annotations.Nullable;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.internal.util.NotificationLite;

public final class SerializingProcessor<T> extends SerializedSubject<T> {
	
    public final SerializedSubject<T> downstream;
    
    /**
     * Guarded by this object's lock; cleared only in drainLoop, once the queue is empty.
     */
    public boolean emitting;
    
    /**
     * Null while nothing is pending; built lazily with nodes of 4 slots.
     */
    public AppendOnlyLinkedArrayList<Object> queue;
    
    /**
     * Volatile so the unlocked checks can see it; each method checks it again inside the lock,
     * because another thread may set it in between.
     */
    public volatile boolean done;
    
    public SerializingProcessor(SerializedSubject<T> downstream) {
        this.downstream = downstream;
    }

    @Nullable
    @Override
    public Throwable getThrowable() {
        return downstream.getThrowable();
    }

    @Override
    public boolean hasComplete() {
        return downstream.hasComplete();
    }

    @Override
    public boolean hasThrowable() {
        return downstream.hasThrowable();
    }

    @Override
    public boolean hasObservers() {
        return downstream.hasObservers();
    }

    
    //订阅者直接订阅被包装的downstream
    @Override
    public void subscribeActual(Subscriber<? super T> observer) {
        downstream.subscribe(observer);
    }

    //循环队列
    public void drainLoop() {
        for (;;) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {//没有待发送的通知，结束循环
                    emitting = false;
                    return;
                }
                // Taking the batch and clearing the field under the lock lets other threads start
                // a new batch while this one is delivered outside the lock.
                queue = null;//使queue为空才能放入新队列
            }

            // Each entry is unpacked from its NotificationLite form and delivered as the matching
            // call.
            q.accept(downstream);//将队列中的通知发给downstream
        }
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        boolean cancel;
        if (done) {
            cancel = true;
        } else {
            synchronized (this) {
                if (done) {
                    cancel = true;
                } else {
                    if (emitting) {
                        AppendOnlyLinkedArrayList<Object> q = queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList<Object>(4);
                            queue = q;
                        }
                        q.add(NotificationLite.subscription(subscription));//获得队列，添加onsubscribe
                        return;
                    }
                    cancel = false;
                    emitting = true;
                }
            }
        }

        if (cancel) {//取消，直接返回
            // A subscription arriving after termination is cancelled rather than handed on.
            subscription.cancel();
            return;
        }

        downstream.onSubscribe(subscription);//将订阅关系交给downstream
        drainLoop();//循环发送下一级队列
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;//有一个地方发送即可，其他地方均为发送到对列
        }

        downstream.onNext(t);//直接发给downstream

        // For example, thread A sends 1 while B queues 2 and 3; A then delivers 2 and 3 before
        // clearing emitting.
        drainLoop();//发送所有队列消息
    }

    @Override
    public void onError(Throwable t) {
        // After termination an error cannot reach downstream, so it goes to
        // RxJavaPlugins.onError.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                done = true;
                if (emitting) {
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<Object>(4);
                        queue = q;
                    }
                    // setFirst writes the error into the queue's first slot instead of appending
                    // it.
                    q.setFirst(NotificationLite.error(t));
                    return;
                }
                reportError = false;
                emitting = true;
            }
        }

        // True only when a racing terminal call set done between the unlocked check and taking the
        // lock.
        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }

        // This is terminal, so no drain follows and emitting stays true.
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        // Calls after termination are dropped silently, unlike in onError.
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;

            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());//将事件放入队列
                return;
            }
            emitting = true;//保证只有一个发送者
        }

        downstream.onComplete();
    }
}
