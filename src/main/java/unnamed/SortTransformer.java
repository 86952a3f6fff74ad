/*
 * An RxJava Function that sorts a list in place with the given comparator and returns that same
 * list. The list must be modifiable, and a null comparator means natural ordering.
 */
package unnamed;

import io.reactivex.functions.Function;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SortTransformer<T> implements Function<List<T>, List<T>> {
  public final Comparator<? super T> comparator;

  public SortTransformer(Comparator<? super T> comparator) {
    this.comparator = comparator;
  }

  @Override
  public List<T> apply(List<T> value) throws Exception {
    Collections.sort(value, comparator);
    return value;
  }
}
