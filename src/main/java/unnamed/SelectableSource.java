/*
 * Queue interface adding five mode constants, 0 through 4, and a resolveMode method that takes and
 * returns an int.
 */
package unnamed;

import io.reactivex.internal.fuseable.SimpleQueue;

public interface SelectableSource<T> extends SimpleQueue<T> {
    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_PAIR = 2;
    public static final int MODE_TRIPLE = 3;
    public static final int MODE_MULTI = 4;

    int resolveMode(int i);
}
