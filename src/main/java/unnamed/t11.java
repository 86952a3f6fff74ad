package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Emits one Boolean: TRUE on the first item that matches b, then completes. It emits FALSE if the
 * source completes without a match, including an empty source.
 */
public final class t11<T> extends r<T, Boolean> {

    public final xb1<? super T> b;

    public t11(g41<T> source, xb1<? super T> predicate) {
        super(source);
        this.b = predicate;
    }

    @Override
    public void H5(t41<? super Boolean> observer) {
        a_4.c(new a<T>(observer, b));
    }

    public static final class a<T> implements t41<T>, t10 {

        public final t41<? super Boolean> a;

        public final xb1<? super T> b;

        public t10 c;

        public boolean d;

        public a(t41<? super Boolean> downstream, xb1<? super T> predicate) {
            this.a = downstream;
            this.b = predicate;
        }

        @Override
        public void onSubscribe(t10 disposable) {
            // The handle is stored and forwarded downstream only when DisposableHelper.i accepts
            // it.
            if (DisposableHelper.i(this.c, disposable)) {
                this.c = disposable;

                this.a.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (d) {
                return;
            }

            boolean matched;
            // A throwing predicate disposes upstream and ends downstream with that error.
            try {
                matched = b.test(t);
            } catch (Throwable e) {
                y60.b(e);
                c.dispose();
                onError(e);
                return;
            }
            if (matched) {
                d = true;
                c.dispose();
                a.onNext(Boolean.TRUE);
                a.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            // Once a terminal event has passed, later errors go to hl1.Y instead of downstream.
            if (d) {
                hl1.Y(t);
                return;
            }
            d = true;
            a.onError(t);
        }

        @Override
        public void onComplete() {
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
        public boolean b() {
            return c.b();
        }
    }
}
