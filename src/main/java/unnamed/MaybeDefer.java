package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class MaybeDefer<T> extends Single2<T> {
    public final Callable<? extends ObservableSource2<? extends T>> supplier;

    public MaybeDefer(Callable<? extends ObservableSource2<? extends T>> maybeSupplier) {
        this.supplier = maybeSupplier;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        ObservableSource2<? extends T> source;
        try {
            // The supplier runs on each subscription, so every observer gets a freshly created
            // source.
            source = NullChecks.requireNonNull(supplier.call(), "The maybeSupplier returned a null MaybeSource");
        } catch (Throwable ex) {
            // A supplier that throws ends here without subscribing to any source.
            Exceptions.b(ex);
            EmptyDisposable.k(ex, observer);
            return;
        }

        source.subscribe(observer);
    }
}
