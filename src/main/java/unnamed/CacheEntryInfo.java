/*
 * Read-only view of one cache entry: its size, timestamp, key and expiry.
 */
package unnamed;

public interface CacheEntryInfo {
    long getSize();

    long getTimestamp();

    String getKey();

    long getExpiry();
}
