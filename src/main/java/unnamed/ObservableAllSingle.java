/*
 * Answers, with a single Boolean, whether every item of an Observable passes a predicate.
 * subscribeActual subscribes an AllObserver to the source. At the first failing item the observer
 * disposes the source and succeeds with false. When the source completes it succeeds with true,
 * and a throwing predicate becomes an error. fuseToObservable offers the same check as an
 * Observable operator.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.internal.operators.observable.ObservableAll;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Determines whether all emitted items of an Observable meet some criteria.
 *
 * @param <T> the type of the sequence
 */
public final class ObservableAllSingle<T> extends Single<Boolean> implements FuseToObservable<Boolean> {
	public final ObservableSource<T>     source;
	public final Predicate<? super T> predicate;

	public ObservableAllSingle(ObservableSource<T> source, Predicate<? super T> predicate) {
		this.source = source;
		this.predicate = predicate;
	}

	@Override
	public Observable<Boolean> fuseToObservable() {
		return RxJavaPlugins.onAssembly(new ObservableAll<>(source, predicate));
	}

	@Override
	public void subscribeActual(SingleObserver<? super Boolean> observer) {

		source.subscribe(new AllObserver<>(observer, predicate));
	}

	public static final class AllObserver<T> implements Observer<T>, Disposable {
		public final SingleObserver<? super Boolean> downstream;
		public final Predicate<? super T>        predicate;

		public Disposable upstream;

		/**
		 * Set once a result or an error has been sent. After that, items and completion are
		 * ignored and errors go to RxJavaPlugins.onError.
		 */
		public boolean done;

		public AllObserver(SingleObserver<? super Boolean> downstream, Predicate<? super T> predicate) {
			this.downstream = downstream;
			this.predicate = predicate;
		}

		@Override
		public boolean isDisposed() {
			return upstream.isDisposed();
		}

		@Override
		public void dispose() {
			upstream.dispose();
		}

		@Override
		public void onComplete() {
			// Completion means no item failed, so an empty source also yields true.
			if (done) {
				return;
			}
			done = true;
			downstream.onSuccess(true);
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
		public void onNext(T t) {
			if (done) {
				return;
			}

			boolean b;

			try {
				b = predicate.test(t);
			} catch (Throwable e) {
				// Fatal errors are rethrown. Others dispose the source and then go through
				// onError, which still forwards them because done is false at this point.
				Exceptions.throwIfFatal(e);
				upstream.dispose();
				onError(e);
				return;
			}

			if (!b) {
				done = true;
				upstream.dispose();
				downstream.onSuccess(false);
			}
		}

		@Override
		public void onSubscribe(Disposable d) {
			// validate accepts only the first Disposable, so upstream is set before the downstream
			// receives this observer and can call dispose.
			if (DisposableHelper.validate(upstream, d)) {
				upstream = d;

				downstream.onSubscribe(this);
			}
		}
	}
}
