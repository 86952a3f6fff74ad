/*
 * A mutable generic box holding one value. It starts as null with the no-argument constructor and
 * is read and replaced through a getter and setter.
 */
package unnamed;

public class ValueHolder<T> {
    public T value;

    public ValueHolder() {
    }

    public ValueHolder(T value) {
        this.value = value;
    }

    public T getValue() {
        return this.value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
