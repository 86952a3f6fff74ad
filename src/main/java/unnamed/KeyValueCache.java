package unnamed;

import androidx.annotation.Nullable;

import java.util.Set;

/**
 * A size-bounded key/value cache; implemented by {@link LruMemoryCache}.
 */
public interface KeyValueCache<K, V> {
    int size();

    int getMaxSize();

    @Nullable
    V get(K key);

    @Nullable
    V put(K key, V value);

    @Nullable
    V remove(K key);

    boolean containsKey(K key);

    Set<K> keySet();

    void clear();
}
