/*
 * A contract for turning a raw header string into a map of string keys to string values.
 */
package unnamed;

import java.util.Map;

public interface HeaderParser {
    Map<String, String> parse(String headerString);
}
