/*
 * Treats both a null and a zero-length String array as empty.
 */
package unnamed;

public class ArrayUtils {
    public static boolean isEmpty(String[] array) {
        return array == null || array.length == 0;
    }
}
