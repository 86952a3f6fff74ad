package unnamed;

import java.util.HashMap;

/**
 * Map factory used by {@link MapBuilder}.
 */
public final class Maps {
    public Maps() {
    }

    /**
     * Returns a HashMap that holds expectedSize entries without resizing.
     */
    public static <K, V> HashMap<K, V> newHashMapWithExpectedSize(int expectedSize) {
        int capacity = expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75F + 1.0F);
        return new HashMap<K, V>(capacity);
    }
}
