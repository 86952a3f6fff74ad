/* Stand-in for MVPArms (com.jess.arms), not served: only what this app calls. */
package com.jess.arms.integration.cache;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The component's extras: a plain map. Keys made with {@link #getKeyOfKeep(String)} mark values
 * meant to be kept for the whole run; here every value is kept until removed.
 */
public class IntelligentCache<V> implements Cache<String, V> {
    public static final String KEY_KEEP = "Keep=";

    private final Map<String, V> map = new LinkedHashMap<>();

    public static String getKeyOfKeep(String key) {
        return KEY_KEEP + key;
    }

    @Override
    public synchronized int size() {
        return map.size();
    }

    @Override
    public synchronized V get(String key) {
        return map.get(key);
    }

    @Override
    public synchronized V put(String key, V value) {
        return map.put(key, value);
    }

    @Override
    public synchronized V remove(String key) {
        return map.remove(key);
    }

    @Override
    public synchronized boolean containsKey(String key) {
        return map.containsKey(key);
    }

    @Override
    public synchronized Set<String> keySet() {
        return new HashSet<>(map.keySet());
    }

    @Override
    public synchronized void clear() {
        map.clear();
    }
}
