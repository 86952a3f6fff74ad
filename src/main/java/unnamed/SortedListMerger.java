/*
 * Merges two lists that are each already ordered by the comparator into one new ordered list, in a
 * single pass. Two iterators advance side by side, holding each list's current head in v1 and v2
 * and taking the smaller. When either list runs out, the rest of the other is appended.
 */
package unnamed;

import io.reactivex.functions.BiFunction;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class SortedListMerger<T> implements BiFunction<List<T>, List<T>, List<T>> {
    public final Comparator<? super T> comparator;

    public SortedListMerger(Comparator<? super T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public List<T> apply(List<T> tList, List<T> tList2) throws Exception {
        // The result is presized to the combined size, and two empty inputs return a fresh empty
        // list.
        int size = tList.size() + tList2.size();
        if (size == 0) {
            return new ArrayList<>();
        }
        List<T> list = new ArrayList<>(size);
        Iterator<T> it1 = tList.iterator();
        Iterator<T> it2 = tList2.iterator();
        T v1 = it1.hasNext() ? it1.next() : null;
        T v2 = it2.hasNext() ? it2.next() : null;
        // Ties go to the second list, because a compare result of 0 takes v2. For example, [1, 4]
        // and [2, 3] merge to 1, 2, 3, 4.
        while (v1 != null && v2 != null) {
            if (comparator.compare(v1, v2) < 0) {
                list.add(v1);
                if (it1.hasNext()) {
                    v1 = it1.next();
                } else {
                    v1 = null;
                }
            } else {
                list.add(v2);
                if (it2.hasNext()) {
                    v2 = it2.next();
                } else {
                    v2 = null;
                }
            }
        }
        // Only one head is still held here. That element and the rest of its iterator are appended
        // in their existing order.
        if (v1 != null) {
            list.add(v1);
            while (it1.hasNext()) {
                list.add(it1.next());
            }
        } else {
            list.add(v2);
            while (it2.hasNext()) {
                list.add(it2.next());
            }
        }
        return list;
    }
}
