package unnamed;

import io.reactivex.ObservableSource;

/**
 * Single method a() supplies a ObservableSource source of T.
 */
public interface t31<T> {

    ObservableSource<T> a();

}
