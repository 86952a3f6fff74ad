/*
 * An Observable that calls its supplier at each subscription and subscribes the observer to the
 * source it returns, so every subscriber gets a freshly supplied source.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Callable;

public final class ObservableDefer<T> extends Observable<T> {

    public final Callable<? extends ObservableSource<? extends T>> supplier;

    public ObservableDefer(Callable<? extends ObservableSource<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        ObservableSource<? extends T> source;

        try {
            // A null source becomes a NullPointerException with this message and is handled by the
            // catch below.
            source = ObjectHelper.requireNonNull(supplier.call(), "null ObservableSource supplied");
        } catch (Throwable t) {
            // Fatal errors are rethrown; any other error reaches the observer as onSubscribe with
            // an empty disposable, followed by onError.
            Exceptions.throwIfFatal(t);
            EmptyDisposable.error(t, observer);
            return;
        }

        // This call sits outside the try, so only failures from the supplier are turned into
        // onError.
        source.subscribe(observer);
    }
}
