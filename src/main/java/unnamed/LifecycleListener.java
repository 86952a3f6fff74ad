/*
 * A listener for start and destroy events, with an optional message hook that does nothing by
 * default.
 */
package unnamed;

public interface LifecycleListener {
    void onDestroy();

    default void onMessage(String message) {
    }

    void onStart();
}
