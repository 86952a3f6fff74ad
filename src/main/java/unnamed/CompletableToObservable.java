package unnamed;

public final class CompletableToObservable<T> extends Flowable<T> {

    public final CacheSource source;

    public CompletableToObservable(CacheSource source) {
        this.source = source;
    }

    /**
     * Each subscription wraps the observer in a fresh adapter, which passes on the source's
     * signals.
     */
    @Override public void subscribeActual(ReactiveObserver<? super T> observer) {
        CompletableObserverAdapter<T> parent = new CompletableObserverAdapter<T>(observer);
        source.subscribe(parent);
    }

}
