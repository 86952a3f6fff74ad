/* Stand-in for RxCache (io.rx_cache2), not served: only what this app calls. */
package io.rx_cache2;

/**
 * Signals that a provider had neither fresh nor cached data to return.
 */
public final class RxCacheException extends RuntimeException {

    public RxCacheException(String message) {
        super(message);
    }
}
