package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds a score threshold and a list of items, and returns the items that score above it in
 * ascending score order.
 */
public final class RankedItemQuery {
    public int threshold;
    public List<Item> items;

    @pl0
    public RankedItemQuery() {
    }

    public RankedItemQuery withThresholdAndItems(int threshold, List<Item> items) {
        this.threshold = threshold;
        this.items = items;
        return this;
    }

    public q11<List<Item>> getSortedItemsAboveThreshold() {
        List<Item> list = this.items;
        // A null or empty list gives an empty result, never null.
        if (list == null || list.isEmpty()) {
            return q11.l3(new ArrayList<>());
        }
        // Sorts the held list in place, so the caller's list is reordered too.
        Collections.sort(this.items, new Comparator<Item>() {
            @Override
            public int compare(Item o1, Item o2) {
                return o1.getScore() - o2.getScore();
            }
        });
        List<Item> arrayList = new ArrayList<>();
        for (Item item : this.items) {
            // The comparison is strict, so an item whose score equals the threshold is left out.
            if (this.threshold < item.getScore()) {
                arrayList.add(item);
            }
        }
        return q11.l3(arrayList);
    }
}
