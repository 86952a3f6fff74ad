/* Stand-in for AndroidVideoCache (com.danikula.videocache), not served: only what this app calls. */
package com.danikula.videocache;

/**
 * Thrown by cache sources when reading, writing or closing the cache fails.
 */
public class ProxyCacheException extends Exception {

    public ProxyCacheException(String message) {
        super(message);
    }

    public ProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProxyCacheException(Throwable cause) {
        super(cause);
    }
}
