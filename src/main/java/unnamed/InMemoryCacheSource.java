/*
 * Cache source that keeps all data in one byte array. Write appends by copying into a new, larger
 * array, and read serves bytes from any offset. The volatile reference is replaced whole on each
 * write, so a reader sees either the old or the new array, never one being filled. Completion is
 * only a flag, which isOpen reports, and close does nothing.
 */
package unnamed;

import com.danikula.videocache.ProxyCacheException;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

/**
 * In memory source that can be used for storing small amount of information in memory without caching to file system.
 */
public class InMemoryCacheSource implements CacheSource2 {

    public volatile byte[] data;
    public volatile boolean completed;

    public InMemoryCacheSource() {
        this(new byte[0]);
    }

    public InMemoryCacheSource(byte[] data) {
        this.data = Checks.requireNonNull(data);
    }

    @Override
    public boolean isOpen() {
        return completed;
    }

    @Override
    public long available() throws ProxyCacheException {

        return data.length;
    }

    @Override
    public void write(byte[] buffer, int length) throws ProxyCacheException {
        Checks.requireNonNull(data);
        Checks.checkArgument(length >= 0 && length <= buffer.length);
        // Each write copies everything stored so far: appending 100 bytes to 1,000 allocates a
        // 1,100-byte array.
        byte[] newData = Arrays.copyOf(data, data.length + length);
        System.arraycopy(buffer, 0, newData, data.length, length);
        this.data = newData;
    }

    @Override
    public int read(byte[] buffer, long offsetL, int length) throws ProxyCacheException {
        // An offset at or past the end returns -1 as end of data, even before completion.
        if (offsetL >= data.length) {
            return -1;
        }
        if (offsetL > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Too long offset for memory cache " + offsetL);
        }
        int offset = (int) offsetL;
        // the offset addresses the cached data, not the target buffer
        return new ByteArrayInputStream(data, offset, data.length - offset).read(buffer, 0, length);
    }

    @Override
    public void close() throws ProxyCacheException {
        // do nothing
    }

    @Override
    public void complete() {
        // Only sets the flag; write still accepts data afterwards.
        completed = true;
    }
}
