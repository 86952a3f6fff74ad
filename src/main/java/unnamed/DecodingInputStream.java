/*
 * Input stream that wraps another and runs its bytes through a commons-codec Base64 codec as they
 * are read.
 */
package unnamed;

import java.io.InputStream;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.BaseNCodecInputStream;

public class DecodingInputStream extends BaseNCodecInputStream {
    public DecodingInputStream(InputStream inputStream) {
        // The flag is the stream's encode switch. False, the default here, decodes Base64 input,
        // and true encodes it.
        this(inputStream, false);
    }

    public DecodingInputStream(InputStream inputStream, boolean flag) {
        super(inputStream, new Base64(false), flag);
    }

    /**
     * length and bytes are the Base64 line length and line separator used when encoding.
     */
    public DecodingInputStream(InputStream inputStream, boolean flag, int length, byte[] bytes) {
        super(inputStream, new Base64(length, bytes), flag);
    }
}
