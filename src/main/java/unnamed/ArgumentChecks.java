/*
 * Always throws IllegalArgumentException built with String.format, and never returns normally.
 */
package unnamed;

public class ArgumentChecks {
    public static void throwFormatted(String format, Object... args) {
        throw new IllegalArgumentException(String.format(format, args));
    }
}
