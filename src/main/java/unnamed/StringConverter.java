/*
 * Single-method contract mapping one string to another, usable as a lambda.
 */
package unnamed;

public interface StringConverter {

    String convert(String str);
}
