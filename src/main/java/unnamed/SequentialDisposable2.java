package unnamed;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SequentialDisposable2 implements Disposable {

    public final AtomicReference<Disposable> current;

    /**
     * Constructs an empty instance.
     */
    public SequentialDisposable2() {
        // Starts with null, the same as passing null to the other constructor.
        this.current = new AtomicReference<>();
    }

    /**
     * Constructor with initial Disposable.
     *
     * @param initialDisposable the initial value, may be {@code null}
     */
    public SequentialDisposable2(@Nullable Disposable initialDisposable) {
        this.current = new AtomicReference<>(initialDisposable);
    }

    /**
     * Returns the current Disposable or null.
     *
     * @return the current Disposable instance, null if not set yet
     */
    @Nullable
    public Disposable getCurrent() {
        Disposable d = current.get();
        // When the slot holds the DISPOSED marker, the value of Disposables.disposed() is returned
        // in its place.
        return d != DisposableHelper.DISPOSED ? d : Disposables.disposed();
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(current.get());
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(current);
    }

    /**
     * Atomically updates the current Disposable to the given Disposable.
     *
     * @param next the next Disposable, null allowed
     */
    public boolean replace(@Nullable Disposable next) {
        return DisposableHelper.replace(current, next);
    }

    /**
     * Atomically updates the current Disposable to the given Disposable.
     *
     * @param next the next Disposable, null allowed
     */
    public boolean update(@Nullable Disposable next) {
        return DisposableHelper.set(current, next);
    }
}
