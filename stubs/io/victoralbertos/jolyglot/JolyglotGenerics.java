/* Stand-in for Jolyglot (io.victoralbertos.jolyglot), not served: only what this app calls. */
package io.victoralbertos.jolyglot;

import java.lang.reflect.Type;

/**
 * Turns objects into JSON text and back.
 */
public interface JolyglotGenerics {
    String toJson(Object src);

    <T> T fromJson(String json, Type type);
}
