/*
 * Pairs a request taking a long count n with a cancel call, leaving what both do to implementers.
 */
package unnamed;

public interface Subscription {
    void request(long n);

    void cancel();
}
