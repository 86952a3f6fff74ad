/*
 * Adapts a CompletableSource into a Flowable that emits no items. The subscriber gets only the
 * completion or the error, through the library's SubscriberCompletableObserver bridge.
 */
package unnamed;

import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.internal.observers.SubscriberCompletableObserver;
import org.reactivestreams.Subscriber;

public final class CompletableToObservable<T> extends Flowable<T> {

    public final CompletableSource source;

    public CompletableToObservable(CompletableSource source) {
        this.source = source;
    }

    @Override public void subscribeActual(Subscriber<? super T> observer) {
        SubscriberCompletableObserver<T> parent = new SubscriberCompletableObserver<T>(observer);
        source.subscribe(parent);
    }

}
