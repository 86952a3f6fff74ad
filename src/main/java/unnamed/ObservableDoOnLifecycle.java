package unnamed;

/**
 * Wraps each downstream observer in its own DoOnLifecycleObserver, so onSubscribeAction and
 * onDisposeAction run per subscription.
 */
public final class ObservableDoOnLifecycle<T> extends AbstractObservableOperator<T, T> {
    public final Consumer<? super Disposable> onSubscribeAction;
    public final Action onDisposeAction;

    public ObservableDoOnLifecycle(Observable<T> source,Consumer<? super Disposable> onSubscribeAction,
                                   Action onDisposeAction) {
        super(source);
        this.onSubscribeAction = onSubscribeAction;
        this.onDisposeAction = onDisposeAction;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new DoOnLifecycleObserver<>(observer,onSubscribeAction,onDisposeAction)) ;
    }
}
