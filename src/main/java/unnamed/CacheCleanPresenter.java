package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * A coordinator of caches to evict.
 *
 */
public final class CacheCleanPresenter extends BaseEvictor {

    @Inject
    public CacheCleanPresenter(final CacheStore cacheStore, final ApiContext apiContext) {
        super(cacheStore, apiContext);
    }

    /**
     * Clears all caches.
     */
    public void clearAll() {

        // Clears both caches. clearMemoryCache clears only the primary one.
        memory.clear();
        for (final String cacheKey : persistence.allKeys()) {
            persistence.evict(cacheKey);
        }
    }

    /**
     * Removes the entry for the key built from the three arguments from both caches.
     */
    public void removeEntryById(final String scheme, final String method, final String url) {

        // The same key is removed from both caches, so neither keeps the entry.
        final String cacheKey = composeKey(scheme, method, url);
        memory.remove(cacheKey);
        persistence.evict(cacheKey);
    }

    /**
     * Removes the entries for the keys built from the two arguments from both caches.
     */
    public void removeEntry(final String method, final String url) {

        // Each built key is removed from both caches. An empty key set removes nothing.
        for (final String cacheKey : keysStartingWith(method + KEY_SEPARATOR + url + KEY_SEPARATOR)) {
            memory.remove(cacheKey);
            persistence.evict(cacheKey);
        }
    }

    /**
     * Removes the entries for the keys built from the given key from both caches.
     */
    public void removeGroup(final String key) {
        for (final String cacheKey : keysStartingWith(key + KEY_SEPARATOR)) {
            memory.remove(cacheKey);
            persistence.evict(cacheKey);
        }
    }

    /**
     * Clears only the primary cache.
     */
    public void clearMemory() {

        memory.clear();
    }

    /**
     * The keys held in either cache that begin with the prefix.
     */
    private Set<String> keysStartingWith(final String prefix) {
        final Set<String> keys = new LinkedHashSet<>();
        for (final String cacheKey : memory.keySet()) {
            if (cacheKey.startsWith(prefix)) {
                keys.add(cacheKey);
            }
        }
        for (final String cacheKey : persistence.allKeys()) {
            if (cacheKey.startsWith(prefix)) {
                keys.add(cacheKey);
            }
        }
        return keys;
    }
}
