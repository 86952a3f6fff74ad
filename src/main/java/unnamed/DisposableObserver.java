/*
 * Observer base that keeps its upstream Disposable in an atomic reference, so it can be disposed
 * from any thread and report that state. onSubscribe accepts only the first Disposable and only
 * then calls onStart; a repeat is rejected by EndConsumerHelper.setOnce.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableObserver<T> implements Observer<T>, Disposable {
    public final AtomicReference<Disposable> disposable = new AtomicReference<>();

    /**
     * Hook for subclasses, run once after the first accepted onSubscribe.
     */
    public void onStart() {
    }

    @Override
    public final boolean isDisposed() {
        return this.disposable.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.disposable);
    }

    @Override
    public final void onSubscribe(@Nullable Disposable disposable) {
        if (EndConsumerHelper.setOnce(this.disposable, disposable, getClass())) {
            onStart();
        }
    }
}
