package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * A completable that never completes and never fails. A single shared INSTANCE is enough because
 * it holds no state.
 */
public final class NeverObservable extends CompletableBase {

    public static final CompletableBase INSTANCE = new NeverObservable();

    @Override
    public void subscribeActual(CompletableReceiver observer) {
        // 只向观察者下发一个空的订阅，之后不再发出任何事件
        observer.onSubscribe(EmptyDisposable.NEVER);
    }
}
