/* Stand-in for RxCache (io.rx_cache2), not served: only what this app calls. */
package io.rx_cache2;

/**
 * A provider argument that keeps a separate cache entry for each key value.
 */
public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
