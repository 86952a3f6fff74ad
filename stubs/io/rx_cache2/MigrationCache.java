/* Stand-in for RxCache (io.rx_cache2), not served: only what this app calls. */
package io.rx_cache2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * One migration step of the cache scheme: from this version on, the records of the listed
 * classes are stale and are evicted.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MigrationCache {
    int version();

    Class[] evictClasses();
}
