package unnamed;

/**
 * 订阅时将下游观察者包装后订阅 source
 */
@ExperimentalApi
public final class SourceWrapper<T> extends SingleStream<StreamNotification<T>> {
    public final CompletableStream source;

    public SourceWrapper(CompletableStream source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleStreamObserver<? super StreamNotification<T>> observer) {
    	// Every subscriber gets its own MaterializingObserver and its own subscription to source.
    	source.subscribe(new MaterializingObserver<T>(observer));
    }
}
