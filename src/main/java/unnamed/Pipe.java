/*
 * Connects one writer and one reader through a shared okio Buffer capped at maxBufferSize bytes.
 * The buffer is also the lock and wait object for both sides: writes wait while it is full, reads
 * wait while it is empty, and each change calls notifyAll to wake the other side. Closing the sink
 * lets the reader drain what remains and then see -1, while closing the source makes further
 * writes fail. Waits go through each side's Timeout, so a timeout set there bounds how long either
 * side blocks.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class Pipe {
    /**
     * At least 1, as the constructor checks, so a writer can make progress once the reader takes
     * bytes.
     */
    public final long maxBufferSize;
    public final Buffer buffer = new Buffer();
    public boolean sinkClosed;
    public boolean sourceClosed;
    public final Sink sink = new PipeSink();
    public final StreamSource source = new PipeSource();

    public Pipe(long maxBufferSize) {
        if (maxBufferSize < 1) {
            throw new IllegalArgumentException("maxBufferSize < 1: " + maxBufferSize);
        }
        this.maxBufferSize = maxBufferSize;
    }

    public final class PipeSink implements Sink {
        public final Timeout timeout = new Timeout();

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            synchronized (buffer) {
                if (sinkClosed) {
                    throw new IllegalStateException("closed");
                }

                // Writes in chunks that fit the free space: with maxBufferSize 8, 5 bytes buffered
                // and byteCount 10, it copies 3, then waits for the reader before copying the
                // rest.
                while (byteCount > 0) {
                    // Checked on every pass, so a reader that closes while the writer waits makes
                    // the write throw instead of waiting forever.
                    if (sourceClosed) {
                        throw new IOException("source is closed");
                    }

                    long bufferSpaceAvailable = maxBufferSize - buffer.size();
                    if (bufferSpaceAvailable == 0) {
                        timeout.waitUntilNotified(buffer);
                        continue;
                    }

                    long bytesToWrite = Math.min(bufferSpaceAvailable, byteCount);
                    buffer.write(source, bytesToWrite);
                    byteCount -= bytesToWrite;
                    buffer.notifyAll();
                }
            }
        }

        @Override
        public void flush() throws IOException {
            synchronized (buffer) {
                if (sinkClosed) {
                    throw new IllegalStateException("closed");
                }
                // Unread bytes with no reader left can never be delivered, so flush and close
                // report them as an error.
                if (sourceClosed && buffer.size() > 0) {
                    throw new IOException("source is closed");
                }
            }
        }

        @Override
        public void close() throws IOException {
            synchronized (buffer) {
                if (sinkClosed) return;
                if (sourceClosed && buffer.size() > 0) {
                    throw new IOException("source is closed");
                }
                sinkClosed = true;
                buffer.notifyAll();
            }
        }

        @Override
        public Timeout timeout() {
            return timeout;
        }
    }

    public final class PipeSource implements StreamSource {
        public final Timeout timeout = new Timeout();

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            synchronized (buffer) {
                if (sourceClosed) {
                    throw new IllegalStateException("closed");
                }

                while (buffer.size() == 0) {
                    // End of stream comes only when the sink is closed and no bytes remain;
                    // buffered data is delivered first.
                    if (sinkClosed) return -1L;
                    timeout.waitUntilNotified(buffer);
                }

                // Moves at most byteCount bytes, fewer if less is buffered.
                long result = buffer.read(sink, byteCount);
                // Wakes a writer waiting for free space.
                buffer.notifyAll();
                return result;
            }
        }

        @Override
        public void close() throws IOException {
            synchronized (buffer) {
                // Writers that are waiting wake up and throw on their next pass.
                sourceClosed = true;
                buffer.notifyAll();
            }
        }

        @Override
        public Timeout timeout() {
            return timeout;
        }
    }

    public final Sink getSink() {
        return sink;
    }

    public final StreamSource getSource() {
        return source;
    }
}
