package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOperator;
import io.reactivex.CompletableSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class MappingSource extends Completable {

	public final CompletableSource source;

	public final CompletableOperator mapper;

	public MappingSource(CompletableSource source, CompletableOperator mapper) {
		this.source = source;
		this.mapper = mapper;
	}

	@Override
	public void subscribeActual(CompletableObserver observer) {
		// A NullPointerException is rethrown to the caller. Other non-fatal failures go to
		// RxJavaPlugins, and the observer is never signalled.
		try {
			CompletableObserver cacheObserver = mapper.apply(observer);
			source.subscribe(cacheObserver);
		} catch (NullPointerException ex) {
			throw ex;
		} catch (Throwable ex) {
			Exceptions.throwIfFatal(ex);
			RxJavaPlugins.onError(ex);
		}
	}
}
