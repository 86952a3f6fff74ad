/*
 * Narrows the codec Encoder to a byte-array-in, byte-array-out contract.
 */
package unnamed;

import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.Encoder;

public interface ByteEncoder extends Encoder {

    byte[] encode(byte[] bytes) throws EncoderException;
}
