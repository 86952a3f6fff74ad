package unnamed;

import io.reactivex.annotations.Nullable;
import io.reactivex.internal.fuseable.SimpleQueue;

/**
 * Interface indicating that the queue implementing it has the poll() method.
 *
 * @param <T> element type in the queue
 */
public interface PollableQueue<T> extends SimpleQueue<T> {
    /**
     * Returns the next element from the queue or null if none available.
     * @return the element or null if none
     */
    @Override
    @Nullable T poll();
}
