/*
 * A single shared Maybe that completes at once with no value; as a ScalarCallable whose call()
 * returns null, operators that check for it can treat it as empty without subscribing.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyScalarFlowable extends Maybe<Object> implements ScalarCallable<Object> {

    public static final EmptyScalarFlowable INSTANCE = new EmptyScalarFlowable();

    @Override
    public Object call() {
        return null;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super Object> observer) {
        EmptyDisposable.complete(observer);
    }
}
