/*
 * A Flowable that holds one fixed value. A subscriber receives it through a ScalarSubscription
 * after it requests, and call() returns the same value so operators can read it without
 * subscribing.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.internal.fuseable.ScalarCallable;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.subscriptions.ScalarSubscription;

public final class ScalarFlowable<T> extends Flowable<T> implements ScalarCallable<T> {

    public final T value;

    public ScalarFlowable(T value) {
        this.value = value;
    }

    @Override
    public T call() {
        return value;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        s.onSubscribe(new ScalarSubscription<T>(s, value));
    }
}
