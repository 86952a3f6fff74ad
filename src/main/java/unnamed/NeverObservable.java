/*
 * A Completable that never completes or fails. It holds no state, so one shared INSTANCE can serve
 * every subscriber.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class NeverObservable extends Completable {

    public static final Completable INSTANCE = new NeverObservable();

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // 只向观察者下发一个空的订阅，之后不再发出任何事件
        observer.onSubscribe(EmptyDisposable.NEVER);
    }
}
