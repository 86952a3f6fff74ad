/*
 * Adds to TaskImpl a thread-safe long counter that starts at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public class CountingTask extends TaskImpl {
    public final AtomicLong counter = new AtomicLong();
}
