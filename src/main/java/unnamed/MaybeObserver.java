package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 接收0或1个元素或错误的观察者接口。
 */
public interface MaybeObserver<T> {

	/**
	 * Provides the MaybeObserver with the means of cancelling (disposing) the
	 * connection (channel) with the Observable in both
	 * asynchronous (resource) and synchronous (no resource needed) cases.
	 * 通过异步或同步的方式向 MaybeObserver 提供用于取消(释放)与 Observable 的连接的方法。
	 *
	 * @param d the Disposable instance whose "dispose()" can be called anytime
	 *          本对象实例能够随时调用 "dispose()"
	 */
	void onSubscribe(@NonNull Disposable d);

	/**
	 * @param t the value
	 */
	void onSuccess(@NonNull T t);

	/**
	 * @param e the exception
	 */
	void onError(@NonNull Throwable e);

	/**
	 * Called when the source ends without a value. This is the zero-element case, separate from
	 * onSuccess.
	 */
	void onComplete();
}
