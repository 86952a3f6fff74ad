package unnamed;

import io.reactivex.Observer;
import io.reactivex.annotations.Nullable;

public interface ObservableSource<T> {
    /**
     * The implementation delivers all events to the given observer, whose parameter is annotated
     * Nullable.
     */
    void subscribe(@Nullable Observer<? super T> observer);
}
