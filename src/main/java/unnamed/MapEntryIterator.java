package unnamed;

import java.util.Iterator;

/**
 * This iterator supports iterating and editing of Maps.
 */
public interface MapEntryIterator<K, V> extends Iterator<K>
{
	/**
	 * Sets the value of the current map entry to the given value.
	 * 
	 * @param value  New value to be set for the current key.
	 */
	V setValue(V value);
	
	/**
	 * The value of the map entry for which this iterator is valid.
	 */
	V getValue();
	
	/**
	 * The key of the map entry for which this iterator is valid.
	 */
	K getKey();

	/**
	 * next() yields keys. getKey, getValue and setValue refer to the entry for the key most
	 * recently returned.
	 */
	@Override
	boolean hasNext();

	@Override
	K next();

	@Override
	void remove();
}
