/*
 * Holds a threshold and a list of migration caches set by one fluent call. It then emits, as a
 * single Observable value, the items whose version is above the threshold, in ascending version
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import io.reactivex.Observable;
import io.rx_cache2.MigrationCache;
import javax.inject.Inject;

public final class RankedItemQuery {
    public int threshold;
    public List<MigrationCache> items;

    @Inject
    public RankedItemQuery() {
    }

    public RankedItemQuery withThresholdAndItems(int threshold, List<MigrationCache> items) {
        this.threshold = threshold;
        this.items = items;
        return this;
    }

    public Observable<List<MigrationCache>> getSortedItemsAboveThreshold() {
        List<MigrationCache> list = this.items;
        if (list == null || list.isEmpty()) {
            // Null or empty input emits a new empty list rather than an error.
            return Observable.just(new ArrayList<>());
        }
        // Sorts the stored list in place, so the list the caller passed in is reordered too.
        Collections.sort(this.items, new Comparator<MigrationCache>() {
            @Override
            public int compare(MigrationCache o1, MigrationCache o2) {
                return o1.version() - o2.version();
            }
        });
        List<MigrationCache> arrayList = new ArrayList<>();
        for (MigrationCache item : this.items) {
            // Strictly greater: with threshold 3 and versions 2, 3 and 5, only 5 is emitted.
            if (this.threshold < item.version()) {
                arrayList.add(item);
            }
        }
        return Observable.just(arrayList);
    }
}
