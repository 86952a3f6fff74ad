/*
 * Callback receiving either a chain name message or an error.
 */
package unnamed;

public interface MessageCallback {
    void onMessage(String chainName);

    void onError(Throwable error);
}
