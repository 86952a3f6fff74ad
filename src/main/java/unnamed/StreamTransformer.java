/*
 * Converts an Observable of Upstream items into an ObservableSource of Downstream items.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;

public interface StreamTransformer<Upstream,Downstream> {
    @NonNull
    ObservableSource<Downstream> transform(@NonNull Observable<Upstream> observable) ;
}
