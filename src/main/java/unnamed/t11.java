/*
 * Reduces a source to a single Boolean: true as soon as any item passes the predicate, or false if
 * the source completes without a match. subscribeActual wraps the downstream observer in the
 * nested a. That wrapper uses the flag d so that at most one value and one terminal event reach
 * downstream, and it disposes the upstream when it stops early.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class t11<T> extends Observable<Boolean> {
    public final ObservableSource<T> source;

    public final Predicate<? super T> b;

    public t11(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.b = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super Boolean> observer) {
        source.subscribe(new a<T>(observer, b));
    }

    public static final class a<T> implements Observer<T>, Disposable {

        public final Observer<? super Boolean> a;

        public final Predicate<? super T> b;

        public Disposable c;

        public boolean d;

        public a(Observer<? super Boolean> downstream, Predicate<? super T> predicate) {
            this.a = downstream;
            this.b = predicate;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // The handle is stored and forwarded downstream only when DisposableHelper.validate
            // accepts it.
            if (DisposableHelper.validate(this.c, disposable)) {
                this.c = disposable;

                this.a.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Items that arrive after a result or an error are dropped.
            if (d) {
                return;
            }

            boolean matched;
            try {
                // If the predicate throws, the upstream is disposed and the exception becomes the
                // downstream error. throwIfFatal rethrows fatal errors instead.
                matched = b.test(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                c.dispose();
                onError(e);
                return;
            }
            if (matched) {
                // Setting d before dispose() keeps any item or completion the upstream still sends
                // from producing a second result. For example, source 1, 2, 3 with predicate x > 1
                // emits true at 2 and ignores 3.
                d = true;
                c.dispose();
                a.onNext(Boolean.TRUE);
                a.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            // Once a terminal event has passed, later errors go to RxJavaPlugins.onError instead of
            // downstream.
            if (d) {
                RxJavaPlugins.onError(t);
                return;
            }
            d = true;
            a.onError(t);
        }

        @Override
        public void onComplete() {
            // Reached only when nothing matched. For example, source 1, 2 with predicate x > 5
            // emits false, and an empty source also emits false.
            if (!d) {
                d = true;
                a.onNext(Boolean.FALSE);
                a.onComplete();
            }
        }

        @Override
        public void dispose() {
            c.dispose();
        }

        @Override
        public boolean isDisposed() {
            return c.isDisposed();
        }
    }
}
