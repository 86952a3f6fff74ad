/*
 * Callbacks for a stream of T, opened with a reactive-streams Subscription.
 */
package unnamed;

import org.reactivestreams.Subscription;

public interface ReactiveObserver<T> {
    void onSubscribe(Subscription s);
    void onNext(T response);
    void onError(Throwable e);
    void onComplete();
}
