/*
 * Turns an ApiCall into the reactive type a service method returns. adapt builds a base observable
 * and optionally wraps it once. It then applies a scheduler when one is given, and converts the
 * result according to the first return-type flag that is set.
 */
package unnamed;

import io.reactivex.BackpressureStrategy;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

public final class ResultAdapter<R> implements ResponseCallAdapter<R, Object> {
    public final Type responseType;
    @Nullable
    public final Scheduler scheduler;
    public final boolean isBodyOnly;
    public final boolean isFlowable;
    public final boolean isSingle;
    public final boolean isBackpressure;
    public final boolean isCompletable;
    public final boolean isMaybe;
    public final boolean isResult;

    public ResultAdapter(Type responseType, @Nullable Scheduler scheduler, boolean isBodyOnly, boolean isFlowable,
                  boolean isSingle, boolean isBackpressure, boolean isCompletable, boolean isMaybe, boolean isResult) {
        this.responseType = responseType;
        this.scheduler = scheduler;
        this.isBodyOnly = isBodyOnly;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isBackpressure = isBackpressure;
        this.isCompletable = isCompletable;
        this.isMaybe = isMaybe;
        this.isResult = isResult;
    }

    @Override
    public Type getResponseType() {
        return responseType;
    }

    @Override
    public Object adapt(ApiCall<R> call) {
        // isBodyOnly picks BodyCallObservable; otherwise the call is wrapped in
        // ResponseCallObservable.
        Observable observable = isBodyOnly ? new BodyCallObservable<>(call)
            : new ResponseCallObservable<>(call);
        // At most one wrapper is applied, and isFlowable is checked first. If both isFlowable and
        // isSingle are true, only ResultObservable wraps the observable.
        if (isFlowable) {
            observable = new ResultObservable<>(observable);
        } else if (isSingle) {
            observable = new BodyObservable<>(observable);
        }
        // A null scheduler leaves the observable without an I5 step.
        if (scheduler != null) {
            observable = observable.I5(scheduler);
        }
        // The flags are checked in order: isBackpressure, isCompletable, isMaybe, isResult. The
        // first one set decides the result. If isBackpressure and isMaybe are both set, a Flowable
        // using LATEST is returned and j5 is never called.
        if (isBackpressure) {
            return observable.toFlowable(BackpressureStrategy.LATEST);
        }
        if (isCompletable) {
            return observable.k5();
        }
        if (isMaybe) {
            return observable.j5();
        }
        if (isResult) {
            return observable.c3();
        }
        // This is reached only when none of the four flags is set.
        return RxJavaPlugins2.onAssembly(observable);
    }
}
