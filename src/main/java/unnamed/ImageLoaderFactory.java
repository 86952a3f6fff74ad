/*
 * Two static methods return ObjectCache instances: DefaultObjectCache with no arguments, and
 * ContextObjectCache built around a given Context.
 */
package unnamed;

import android.content.Context;

/**
 * Creates {@link ObjectCache} instances.
 **/
public class ImageLoaderFactory {

    public static ObjectCache createDefault() {
        return new DefaultObjectCache();
    }

    public static ObjectCache createWithContext(Context context) {
        return new ContextObjectCache(context);
    }
}
