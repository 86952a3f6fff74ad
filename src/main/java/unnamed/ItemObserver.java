package unnamed;

/**
 * Callbacks for items of type T, for a failure, and for completion.
 */
public interface ItemObserver<T> {
    void onNext(@e01 T t);

    void onError(@e01 Throwable throwable);

    void onComplete();
}
