package unnamed;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;

/**
 * The returned parent accepts Upstream values. The child it wraps receives Downstream values.
 */
public interface StreamOperator<Downstream, Upstream> {

    /**
     * Applies a function to the child {@link Observer} and returns a new parent.
     */
    @NonNull
    Observer<? super Upstream> apply(@NonNull Observer<? super Downstream> observer) throws Exception;
}
