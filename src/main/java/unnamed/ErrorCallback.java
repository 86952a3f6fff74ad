/*
 * Declares one callback that receives the exception when an operation fails.
 */
package unnamed;

public interface ErrorCallback {
     void onFailure(Exception exception);
}
