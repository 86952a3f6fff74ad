/*
 * Maybe that waits until subscription to build its source. Each subscribe calls the supplier
 * again, so every observer gets a fresh source.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class MaybeDefer<T> extends Maybe<T> {
    public final Callable<? extends MaybeSource<? extends T>> supplier;

    public MaybeDefer(Callable<? extends MaybeSource<? extends T>> maybeSupplier) {
        this.supplier = maybeSupplier;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        MaybeSource<? extends T> source;
        try {
            // If the supplier returns null, it becomes a NullPointerException with this message,
            // and the catch turns that into an onError signal.
            source = ObjectHelper.requireNonNull(supplier.call(), "The maybeSupplier returned a null MaybeSource");
        } catch (Throwable ex) {
            // Fatal errors are rethrown rather than delivered. Any other throwable is sent to the
            // observer together with an empty disposable.
            Exceptions.throwIfFatal(ex);
            EmptyDisposable.error(ex, observer);
            return;
        }

        source.subscribe(observer);
    }
}
