/*
 * A Completable that never completes: every subscriber is handed an empty disposable and then gets
 * the error passed to the constructor.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class ErrorObservable extends Completable {
    public final Throwable error;

    public ErrorObservable(Throwable error2) {
        error = error2;
    }

    // Every subscriber gets the stored error right away
    @Override
    public void subscribeActual(CompletableObserver observer2) {
        // onSubscribe is called with the empty disposable before onError, so the observer sees a
        // subscription first.
        EmptyDisposable.error(error, observer2);
    }
}
