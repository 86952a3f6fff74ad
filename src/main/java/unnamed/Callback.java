/*
 * One-method callback that hands a single untyped value to its receiver.
 */
package unnamed;

public interface Callback {
    void accept(Object obj);
}
