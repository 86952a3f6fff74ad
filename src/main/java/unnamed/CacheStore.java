/*
 * Key-value store of rx_cache2 Records with lookup, insert, removal, clearing and key listing.
 */
package unnamed;

import io.rx_cache2.internal.Record;

import java.util.Set;

public interface CacheStore {

    <T> Record<T> get(String key);


    <T> void put(String key, Record<T> record);


    void clear();


    void remove(String key);


    Set<String> keySet();
}
