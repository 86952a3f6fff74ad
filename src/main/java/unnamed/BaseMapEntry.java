package unnamed;

/**
 * A key and a value held together; the base of the map entry class {@link o}.
 */
public abstract class BaseMapEntry<K, V> {
    public K key;
    public V value;

    public BaseMapEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }

    /**
     * Replaces the value and returns the one it held before.
     */
    public V setValue(V value) {
        V old = this.value;
        this.value = value;
        return old;
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
