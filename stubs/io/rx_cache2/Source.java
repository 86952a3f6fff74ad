/* Stand-in for RxCache (io.rx_cache2), not served: only what this app calls. */
package io.rx_cache2;

/**
 * Where the data of a {@link Reply} came from.
 */
public enum Source {
    MEMORY, PERSISTENCE, CLOUD
}
