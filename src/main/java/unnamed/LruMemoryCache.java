/*
 * Caches key-value pairs in a LinkedHashMap kept in access order, so its first entry is the least
 * recently used one. currentSize is the sum of getItemSize over the stored values. Each put trims
 * entries from the head until the total fits maxSize, and passes every removed entry to
 * onItemEvicted.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class LruMemoryCache<K, V> implements KeyValueCache<K, V> {
    public final LinkedHashMap<K, V> map;
    public final int initialMaxSize;
    public int maxSize;
    public int currentSize = 0;

    public LruMemoryCache(int size) {
        // 用LinkedHashMap实现LRU算法
        this.map = new LinkedHashMap<>(100, 0.75f, true);
        this.initialMaxSize = size;
        this.maxSize = size;
    }
    public final void trimToMaxSize() {
        trimToSize(maxSize);
    }

    /**
     * Each value counts as 1 unless this is overridden, so by default the size is the number of
     * entries.
     */
    public int getItemSize(V item) {
        return 1;
    }

    public void onItemEvicted(K key, V item) {

    }

    @Override
    public void clear() {
        trimToSize(0);
    }

    @Override
    public synchronized boolean containsKey(K name) {
        return this.map.containsKey(name);
    }

    /**
     * Scales from the size given at construction, not from the current limit: a cache built with
     * 50 and given 0.5 gets maxSize 25 and is trimmed to it at once.
     */
    public synchronized void setSizeMultiplier(float multiplier) {
        if (multiplier < 0.0F) {
            throw new IllegalArgumentException("Multiplier must be >= 0");
        } else {
            this.maxSize = Math.round((float)this.initialMaxSize * multiplier);
            this.trimToMaxSize();
        }
    }
    public synchronized void trimToSize(int size) {
        while(this.currentSize > size) {
            Map.Entry<K, V> last = this.map.entrySet().iterator().next();
            V toRemove = last.getValue();
            this.currentSize -= this.getItemSize(toRemove);
            K key = last.getKey();
            this.map.remove(key);
            this.onItemEvicted(key, toRemove);
        }

    }

    @Nullable
    @Override
    public synchronized V get(K name) {
        return this.map.get(name);
    }

    @Override
    public synchronized int getMaxSize() {
        return this.maxSize;
    }

    @Override
    public synchronized Set<K> keySet() {
        return this.map.keySet();
    }

    @Nullable
    @Override
    public synchronized V put(K key, V value) {
        // A value as large as the whole limit is not stored; it goes to onItemEvicted and null is
        // returned, so with the default item size a maxSize of 1 stores nothing.
        if (this.getItemSize(value) >= this.maxSize) {
            this.onItemEvicted(key, value);
            return null;
        } else {
            V result = this.map.put(key, value);
            if (value != null) {
                this.currentSize += this.getItemSize(value);
            }

            // Replacing a key adds the new value's size and subtracts the old one, so the total
            // stays the sum of the stored values.
            if (result != null) {
                this.currentSize -= this.getItemSize(result);
            }

            this.trimToMaxSize();
            return result;
        }
    }

    @Nullable
    @Override
    public synchronized V remove(K key) {
        V value = this.map.remove(key);
        if (value != null) {
            this.currentSize -= this.getItemSize(value);
        }

        return value;
    }

    @Override
    public synchronized int size() {
        return this.currentSize;
    }
}
