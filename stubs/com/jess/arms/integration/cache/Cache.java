/* Stand-in for MVPArms (com.jess.arms), not served: only what this app calls. */
package com.jess.arms.integration.cache;

import java.util.Set;

public interface Cache<K, V> {
    /** Makes the cache for one use (see {@link CacheType}). */
    interface Factory {
        Cache build(CacheType type);
    }

    int size();

    V get(K key);

    V put(K key, V value);

    V remove(K key);

    boolean containsKey(K key);

    Set<K> keySet();

    void clear();
}
