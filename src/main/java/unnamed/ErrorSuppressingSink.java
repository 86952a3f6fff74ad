package unnamed;

import java.io.IOException;

import okio.ForwardingSink;
import okio.Sink;

/**
 * A Sink that stops forwarding writes, flushes and closes after the underlying Sink has thrown
 * an IOException, and reports that exception to {@link #onIoError} instead of throwing it.
 */
public class ErrorSuppressingSink extends ForwardingSink {
    /**
     * Once set, this is never cleared, so onIoError fires at most once.
     */
    public boolean hasError;

    public ErrorSuppressingSink(Sink delegate) {
        super(delegate);
    }

    @Override
    public void write(okio.Buffer source, long byteCount) throws IOException {
        if (hasError) {
            // The bytes are consumed anyway, so the caller's buffer drains as if the write had
            // succeeded.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            hasError = true;
            onIoError(e);
        }
    }

    @Override
    public void flush() throws IOException {
        if (hasError) return;
        try {
            super.flush();
        } catch (IOException e) {
            hasError = true;
            onIoError(e);
        }
    }

    @Override
    public void close() throws IOException {
        // After an error, close() does not reach the underlying Sink.
        if (hasError) return;
        try {
            super.close();
        } catch (IOException e) {
            hasError = true;
            onIoError(e);
        }
    }

    /**
     * Called with the first IOException thrown by the underlying Sink.
     */
    public void onIoError(IOException e) {
    }
}
