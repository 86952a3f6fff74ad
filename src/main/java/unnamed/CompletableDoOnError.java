/*
 * Wraps a CompletableSource so that a Consumer sees each terminal event before the downstream
 * observer does. The consumer gets null on completion and the Throwable on error. A non-fatal
 * exception from the consumer turns a completion into that error. On the error path it is combined
 * with the original error.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;

public final class CompletableDoOnError extends Completable {

    public final CompletableSource source;
    public final Consumer<? super Throwable> onErrorConsumer;

    public CompletableDoOnError(CompletableSource source, Consumer<? super Throwable> onErrorConsumer) {
        this.source = source;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        source.subscribe(new DoOnErrorObserver(s));
    }

    public final class DoOnErrorObserver implements CompletableObserver {
        public final CompletableObserver downstream;

        public DoOnErrorObserver(CompletableObserver observer) {
            this.downstream = observer;
        }

        @Override public void onComplete() {
            try {
                // The consumer is called with null on success too, so any consumer used here must
                // accept a null argument.
                onErrorConsumer.accept(null);
            } catch (Throwable e) {
                // throwIfFatal rethrows VM errors such as OutOfMemoryError, and the remaining
                // throwables are routed downstream as errors.
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                // Returning here keeps the downstream from getting both onError and onComplete for
                // the same subscription.
                return;
            }

            downstream.onComplete();
        }

        @Override public void onError(final Throwable e) {
            Throwable throwable = e;
            try {
                onErrorConsumer.accept(e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Both errors are kept: for example an IOException from the source and an NPE from
                // the consumer reach downstream as one CompositeException holding the two.
                throwable = new CompositeException(e, ex);
            }

            downstream.onError(throwable);
        }

        /**
         * The upstream Disposable is passed through unwrapped, so disposing downstream disposes
         * the source directly.
         */
        @Override public void onSubscribe(final Disposable d) {
            downstream.onSubscribe(d);
        }
    }
}
