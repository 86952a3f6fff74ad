package unnamed;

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
    public SequentialDisposable2(@Nullable2 Disposable initialDisposable) {
        this.current = new AtomicReference<>(initialDisposable);
    }

    /**
     * Returns the current Disposable or null.
     *
     * @return the current Disposable instance, null if not set yet
     */
    @Nullable2
    public Disposable getCurrent() {
        Disposable d = current.get();
        // When the slot holds the DISPOSED marker, the value of io.reactivex.disposables.a.a() is
        // returned in its place.
        return d != DisposableHelper.DISPOSED ? d : io.reactivex.disposables.a.a();
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.c(current.get());
    }

    @Override
    public void dispose() {
        DisposableHelper.a(current);
    }

    /**
     * Atomically updates the current Disposable to the given Disposable.
     *
     * @param next the next Disposable, null allowed
     */
    public boolean replace(@Nullable2 Disposable next) {
        // replace and update share a description but delegate to different DisposableHelper
        // methods; check both before swapping one for the other.
        return DisposableHelper.d(current, next);
    }

    /**
     * Atomically updates the current Disposable to the given Disposable.
     *
     * @param next the next Disposable, null allowed
     */
    public boolean update(@Nullable2 Disposable next) {
        return DisposableHelper.f(current, next);
    }
}
