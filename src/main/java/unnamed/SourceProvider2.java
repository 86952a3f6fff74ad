/*
 * Supplies an RxJava ObservableSource of T on request.
 */
package unnamed;

import io.reactivex.ObservableSource;

public interface SourceProvider2<T> {
    ObservableSource<T> source();
}
