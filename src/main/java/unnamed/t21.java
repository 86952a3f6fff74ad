package unnamed;

/**
 * Adds hooks to attach a ki or a t10, plus serialize and a.
 */
public interface t21<T> extends u30<T> {

    void d(@k11 ki cancellable);

    void c(@k11 t10 disposable);

    boolean b();

    @e01
    t21<T> serialize();

    boolean a(@e01 Throwable t);

}
