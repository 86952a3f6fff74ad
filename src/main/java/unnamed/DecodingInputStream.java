package unnamed;

import java.io.InputStream;

public class DecodingInputStream extends BaseInputStream {
    public DecodingInputStream(InputStream inputStream) {
        this(inputStream, false);
    }

    /**
     * The flag is passed to the base stream unchanged; the decoder uses its default settings.
     */
    public DecodingInputStream(InputStream inputStream, boolean flag) {
        super(inputStream, new StreamDecoder(false), flag);
    }

    /**
     * Uses a decoder built from the given length and bytes instead of the default one.
     */
    public DecodingInputStream(InputStream inputStream, boolean flag, int length, byte[] bytes) {
        super(inputStream, new StreamDecoder(length, bytes), flag);
    }
}
