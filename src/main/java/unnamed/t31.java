package unnamed;

/**
 * Single method a() supplies a g41 source of T.
 */
public interface t31<T> {

    g41<T> a();

}
