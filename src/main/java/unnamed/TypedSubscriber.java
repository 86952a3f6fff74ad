/*
 * Interface that joins SelectableSource and a Reactive Streams Subscription without adding
 * members.
 */
package unnamed;

import org.reactivestreams.Subscription;

public interface TypedSubscriber<T> extends SelectableSource<T>, Subscription {
}
