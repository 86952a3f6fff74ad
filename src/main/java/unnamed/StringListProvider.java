/*
 * Supplies the string list from PopupModule; one shared factory instance is created lazily through
 * the Holder class on the first create().
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class StringListProvider implements Factory<List<String>> {

    public static final class Holder {
        public static final StringListProvider INSTANCE = new StringListProvider();

        public static StringListProvider getInstance() {
            return INSTANCE;
        }
    }

    public static StringListProvider create() {
        return Holder.getInstance();
    }

    public static List<String> provideStrings() {
        // Each get() calls PopupModule again; a null list throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(PopupModule.createStringList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public List<String> get() {
        return provideStrings();
    }
}
