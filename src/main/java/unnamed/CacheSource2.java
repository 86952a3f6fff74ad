/*
 * Contract for a cache store that can be read at an offset, written to, completed and closed, with
 * I/O steps throwing ProxyCacheException.
 */
package unnamed;

import com.danikula.videocache.ProxyCacheException;

public interface CacheSource2 {

    boolean isOpen() ;

    long available() throws ProxyCacheException;

    int read(byte[] buffer, long offset, int length) throws ProxyCacheException;

    void close() throws ProxyCacheException;

    void write(byte[] data, int readSize) throws ProxyCacheException;

    void complete() throws ProxyCacheException;
}
