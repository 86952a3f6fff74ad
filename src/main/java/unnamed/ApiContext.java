package unnamed;

import io.rx_cache2.internal.Record;

import java.util.List;

/**
 * The disk layer of the cache: records and plain values stored by key.
 */
public interface ApiContext {

    /**
     * Stores the record under key; encryptKey is used when isEncrypted is true.
     */
    void save(String key, Record record, boolean isEncrypted, String encryptKey);

    /**
     * Returns the record stored under key, or null when there is none.
     */
    <T> Record<T> retrieveRecord(String key, boolean isEncrypted, String encryptKey);

    /**
     * Returns the plain value stored under key as clazz, or null when there is none.
     */
    <T> T getValue(String key, Class<T> clazz, boolean isEncrypted, String encryptKey);

    /**
     * Stores a plain value under key, to be read back with getValue.
     */
    void saveValue(String key, Object value, boolean isEncrypted, String encryptKey);

    void evict(String key);

    List<String> allKeys();

    /**
     * Megabytes currently used on disk.
     */
    int storedMB();
}
