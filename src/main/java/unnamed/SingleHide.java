/*
 * Wraps a MaybeSource and routes each subscriber's signals through a HideObserver that drops its
 * downstream reference on the first terminal event or on dispose. Upstream is then replaced by the
 * DISPOSED marker, and any later signal finds downstream null and is dropped.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * 在终止或取消时断开对下游的引用
 */
public final class SingleHide<T> extends Maybe<T> {
	public final MaybeSource<T> source;

	public SingleHide(MaybeSource<T> source) {
		this.source = source;
	}

	@Override
	public void subscribeActual(MaybeObserver<? super T> observer) {
		source.subscribe(new HideObserver<>(observer));
	}

	public static final class HideObserver<T> implements MaybeObserver<T>, Disposable {

		public Disposable upstream;

		public MaybeObserver<? super T> downstream;

		public HideObserver(MaybeObserver<? super T> downstream) {
			this.downstream = downstream;
		}

		@Override
		public boolean isDisposed() {
			// Must follow onSubscribe; before it upstream is null and this throws
			// NullPointerException.
			return upstream.isDisposed();
		}

		@Override
		public void dispose() {
			// downstream is cleared before disposing upstream, so a signal arriving during
			// disposal finds null and is not delivered.
			downstream = null;
			upstream.dispose();
			upstream = DisposableHelper.DISPOSED;
		}

		@Override
		public void onSubscribe(Disposable d) {
			if (DisposableHelper.validate(upstream, d)) {
				upstream = d;
				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onSuccess(T value) {
			// Swapped for DISPOSED before delivery, so isDisposed already returns true inside the
			// callback and the source is no longer referenced.
			upstream = DisposableHelper.DISPOSED;
			MaybeObserver<? super T> d = downstream;
			if (d != null) {
				// Cleared before the call, so a reentrant signal from inside the callback sees
				// null and is dropped.
				downstream = null;
				d.onSuccess(value);
			}
		}

		@Override
		public void onError(Throwable e) {
			upstream = DisposableHelper.DISPOSED;
			MaybeObserver<? super T> d = downstream;
			if (d != null) {
				downstream = null;
				d.onError(e);
			}
		}

		@Override
		public void onComplete() {
			upstream = DisposableHelper.DISPOSED;
			MaybeObserver<? super T> d = downstream;
			if (d != null) {
				downstream = null;
				d.onComplete();
			}
		}
	}
}
