/*
 * Declares one decode operation that turns an object into another object and throws
 * DecoderException on failure.
 */
package unnamed;

import org.apache.commons.codec.DecoderException;

public interface ObjectDecoder {

    public Object decode(Object pObject) throws DecoderException;

}
