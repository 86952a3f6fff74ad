/*
 * Fetches user info as a Task given an update flag, and reports a uid.
 */
package unnamed;

public interface UserDataSource {
    Task<CacheEntryInfo> fetchUserInfo(boolean update);

    String getUid();
}
