/*
 * Emits the item at a zero-based index of an Observable as a Single. ElementAtObserver counts the
 * items it skips; when that count equals index, it disposes the source and succeeds with the
 * current item. If the source completes first, it succeeds with defaultValue, or fails with
 * NoSuchElementException when defaultValue is null. fuseToObservable builds the matching
 * Observable operator from the same source, index and default.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.internal.operators.observable.ObservableElementAt;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.NoSuchElementException;

public final class ObservableElementAtSingle<T> extends Single<T> implements FuseToObservable<T> {
	public final ObservableSource<T> source;
	public final T                defaultValue;
	public final long index;


	public ObservableElementAtSingle(ObservableSource<T> source, long index, T defaultValue) {
		this.source = source;
		this.index = index;
		this.defaultValue = defaultValue;
	}

	@Override
	public Observable<T> fuseToObservable() {
		return RxJavaPlugins.onAssembly(new ObservableElementAt<>(source, index, defaultValue, true));
	}

	@Override
	public void subscribeActual(SingleObserver<? super T> observer) {
		source.subscribe(new ElementAtObserver<>(observer, index, defaultValue));
	}

	public static final class ElementAtObserver<T> implements Observer<T>, Disposable {
		public final SingleObserver<? super T> downstream;
		public final T                     defaultValue;
		public final long index;

		public Disposable upstream;

		public long count;
		public boolean done;

		public ElementAtObserver(SingleObserver<? super T> downstream, long index, T defaultValue) {
			this.downstream = downstream;
			this.index = index;
			this.defaultValue = defaultValue;
		}

		@Override
		public void onSubscribe(Disposable d) {
			if (DisposableHelper.validate(upstream, d)) {
				upstream = d;

				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onNext(T t) {
			if (done) {
				return;
			}
			// count is the number of items skipped so far. For example, with index 2 and items a,
			// b, c: a and b raise count to 1 and 2, and c is emitted. A negative index never
			// matches, so completion decides the result.
			long c = count;
			if (c == index) {
				done = true;
				upstream.dispose();
				downstream.onSuccess(t);
				return;
			}
			count = c + 1;
		}

		@Override
		public void onError(Throwable e) {
			if (done) {
				RxJavaPlugins.onError(e);
				return;
			}
			done = true;
			downstream.onError(e);
		}

		@Override
		public void onComplete() {
			// If done is already true, an item was emitted or an error was sent, so completion
			// adds nothing.
			if (!done) {
				done = true;

				T v = defaultValue;
				if (v != null) {
					downstream.onSuccess(v);
				} else {
					downstream.onError(new NoSuchElementException());
				}
			}
		}

		@Override
		public void dispose() {
			upstream.dispose();
		}

		@Override
		public boolean isDisposed() {
			return upstream.isDisposed();
		}
	}
}
