package unnamed;

/**
 * 按键存取 {@link CacheEntry} 的缓存
 */
public interface ObjectCache {
    void put(String key, CacheEntry value);

    CacheEntry get(String key);

    /**
     * Implementations decide what later put or get calls do after this.
     */
    void release();
}
