/*
 * Declares a reversible string mapping with a forward and an inverse method.
 */
package unnamed;

public interface StringTransformer {

    String transform(String s);

    String reverseTransform(String s);
}
