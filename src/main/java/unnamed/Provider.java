package unnamed;

public interface Provider<T> {

    /**
     * Returns a Holder that wraps the value, not the value itself.
     */
    Holder<T> get();
}
