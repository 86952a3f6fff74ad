/*
 * Wraps a SingleSource so that an Action runs after the downstream observer has received onSuccess
 * or onError. Each subscription wraps the observer in a DoFinallyObserver, which keeps the
 * upstream Disposable, hands itself downstream as the Disposable, forwards the terminal signal and
 * only then runs the action. Disposing passes straight to the upstream and does not run the
 * action.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * 在SingleObserver收到onSuccess或onError后运行动作。
 */
public final class DoFinallySource<T> extends Single<T> {

	public final SingleSource<T> source;

	public final Action finallyAction;

	public DoFinallySource(SingleSource<T> source, Action finallyAction) {
		this.source = source;
		this.finallyAction = finallyAction;
	}

	@Override
	public void subscribeActual(SingleObserver<? super T> observer) {
		source.subscribe(new DoFinallyObserver<T>(observer, finallyAction));
	}

	public static final class DoFinallyObserver<T> implements SingleObserver<T>, Disposable {
		public final SingleObserver<? super T> downstream;

		public final Action onFinally;

		public Disposable upstream;

		public DoFinallyObserver(SingleObserver<? super T> downstream, Action onFinally) {
			this.downstream = downstream;
			this.onFinally = onFinally;
		}

		@Override
		public void onSubscribe(Disposable d) {
			// validate refuses a second onSubscribe and disposes the extra Disposable, so upstream
			// is set once per subscription.
			if (DisposableHelper.validate(this.upstream, d)) {
				this.upstream = d;

				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onSuccess(T t) {
			// The downstream is signalled before the action, so the action cannot delay or change
			// the delivered result.
			downstream.onSuccess(t);
			runFinally();
		}

		@Override
		public void onError(Throwable e) {
			downstream.onError(e);
			runFinally();
		}

		@Override
		public void dispose() {
			// Needs onSubscribe to have run first; until then upstream is null and this throws
			// NullPointerException.
			upstream.dispose();
		}

		@Override
		public boolean isDisposed() {
			return upstream.isDisposed();
		}

		/**
		 * Downstream has already terminated, so non-fatal errors from the action go to
		 * RxJavaPlugins. Fatal ones are rethrown.
		 */
		public final void runFinally() {
			try {
				onFinally.run();
			} catch (Throwable ex) {
				Exceptions.throwIfFatal(ex);
				RxJavaPlugins.onError(ex);
			}
		}
	}
}
