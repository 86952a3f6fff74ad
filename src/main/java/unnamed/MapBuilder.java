/*
 * Fluent builder that fills a HashMap sized for an expected entry count and hands out a read-only
 * map when done.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class MapBuilder<K, V> {
    private final Map<K, V> map;

    public MapBuilder(int size) {
        this.map = Maps.newHashMapWithExpectedSize(size);
    }

    public static <K, V> MapBuilder<K, V> create(int size) {
        return new MapBuilder<>(size);
    }

    public Map<K, V> build() {
        // An empty builder yields the shared empty map. Otherwise the result is a view, so later
        // puts on this builder still show through it.
        return this.map.size() != 0 ? Collections.unmodifiableMap(this.map) : Collections.emptyMap();
    }

    public MapBuilder<K, V> put(K key, V value) {
        this.map.put(key, value);
        return this;
    }

    public MapBuilder<K, V> putAll(Map<K, V> map) {
        this.map.putAll(map);
        return this;
    }
}
