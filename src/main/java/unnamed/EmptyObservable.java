package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyObservable
        extends q11<Object> implements hm1<Object> {
    public static final q11<Object> INSTANCE = new EmptyObservable();

    /**
     * Signals completion to each subscriber at once and never emits an item.
     */
    @Override
    public void H5(t41<? super Object> observer) {
        EmptyDisposable.complete(observer);
    }

    @Override
    public Object call() {
        return null;
    }
}
