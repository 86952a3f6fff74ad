package unnamed;

import org.apache.commons.codec.DecoderException;

/**
 * Decodes Strings.
 */
public interface StringDecoder extends ObjectDecoder {


    /**
     * Decodes a String.
     *
     * @param pArray
     *            The String to decode.
     * @return The decoded String.
     * @throws DecoderException
     *             Thrown when decoding cannot be performed on the given String.
     */
    String decode(String pArray) throws DecoderException;

}
