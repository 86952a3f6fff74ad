/*
 * Maybe that never emits. Each subscriber gets only onSubscribe with EmptyDisposable.NEVER, and no
 * success, error or completion follows.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class ObservableNever extends Maybe<Object> {

    public static final ObservableNever INSTANCE = new ObservableNever();

    @Override
    public void subscribeActual(MaybeObserver<? super Object> observer) {
        observer.onSubscribe(EmptyDisposable.NEVER);
    }
}
