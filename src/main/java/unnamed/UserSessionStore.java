/*
 * Holds one platform's login session in a private SharedPreferences file named after the platform
 * plus "_session". putBundle stages each bundle entry as a string and records the save time, and
 * nothing is written until apply() is called. The getters and the two checks read back through
 * prefs. hasValidSession combines the stored expires_in, taken as seconds, with the save time to
 * decide whether the session is still live.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * A platform's login session, kept in SharedPreferences under the platform's name.
 */
public class UserSessionStore {
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_OPEN_ID = "open_id";
    public static final String KEY_EXPIRES_IN = "expires_in";
    /**
     * Written by putBundle itself in milliseconds since the epoch; it is the start point of the
     * expiry check.
     */
    public static final String KEY_SAVED_AT = "saved_at";

    private final SharedPreferences prefs;
    /**
     * One editor is kept for the store's lifetime, so putBundle, apply and clearSession all act on
     * the same staged edits.
     */
    private final SharedPreferences.Editor editor;

    public UserSessionStore(Context context, String name) {
        prefs = context.getSharedPreferences(name + "_session", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /** Stages every string of the bundle; apply() writes them. */
    public UserSessionStore putBundle(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Every value is stored through toString(), so numbers such as expires_in come back as
            // strings and must be parsed when read.
            editor.putString(key, value == null ? null : value.toString());
        }
        // Written after the loop, so a bundle entry named saved_at is replaced by the real save
        // time.
        editor.putLong(KEY_SAVED_AT, System.currentTimeMillis());
        return this;
    }

    public void apply() {
        editor.apply();
    }

    public void clearSession() {
        editor.clear().apply();
    }

    public String getAccessToken() {
        return prefs.getString(KEY_ACCESS_TOKEN, null);
    }

    public String getOpenId() {
        return prefs.getString(KEY_OPEN_ID, null);
    }

    /** A token is stored. */
    public boolean isAuthorized() {
        return getAccessToken() != null;
    }

    /** A token is stored and has not expired. */
    public boolean hasValidSession() {
        if (!isAuthorized()) {
            return false;
        }
        long expiresIn;
        try {
            // A missing value defaults to "0" and an unparsable one falls back to 0; either way
            // expiresIn * 1000 adds nothing and the session counts as expired.
            expiresIn = Long.parseLong(prefs.getString(KEY_EXPIRES_IN, "0"));
        } catch (NumberFormatException e) {
            expiresIn = 0;
        }
        // expires_in is in seconds and saved_at in milliseconds. For example, saved at 1,000,000
        // ms with expires_in "7200", the session stays valid until the clock passes 8,200,000 ms.
        return prefs.getLong(KEY_SAVED_AT, 0) + expiresIn * 1000 > System.currentTimeMillis();
    }
}
