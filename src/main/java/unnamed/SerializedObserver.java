/*
 * Lets several threads call onNext, onError and onComplete while the downstream receives them one
 * at a time. The thread that finds emitting false under the lock becomes the emitter and calls
 * downstream outside the lock; threads arriving meanwhile queue their signal as a NotificationLite
 * and return, and the emitter's drain loop delivers that queue after each onNext. Once done is
 * set, later items and completions are dropped and errors go to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * 包装另一个{@link Observer}的观察者，通过同步机制将并发的事件调用串行化。
 */
public final class SerializedObserver<T> implements Observer<T>, Disposable {
	/**
	 * 要包装的下游
	 */
	public final Observer<? super T> downstream;

	/**
	 * 指示我们要延迟错误直到稍后发射缓冲值的标志
	 */
	public final boolean delayError;

	/**
	 * 是否正在向下游发射
	 */
	public boolean emitting;
	/**
	 * Initial capacity handed to every AppendOnlyLinkedArrayList created while another thread is
	 * emitting.
	 */
	public static final int BUFFER_SIZE = 4;

	/**
	 * 挂起的NotificationLite队列
	 */
	public AppendOnlyLinkedArrayList<Object> queue;

	/**
	 * 是否已收到终端事件{@code onComplete}或{@code onError}
	 */
	public volatile boolean done;
	/**
	 * Set by onSubscribe; dispose, isDisposed and a null onNext all use it, so onSubscribe must
	 * come first.
	 */
	public Disposable upstream;

	/**
	 * 使用提供的下游和默认错误模式构建{@code SerializedObserver}的构造函数
	 *
	 * @param downstream 这个观察者的实际下游
	 */
	public SerializedObserver(@NonNull Observer<? super T> downstream) {
		this(downstream, false);
	}

	/**
	 * 带下游和错误模式参数的构造器
	 */
	public SerializedObserver(@NonNull Observer<? super T> downstream, boolean delayError) {
		this.downstream = downstream;
		this.delayError = delayError;
	}

	@Override
	public void onSubscribe(@NonNull Disposable upstream) {
		if (DisposableHelper.validate(this.upstream, upstream)) {
			this.upstream = upstream;
			downstream.onSubscribe(this);
		}
	}

	@Override
	public void onNext(@NonNull T t) {
		// Unlocked volatile check skips the lock after termination; it is repeated inside the lock
		// because another thread may terminate in between.
		if (done) {
			return;
		}
		// A null item disposes upstream and becomes an onError, so the downstream gets a
		// NullPointerException instead of the null.
		if (t == null) {
			upstream.dispose();
			onError(new NullPointerException(
					"onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
			return;
		}
		synchronized (this) {
			if (done) {
				return;
			}
			if (emitting) {
				AppendOnlyLinkedArrayList<Object> q = queue;
				if (q == null) {
					q = new AppendOnlyLinkedArrayList<Object>(BUFFER_SIZE);
					queue = q;
				}
				q.add(NotificationLite.next(t));
				return;
			}

			emitting = true;
		}

		// Called outside the lock so other producers queue rather than block; drain then delivers
		// what they queued meanwhile.
		downstream.onNext(t);
		drain();
	}

	@Override
	public void onError(@NonNull Throwable t) {
		if (done) {
			RxJavaPlugins.onError(t);
			return;
		}
		boolean reportError;
		synchronized (this) {
			if (done) {
				reportError = true;
			} else {
				// While another thread emits, done is set at once so later signals stop. With
				// delayError the error goes behind queued items; otherwise setFirst writes it into
				// the first slot so drain meets it first.
				if (emitting) {
					done = true;
					AppendOnlyLinkedArrayList<Object> q = queue;
					if (q == null) {
						q = new AppendOnlyLinkedArrayList<Object>(BUFFER_SIZE);
						queue = q;
					}
					Object error = NotificationLite.error(t);
					if (delayError) {
						q.add(error);
					} else {
						q.setFirst(error);
					}
					return;
				}

				done = true;
				emitting = true;
				reportError = false;
			}
		}

		if (reportError) {
			RxJavaPlugins.onError(t);
			return;
		}

		downstream.onError(t);
	}

	@Override
	public void onComplete() {
		if (done) {
			return;
		}
		synchronized (this) {
			if (done) {
				return;
			}

			// Only queued here, without setting done; drain delivers it after the items ahead of
			// it.
			if (emitting) {
				AppendOnlyLinkedArrayList<Object> q = queue;
				if (q == null) {
					q = new AppendOnlyLinkedArrayList<Object>(BUFFER_SIZE);
					queue = q;
				}
				q.add(NotificationLite.complete());
				return;
			}

			done = true;
			emitting = true;
		}

		downstream.onComplete();
	}

	/**
	 * 循环取出排队的事件发给下游，直到队列为空或已终止
	 */
	public void drain() {
		for (; ; ) {
			AppendOnlyLinkedArrayList<Object> q;

			synchronized (this) {
				q = queue;
				// emitting is cleared only here, under the lock and with an empty queue, so an
				// item queued just before is still picked up by this loop.
				if (q == null) {
					emitting = false;
					return;
				}
				queue = null;
			}

			// accept returns true once it delivered a terminal signal; emitting then stays true,
			// so nothing more is emitted.
			if (q.accept(downstream)) {
				return;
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
