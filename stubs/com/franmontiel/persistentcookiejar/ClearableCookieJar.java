/* Stand-in for PersistentCookieJar (com.franmontiel.persistentcookiejar), not served: only what this app calls. */
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {
    /** Drops the cookies that last only for this session. */
    void clearSession();

    /** Drops every cookie, in memory and persisted. */
    void clear();
}
