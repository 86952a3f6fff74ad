/*
 * Applies an ObservableOperator to each incoming Observer and subscribes the source with the
 * Observer the operator returns.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableOperator;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class ObservableLift<R, T> extends Observable<R> {
    public final ObservableSource<T> source;

    public final ObservableOperator<? extends R, ? super T> lifter;

    public ObservableLift(ObservableSource<T> source, ObservableOperator<? extends R, ? super T> lifter) {
        this.source = source;
        this.lifter = lifter;
    }

    @Override
    public void subscribeActual(Observer<? super R> dest) {
        final Observer<? super T> bop;
        try {
            // A null result from the operator becomes a NullPointerException naming the operator;
            // NullPointerExceptions pass through unchanged.
            bop = ObjectHelper.requireNonNull(lifter.apply(dest), "Operator " + lifter + " returned a null Observer");
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Fatal errors are rethrown; any other error goes to RxJavaPlugins.onError and leaves
            // as the cause of a NullPointerException, the only type subscribe may throw.
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
        source.subscribe(bop);
    }
}
