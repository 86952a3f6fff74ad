/*
 * Runs the callable once per subscription and drops its return value. A normal return becomes
 * onComplete and a thrown exception becomes onError, unless the observer disposed first.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;

public final class CallableCompletable extends Completable {
    final Callable<?> callable;

    public CallableCompletable(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // The empty Disposable only records disposal by the observer and cannot interrupt the
        // callable, so its state is checked after call returns.
        Disposable d = io.reactivex.disposables.Disposables.empty();
        observer.onSubscribe(d);

        try {
            this.callable.call();
        } catch (Throwable e) {
            // Fatal errors are rethrown here instead of being sent to the observer.
            Exceptions.throwIfFatal(e);
            if (!d.isDisposed()) {
                observer.onError(e);
            } else {
                // After disposal the error has no observer left, so it goes to the global RxJava
                // error handler instead of being lost.
                RxJavaPlugins.onError(e);
            }

            return;
        }

        if (!d.isDisposed()) {
            observer.onComplete();
        }

    }
}
