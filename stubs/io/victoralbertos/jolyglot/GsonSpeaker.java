/* Stand-in for Jolyglot (io.victoralbertos.jolyglot), not served: only what this app and the RxCache stand-in call. */
package io.victoralbertos.jolyglot;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

/**
 * {@link JolyglotGenerics} backed by Gson.
 */
public class GsonSpeaker implements JolyglotGenerics {
    private final Gson gson;

    public GsonSpeaker(Gson gson) {
        this.gson = gson;
    }

    public GsonSpeaker() {
        this(new Gson());
    }

    @Override
    public String toJson(Object src) {
        return gson.toJson(src);
    }

    @Override
    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    @Override
    public <T> T fromJson(File file, Type typeOfT) {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), Charset.forName("UTF-8"))) {
            return gson.fromJson(reader, typeOfT);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
