package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * File consumer that can throw IOExceptions.
 */
public interface FileConsumer {
    /**
     * Implementations may throw IOException, which callers must handle or pass on.
     */
    void consume(File file) throws IOException;
}
