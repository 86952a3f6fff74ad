package unnamed;

/**
 * Base of the cache actions: holds the memory and disk layers and builds the key of a record.
 */
public abstract class BaseEvictor {
    public static final String KEY_SEPARATOR = "$";

    public final CacheStore memory;
    public final ApiContext persistence;

    public BaseEvictor(CacheStore memory, ApiContext persistence) {
        this.memory = memory;
        this.persistence = persistence;
    }

    /**
     * Joins the group, action and dynamic keys into the key one record is stored under.
     */
    public String composeKey(String groupKey, String actionKey, String dynamicKey) {
        return groupKey + KEY_SEPARATOR + actionKey + KEY_SEPARATOR + dynamicKey;
    }
}
