/*
 * A Maybe that calls the supplier on each subscription and signals the Throwable it returns as an
 * error. If the supplier returns null or throws, that failure is signalled instead.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Callable;

/**
 * Signals an error returned by a callable.
 *
 */
public final class MaybeErrorCallable<T> extends Maybe<T> {
    final Callable<? extends Throwable> supplier;

    public MaybeErrorCallable(Callable<? extends Throwable> supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        // Hands over an already disposed Disposable because there is no work to cancel.
        observer.onSubscribe(Disposables.disposed());
        Throwable ex;

        try {
            ex = ObjectHelper.requireNonNull(supplier.call(), "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable ex1) {
            ex = ex1;
            // Fatal errors are rethrown here and never reach onError.
            Exceptions.throwIfFatal(ex1);
        }

        observer.onError(ex);
    }
}
