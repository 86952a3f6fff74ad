/*
 * Provider that is also a javax.inject.Provider, re-declaring get().
 */
package unnamed;

public interface Provider<T> extends javax.inject.Provider<T> {

    T get();
}
