package unnamed;

/**
 * A value stored in an {@link ObjectCache}. The cache keeps entries as given and reads none of
 * their members.
 */
public class CacheEntry {
}
