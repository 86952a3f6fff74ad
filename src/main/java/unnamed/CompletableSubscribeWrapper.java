/*
 * Wraps a CompletableSource as a Completable. Each subscription creates a new
 * WrappedCompletableObserver that sits between the source and the downstream observer. The wrapper
 * passes onComplete and onError through unchanged. It hands itself, not the upstream Disposable,
 * to the downstream, so downstream disposal goes through its dispose method.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * 将 CompletableSource 转换为 Completable 的订阅包装器
 * 完成了：
 * 创建 WrappedCompletableObserver 包装下游观察者
 * 将包装器传递给上游
 */
public final class CompletableSubscribeWrapper extends Completable {

    public final CompletableSource source;

    public CompletableSubscribeWrapper(CompletableSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        source.subscribe(new WrappedCompletableObserver(observer));
    }

    public static final class WrappedCompletableObserver implements CompletableObserver, Disposable {

        public final CompletableObserver downstream;

        public Disposable disposable;

        public WrappedCompletableObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first Disposable. If one is already set, the new one is
            // disposed and the repeated onSubscribe is not forwarded downstream.
            if (DisposableHelper.validate(this.disposable, d)) {
                this.disposable = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public boolean isDisposed() {
            return disposable.isDisposed();
        }

        @Override
        public void dispose() {
            disposable.dispose();
            // Storing the DISPOSED marker keeps isDisposed returning true after disposal.
            disposable = DisposableHelper.DISPOSED;
        }
    }
}
