package unnamed;

import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.Encoder;

/**
 * String form of Encoder. encode converts one string and may throw EncoderException.
 */
public interface StringEncoder extends Encoder {

    public String encode(String pString) throws EncoderException;
}
