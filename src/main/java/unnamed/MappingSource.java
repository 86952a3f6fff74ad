package unnamed;

public final class MappingSource extends Completable {

	public final CacheSource source;

	public final ResultMapper mapper;

	public MappingSource(CacheSource source, ResultMapper mapper) {
		this.source = source;
		this.mapper = mapper;
	}

	@Override
	public void subscribeActual(CompletionObserver observer) {
		// A NullPointerException is rethrown to the caller. Other non-fatal failures go to
		// RxJavaPlugins2, and the observer is never signalled.
		try {
			CompletionObserver cacheObserver = mapper.apply(observer);
			source.subscribe(cacheObserver);
		} catch (NullPointerException ex) {
			throw ex;
		} catch (Throwable ex) {
			Exceptions.throwIfFatal(ex);
			RxJavaPlugins2.onError(ex);
		}
	}
}
