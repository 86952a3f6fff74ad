package unnamed;

/**
 * t11.a calls onSubscribe first, then onNext, then one terminal call.
 */
public interface t41<T> {

    void onSubscribe(@e01 t10 d);

    void onNext(@e01 T t);

    void onError(@e01 Throwable e);

    void onComplete();

}
