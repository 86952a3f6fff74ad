/*
 * Queues list edits as map steps on an RxJava Observable of lists, then hands the chain to a
 * ListTransformer in build(). Every editing method replaces pending with pending.map(...) and
 * returns this. Edits therefore run in call order each time the built Observable emits, and none
 * run before subscription. The steps change the emitted list in place through add, set and remove,
 * so that list must be modifiable. Most methods reduce to insertAllAt, removeWhere, filterOut,
 * replaceWhere or mapWhere, with small predicate interfaces choosing positions or items.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Mutable editor of a list.
 * <p/>
 * Each operation adds a map step to the pending list observable.
 *
 * @param <T>
 * 		the type of items this list will contain.
 */
public class ListEditor<T> {

	public final   ListTransformer<T> source;
	public Observable<List<T>>        pending;
	/**
	 * Used only by the step that takeLastWhile queues: it is reset when that step is queued, then
	 * set during a scan once the items left to the end outnumber amountToTake.
	 */
	public boolean                    mutable;


	public ListEditor(final ListTransformer<T> source, final Observable<List<T>> pending) {
		this.source = source;
		this.pending = pending;
	}


	public static <T> ListEditor<T> of(final ListTransformer<T> source, Observable<List<T>> pending)
	{
		return new ListEditor<>(source, pending);
	}


	public ListEditor<T> insertAt(final ListFilterPredicate predicate, final T item) {
		return insertAllAt(predicate, Arrays.asList(item));
	}


	/**
	 * Inserts items before the first index, from 0 up to size inclusive, that the predicate
	 * accepts. Index == size means after the last item. If no index matches, the list is
	 * unchanged. For an empty list only index 0 is tested, so prepend and append both insert
	 * there.
	 */
	public ListEditor<T> insertAllAt(final ListFilterPredicate predicate, final List<T> items) {
		pending = pending.map(new Function<List<T>, List<T>>() {

			@Override public List<T> apply(List<T> list) throws Exception {
				final int size = list.size();
				for (int i = 0; i <= size; i++) {
					if (predicate.test(i, size)) {
						list.addAll(i, items);
						break;
					}
				}
				return list;
			}
		});
		return this;
	}


	public ListEditor<T> prependAll(final List<T> items) {
		return insertAllAt(new ListFilterPredicate() {

			@Override public boolean test(int index, int size) {
				return index == 0;
			}

		}, items);
	}


	public ListEditor<T> appendAll(final List<T> items) {
		return insertAllAt(new ListFilterPredicate() {

			@Override public boolean test(int index, int size) {
				return index == size;
			}

		}, items);
	}


	public ListEditor<T> prepend(final T item) {
		return insertAllAt(new ListFilterPredicate() {

			@Override public boolean test(int index, int size) {
				return index == 0;
			}

		}, Arrays.asList(item));
	}


	public ListEditor<T> append(final T item) {
		return insertAllAt(new ListFilterPredicate() {

			@Override public boolean test(int index, int size) {
				return index == size;
			}

		}, Arrays.asList(item));
	}


	/**
	 * Only the first item the predicate accepts is removed, because removeWhere stops after one
	 * removal; filterOut drops every match.
	 */
	public ListEditor<T> removeIf(final ItemPredicate<T> predicate) {
		return removeWhere(new IndexedItemPredicate<T>() {

			@Override public boolean test(int index, int size, T item) {
				return predicate.call(item);
			}
		});
	}


	public interface IndexedItemPredicate<T> {

		boolean test(int index, int size, T item);
	}

	/**
	 * Removes at most one item: the first index whose test passes. Breaking right after remove(i)
	 * also keeps the loop from reading past the shortened list with the size captured before the
	 * removal.
	 */
	public ListEditor<T> removeWhere(final IndexedItemPredicate<T> predicate) {
		pending = pending.map(new Function<List<T>, List<T>>() {

			@Override public List<T> apply(List<T> list) throws Exception {
				final int size = list.size();
				for (int i = 0; i < size; i++) {
					if (predicate.test(i, size, list.get(i))) {
						list.remove(i);
						break;
					}
				}
				return list;
			}
		});
		return this;
	}


	public interface ItemPredicate<T> {

		boolean call(T t);
	}


	public ListEditor<T> clearAll() {
		return filterOut(new IndexedItemPredicate<T>() {

			@Override public boolean test(int index, int size, T item) {
				return true;
			}
		});
	}


	/**
	 * The expression reduces to index < amountToSkip. For example, size 5 and skip 2 drops indices
	 * 0 and 1. A value of zero or less removes nothing, and a value of size or more clears the
	 * list.
	 */
	public ListEditor<T> skipFirst(final int amountToSkip) {
		return filterOut(new IndexedItemPredicate<T>() {

			@Override public boolean test(int index, int size, T item) {
				return index < size - (size - amountToSkip);
			}
		});
	}


	/**
	 * Removes indices at or above size - amountToSkip. For example, size 5 and skip 2 gives a
	 * threshold of 3 and drops indices 3 and 4. If amountToSkip exceeds size, the threshold is
	 * negative and every item goes.
	 */
	public ListEditor<T> skipLast(final int amountToSkip) {
		return filterOut(new IndexedItemPredicate<T>() {

			@Override public boolean test(int index, int size, T item) {
				return index >= size - amountToSkip;
			}
		});
	}


	public ListEditor<T> removeFirst() {
		return removeWhere(new IndexedItemPredicate<T>() {

			@Override public boolean test(int index, int size, T item) {
				return index == 0;
			}
		});
	}


	public ListEditor<T> removeFirstIf(final IndexPredicate predicate) {
		return removeWhere(new IndexedItemPredicate<T>() {

			@Override public boolean test(int index, int size, T item) {
				return index == 0 && predicate.test(size);
			}
		});
	}


	public interface IndexPredicate {

		boolean test(int size);
	}


	public ListEditor<T> takeFirst(final int amountToTake) {
		return takeFirstWhile(new IndexPredicate() {
			@Override public boolean test(int size) {
				return true;
			}
		}, amountToTake);
	}

	/**
	 * Keeps indices below amountToTake and drops the rest only if the predicate accepts the list
	 * size. For example, size 5 and take 3 removes indices 3 and 4 when predicate(5) is true.
	 */
	public ListEditor<T> takeFirstWhile(final IndexPredicate predicate, final int amountToTake) {
		return filterOut(new IndexedItemPredicate<T>() {
			@Override public boolean test(int index, int size, T item) {
				return index >= amountToTake && predicate.test(size);
			}
		});
	}


	/**
	 * Unlike removeWhere, this removes every match. The predicate sees the original indices and
	 * size because nothing shifts until the final removeAll.
	 */
	public ListEditor<T> filterOut(final IndexedItemPredicate<T> predicate) {
		pending = pending.map(new Function<List<T>, List<T>>() {

			@Override public List<T> apply(List<T> list) throws Exception {
				final int size = list.size();
				// mark matches with null first, then drop them in one pass
				for (int i = 0; i < size; i++) {
					if (predicate.test(i, size, list.get(i))) {
						list.set(i, null);
					}
				}
				// Any null that was already in the list is removed here too, not only the slots
				// marked above.
				list.removeAll(Collections.singleton(null));
				return list;
			}
		});
		return this;
	}


	public ListEditor<T> removeLast() {
		return removeWhere(new IndexedItemPredicate<T>() {

			@Override public boolean test(int index, int size, T item) {
				return index == size - 1;
			}
		});

	}


	public ListEditor<T> removeLastIf(final IndexPredicate predicate) {
		return removeWhere(new IndexedItemPredicate<T>() {

			@Override public boolean test(int index, int size, T item) {
				return index == size - 1 && predicate.test(size);
			}
		});
	}


	public ListEditor<T> takeLast(final int amountToTake) {
		return takeLastWhile(new IndexPredicate() {
			@Override public boolean test(int size) {
				return true;
			}
		}, amountToTake);
	}


	/**
	 * Drops items from the front while more than amountToTake remain from the current index
	 * onward, and only if the predicate accepts the size. For example, size 5 and take 2: at
	 * indices 0, 1 and 2 the counts left are 5, 4 and 3, so those go and indices 3 and 4 stay.
	 * When size is at most amountToTake, nothing is removed.
	 */
	public ListEditor<T> takeLastWhile(final IndexPredicate predicate, final int amountToTake) {
		mutable = false;
		return filterOut(new IndexedItemPredicate<T>() {
			@Override public boolean test(int index, int size, T item) {
				if (!mutable) mutable = size - index > amountToTake;
				if (mutable) {
					return size - index > amountToTake && predicate.test(size);
				}
				return false;
			}
		});
	}


	/**
	 * The transformer receives the whole queued chain and decides what happens after the edits.
	 */
	public Observable<List<T>> build() {
		return source.apply(pending);
	}


	public interface ItemMapper<T> {

		T call(T item);
	}

	public ListEditor<T> replaceMatching(final ItemPredicate<T> predicate, final ItemMapper<T> mapper) {
		return replaceWhere(new IndexedItemPredicate<T>() {
			@Override public boolean test(int index, int size, T item) {
				return predicate.call(item);
			}
		}, mapper);
	}


	/**
	 * Replaces only the first matching item with mapper's result; mapWhere below replaces every
	 * match and never changes the list length.
	 */
	public ListEditor<T> replaceWhere(final IndexedItemPredicate<T> predicate, final ItemMapper<T> mapper) {
		pending = pending.map(new Function<List<T>, List<T>>() {

			@Override public List<T> apply(List<T> list) throws Exception {
				final int size = list.size();
				for (int i = 0; i < size; i++) {
					if (predicate.test(i, size, list.get(i))) {
						list.set(i, mapper.call(list.get(i)));
						break;
					}
				}
				return list;
			}
		});
		return this;
	}


	public ListEditor<T> mapMatching(final ItemPredicate<T> predicate, final ItemMapper<T> mapper) {
		return mapWhere(new IndexedItemPredicate<T>() {

			@Override public boolean test(int index, int size, T item) {
				return predicate.call(item);
			}
		}, mapper);
	}


	public ListEditor<T> mapWhere(final IndexedItemPredicate<T> predicate, final ItemMapper<T> mapper) {
		pending = pending.map(new Function<List<T>, List<T>>() {

			@Override public List<T> apply(List<T> list) throws Exception {
				final int size = list.size();
				for (int i = 0; i < size; i++) {
					if (predicate.test(i, size, list.get(i))) {
						list.set(i, mapper.call(list.get(i)));
					}
				}
				return list;
			}
		});
		return this;
	}


	public interface ListTransformer<T> {

		Observable<List<T>> apply(Observable<List<T>> list);
	}


	public interface ListFilterPredicate {

		public boolean test(int index, int size);
	}

}
