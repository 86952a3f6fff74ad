/* Stand-in for Jolyglot (io.victoralbertos.jolyglot), not served: only what this app and the RxCache stand-in call. */
package io.victoralbertos.jolyglot;

import java.io.File;
import java.lang.reflect.Type;

/**
 * Turns objects into JSON and back, keeping generic type information.
 */
public interface JolyglotGenerics {

    String toJson(Object src);

    <T> T fromJson(String json, Type typeOfT);

    <T> T fromJson(File file, Type typeOfT);
}
