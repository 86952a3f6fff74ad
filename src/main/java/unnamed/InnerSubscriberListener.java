/*
 * The callbacks through which inner queued subscribers report subscription, items, errors and
 * completion. Every call except onComplete names the subscriber concerned.
 */
package unnamed;

import io.reactivex.internal.subscribers.InnerQueuedSubscriber;

public interface InnerSubscriberListener<T> {
    void onComplete();

    void onError(InnerQueuedSubscriber<T> innerQueuedSubscriber, Throwable th);

    void onNext(InnerQueuedSubscriber<T> innerQueuedSubscriber, T t);

    void onSubscribe(InnerQueuedSubscriber<T> innerQueuedSubscriber);
}
