/*
 * Interface that pairs dispose() with a boolean b(). t41.onSubscribe receives one of these.
 */
package unnamed;

public interface t10 {

    boolean b();

    void dispose();

}
