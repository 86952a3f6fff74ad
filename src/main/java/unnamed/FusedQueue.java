/*
 * Source-side contract pairing fusion-mode negotiation and status checks with delivering one item
 * to an Observer.
 */
package unnamed;

import io.reactivex.Observer;

public interface FusedQueue<T, U>  {
    int requestFusion(int mode);

    boolean isCancelled();

    boolean isDone();

    boolean isEmpty();

    Throwable getError();

    void emitItem(Observer<? super U> observer, T item);
}
