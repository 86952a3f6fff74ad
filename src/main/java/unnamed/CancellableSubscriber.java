package unnamed;

public interface CancellableSubscriber<T> extends ReactiveObserver<T> {
    @Override
    void onSubscribe(@Nullable2 Subscription s);
}
