/*
 * Wraps a SingleSource so that the downstream observer receives the wrapper, not the upstream
 * Disposable, as its subscription handle. Success and error pass straight through. dispose and
 * isDisposed are forwarded to the upstream Disposable.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleHide2<T> extends Single<T> {

	public final SingleSource<? extends T> source;

	public SingleHide2(SingleSource<? extends T> source) {
		this.source = source;
	}

	@Override
	public void subscribeActual(SingleObserver<? super T> observer) {
		source.subscribe(new HideSingleObserver<T>(observer));
	}


	public static final class HideSingleObserver<T> implements SingleObserver<T>, Disposable {

		public final SingleObserver<? super T> downstream;

		/**
		 * Set once in onSubscribe. The downstream first receives this object only from
		 * onSubscribe, after the field is assigned.
		 */
		public Disposable disposable;

		public HideSingleObserver(SingleObserver<? super T> observer) {
			this.downstream = observer;
		}

		@Override
		public boolean isDisposed() {
			return disposable.isDisposed();
		}

		@Override
		public void dispose() {
			disposable.dispose();
		}
		@Override
		public void onSubscribe(Disposable d) {
			// validate refuses a second Disposable: it disposes the new one, reports a protocol
			// violation and returns false, so downstream.onSubscribe runs at most once.
			if (DisposableHelper.validate(this.disposable, d)) {
				this.disposable = d;

				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onSuccess(T value) {
			downstream.onSuccess(value);
		}

		@Override
		public void onError(Throwable e) {
			downstream.onError(e);
		}

	}

}
