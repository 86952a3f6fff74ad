/*
 * A Flowable that runs the callable anew for every subscriber and emits its one result and then
 * completes, or signals the error the callable threw. Because it is also a Callable, call gives
 * the value directly, with the same null check as the subscribe path.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;

import java.util.concurrent.Callable;

/**
 * Calls the given Callable for each individual Subscriber to retrieve
 * a single value (or terminal event) to signal to each of them.
 *
 * @param <T> the value type
 */
public final class CallableFlowable<T> extends Flowable<T> implements Callable<T> {

    public final Callable<? extends T> callable;

    public CallableFlowable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {

        // The subscription is handed over before the callable runs, so the subscriber can cancel
        // while the call is still running; the value is held until it is requested.
        DeferredScalarSubscription<T> deferred = new DeferredScalarSubscription<T>(s);
        s.onSubscribe(deferred);

        T v;

        try {
            // A null result becomes an error with this message instead of being emitted.
            v = ObjectHelper.requireNonNull(callable.call(), "The callable returned a null value");
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            // If the subscriber has already cancelled, the error cannot be delivered and goes to
            // the global RxJava error hook instead.
            if (deferred.isCancelled()) {
                RxJavaPlugins.onError(t);
            } else {
                s.onError(t);
            }
            return;
        }
        deferred.complete(v);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T call() throws Exception {
        // Runs the callable on the caller's thread; a null result throws with the same message
        // used in subscribeActual.
        return (T)ObjectHelper.requireNonNull(callable.call(), "The callable returned a null value");
    }
}
