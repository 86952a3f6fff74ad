/*
 * Observable operator that passes items and terminal events through unchanged and only adds a hook
 * at subscription and an action at disposal.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.DisposableLambdaObserver;

/**
 * Wraps each downstream observer in its own DisposableLambdaObserver, so onSubscribeAction and
 * onDisposeAction run per subscription.
 */
public final class ObservableDoOnLifecycle<T> extends Observable<T> {
    public final ObservableSource<T> source;

    public final Consumer<? super Disposable> onSubscribeAction;
    public final Action onDisposeAction;

    public ObservableDoOnLifecycle(Observable<T> source,Consumer<? super Disposable> onSubscribeAction,
                                   Action onDisposeAction) {
        this.source = source;
        this.onSubscribeAction = onSubscribeAction;
        this.onDisposeAction = onDisposeAction;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // The wrapper runs onSubscribeAction with the upstream Disposable and then hands itself
        // downstream. When the downstream disposes through it, it runs onDisposeAction before
        // disposing upstream.
        source.subscribe(new DisposableLambdaObserver<>(observer,onSubscribeAction,onDisposeAction)) ;
    }
}
