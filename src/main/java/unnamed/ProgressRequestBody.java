/*
 * Passes the wrapped body's content type and length through unchanged. writeTo makes the delegate
 * write through a counting ForwardingSink, and after each write the listener gets the running byte
 * count with the total length.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and tells the listener how many bytes have been written so far.
 */
public class ProgressRequestBody extends RequestBody {

    public interface Listener {
        void onRequestProgress(long bytesWritten, long contentLength);
    }

    public final RequestBody delegate;
    public final Listener listener;

    public ProgressRequestBody(RequestBody delegate, Listener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before any write. When the delegate reports an unknown length (-1 in OkHttp),
        // the listener receives -1 as the total.
        final long total = contentLength();
        Sink counting = new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // The count is raised only after super.write returns, so a write that throws is
                // not counted or reported.
                super.write(source, byteCount);
                written += byteCount;
                // Example: a 10000-byte body written in chunks of 6000 and 4000 gives (6000,
                // 10000) and then (10000, 10000).
                listener.onRequestProgress(written, total);
            }
        };
        // The delegate writes into a buffer over the counting sink. The flush pushes the bytes
        // still buffered through the counter and on to the real sink; without it, the final
        // progress call and data would stay in the buffer.
        BufferedSink buffered = Okio.buffer(counting);
        delegate.writeTo(buffered);
        buffered.flush();
    }
}
