/*
 * Single that reports how a Completable ends as a Notification. Through MaterializeSingleObserver,
 * completion becomes an onComplete notification and an error becomes an onError notification. Both
 * are delivered as success, so source failures never reach this Single's onError.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Notification;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.annotations.Experimental;
import io.reactivex.internal.operators.mixed.MaterializeSingleObserver;

/**
 * 订阅时将下游观察者包装后订阅 source
 */
@Experimental
public final class SourceWrapper<T> extends Single<Notification<T>> {
    public final Completable source;

    public SourceWrapper(Completable source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Notification<T>> observer) {
    	// Every subscriber gets its own MaterializeSingleObserver and its own subscription to source.
    	source.subscribe(new MaterializeSingleObserver<T>(observer));
    }
}
