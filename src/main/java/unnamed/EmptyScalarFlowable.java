package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * Holds no state, so the single INSTANCE can be shared. call() always returns null.
 */
public final class EmptyScalarFlowable extends Single2<Object> implements Callable2<Object> {

    public static final EmptyScalarFlowable INSTANCE = new EmptyScalarFlowable();

    @Override
    public Object call() {
        return null;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super Object> observer) {
        EmptyDisposable.c(observer);
    }
}
