package unnamed;

import org.apache.commons.codec.EncoderException;

/**
 * String form of Encoder. e converts one string and may throw EncoderException.
 */
public interface StringEncoder extends Encoder {

    public String e(String pString) throws EncoderException;
}
