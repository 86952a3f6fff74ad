package unnamed;

/**
 * What runs after a negative result code has been delivered; the app sets the action.
 */
public final class FailureHandler {
    public static volatile Runnable action;

    public static void handle() {
        Runnable r = action;
        if (r != null) {
            r.run();
        }
    }
}
