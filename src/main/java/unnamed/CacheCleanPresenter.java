package unnamed;

/**
 * A coordinator of caches to evict.
 *
 */
public final class CacheCleanPresenter extends BaseEvictor {

    @pl0
    public CacheCleanPresenter(final CacheStore cacheStore, final ApiContext apiContext) {
        super(cacheStore, apiContext);
    }

    /**
     * Clears all caches.
     */
    public void clearAllCaches() {

        // Clears both caches. clearMemoryCache clears only the primary one.
        primaryCache.clear();
        secondaryCache.clear();
    }

    /**
     * Removes the entry for the key built from the three arguments from both caches.
     */
    public void removeEntry(final String scheme, final String method, final String url) {

        // The same key is removed from both caches, so neither keeps the entry.
        final String cacheKey = buildKey(scheme, method, url);
        primaryCache.remove(cacheKey);
        secondaryCache.remove(cacheKey);
    }

    /**
     * Removes the entries for the keys built from the two arguments from both caches.
     */
    public void removeEntries(final String method, final String url) {

        // Each built key is removed from both caches. An empty key set removes nothing.
        for (final String cacheKey : buildKeys(method, url)) {
            primaryCache.remove(cacheKey);
            secondaryCache.remove(cacheKey);
        }
    }

    /**
     * Removes the entries for the keys built from the given key from both caches.
     */
    public void removeEntriesFor(final String key) {
        for (final String cacheKey : buildKeysFor(key)) {
            primaryCache.remove(cacheKey);
            secondaryCache.remove(cacheKey);
        }
    }

    /**
     * Clears only the primary cache.
     */
    public void clearMemoryCache() {

        primaryCache.clear();
    }
}
