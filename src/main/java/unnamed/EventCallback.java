package unnamed;

/**
 * Receives each usage event EventManager reports, on the events thread.
 */
public interface EventCallback {
    void onEvent(UsageEvent event);
}
