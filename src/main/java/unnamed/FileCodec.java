package unnamed;

import java.io.File;

/**
 * Encodes and decodes a cache file with a key, writing the result to another file.
 */
public interface FileCodec {
    void encode(String key, File source, File target);

    void decode(String key, File source, File target);
}
