/*
 * Consumer that keeps only the latest Disposable passed to accept, replacing any earlier one
 * without disposing it.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 保存最近一次收到的{@link Disposable}
 */
public final class DisposableHolder implements Consumer<Disposable> {

	public Disposable disposable;

	@Override
	public void accept(Disposable disposable) throws Exception {
		this.disposable = disposable;
	}
}
