/*
 * Subscriber contract that takes a non-null Reactive Streams Subscription in onSubscribe.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import org.reactivestreams.Subscription;

public interface CancellableSubscriber<T> extends ReactiveObserver<T> {
    @Override
    void onSubscribe(@NonNull Subscription s);
}
