package unnamed;

/**
 * Told when a task was cancelled.
 */
public interface OnCanceledListener {
    void onCanceled();
}
