/*
 * Holds two untyped references in final fields; either may be null.
 */
package unnamed;

public class ObjectPair {

    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

}
