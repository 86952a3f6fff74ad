package unnamed;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;

/**
 * Callbacks for incoming stream events, each keyed by streamId. NONE is a default that accepts
 * everything.
 */
public interface Listener {
    /** Accepts everything and discards any data it is given. */
    Listener NONE = new Listener() {
        @Override
        public void onRstStream(int streamId, ErrorCode errorCode) {
        }

        @Override
        public boolean onHeaders(int streamId, List<Header> headerBlock) {
            // Returning true accepts the headers. Every callback in NONE accepts.
            return true;
        }

        @Override
        public boolean onHeadersEnd(int streamId, List<Header> headerBlock, boolean inFinished) {
            return true;
        }

        @Override
        public boolean onData(int streamId, BufferedSource source,
                              int byteCount, boolean inFinished) throws IOException {
            // Consumes the payload even though it is discarded, so the source is left just past
            // these byteCount bytes.
            source.skip(byteCount);
            return true;
        }
    };

    /**
     * @param streamId the stream to which these bytes apply
     * @param source   the stream data
     * @param length   the number of bytes of data to handle
     */
    boolean onData(int streamId, BufferedSource source, int length,
                   boolean inFinished) throws IOException;

    /**
     * @param streamId the stream to which these headers apply
     * @param headerBlock headers to apply to a stream
     */
    boolean onHeaders(int streamId, List<Header> headerBlock);

    /**
     * @param streamId the stream to which these headers apply
     * @param headerBlock headers to apply to a stream
     */
    boolean onHeadersEnd(int streamId, List<Header> headerBlock, boolean inFinished);

    /**
     * Unlike the other callbacks, this returns nothing and so cannot refuse the reset.
     */
    void onRstStream(int streamId, ErrorCode errorCode);
}
