/*
 * Walks every key in the ApiContext, reads each key's record and evicts the records whose data
 * matches one of a configured list of classes. The list starts empty, so forClasses must be called
 * before persist for anything to be evicted. matches takes one sample element from a collection,
 * map or array and compares the name of its runtime class with each listed class.
 */
package unnamed;

import io.reactivex.Observable;
import io.rx_cache2.internal.Record;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Evicts from the disk layer every record whose data is of one of the given classes (for a
 * collection or map, of its elements' class).
 */
public final class ClassService extends BaseApiModel {
    public final String encryptKey;
    /**
     * Defaults to an empty list, so persist returns at once without reading any records.
     */
    public List<Class> classesToEvict = Collections.emptyList();

    public ClassService(ApiContext apiContext, String encryptKey) {
        super(apiContext);
        this.encryptKey = encryptKey;
    }

    public ClassService forClasses(List<Class> classesToEvict) {
        this.classesToEvict = classesToEvict;
        return this;
    }

    /**
     * Emits 1 once the matching records are gone.
     */
    public Observable<Integer> persist() {
        if (classesToEvict.isEmpty()) {
            return Observable.just(1);
        }
        for (String key : apiContext.allKeys()) {
            // Tries the lookup with the flag false, then with it true when nothing comes back; a
            // key with no record either way is left in place.
            Record<Object> record = apiContext.retrieveRecord(key, false, encryptKey);
            if (record == null) {
                record = apiContext.retrieveRecord(key, true, encryptKey);
            }
            if (record != null && matches(record.getData())) {
                apiContext.evict(key);
            }
        }
        return Observable.just(1);
    }

    public boolean matches(Object data) {
        Object sample = data;
        if (data instanceof Collection) {
            Collection<?> collection = (Collection<?>) data;
            // Only the first element is sampled, so a mixed list such as [Question, Law] matches
            // only on Question's class.
            sample = collection.isEmpty() ? null : collection.iterator().next();
        } else if (data instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) data;
            sample = map.isEmpty() ? null : map.values().iterator().next();
        } else if (data instanceof Object[]) {
            Object[] array = (Object[]) data;
            sample = array.length == 0 ? null : array[0];
        }
        // Empty containers and null data never match, so their records stay.
        if (sample == null) {
            return false;
        }
        for (Class candidate : classesToEvict) {
            // Compares class names exactly, so a subclass of a listed class does not match.
            if (candidate.getName().equals(sample.getClass().getName())) {
                return true;
            }
        }
        return false;
    }
}
