/*
 * A static wrapper around one SharedPreferences file. It stores primitives, and Gson-serialized
 * objects, under string keys. init must run first, because it sets both the preferences and the
 * single editor that every write reuses; any other call before it throws NullPointerException.
 * Writes use apply, except remove, which commits synchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.Map;

public class SpUtils {
    public static final String MSG_CLASS_NULL = "classOfT == null";
    public static final String MSG_KEY_NULL = "key == null";
    public static final String MSG_TYPE_TOKEN_NULL = "typeTokenOfT == null";
    public static final String MSG_VALUE_NULL = "value == null";
    /**
     * One editor shared by all writes. Every put applies at once, so edits never pile up between
     * calls.
     */
    public static SharedPreferences.Editor editor;
    public static SharedPreferences preferences;

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void init(Context context, String prefsName) {
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = context.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor edit = preferences.edit();
        editor = edit;
        edit.apply();
    }

    public static void clearAll() {
        // Removes every key in this file, not only the ones written through this class.
        editor.clear().apply();
    }

    public static <T> void putObject(@NonNull String key, T value) {
        // Only the value is null-checked here; the key is passed on unchecked.
        checkNotNull(value, MSG_VALUE_NULL);
        // A new Gson for each call turns the value into JSON, stored as a plain string.
        putString(key, new Gson().toJson(value));
    }

    public static <T> T getObject(@NonNull String key, @NonNull Class<T> classOfT, T defaultValue) {
        checkNotNull(key, MSG_KEY_NULL);
        checkNotNull(classOfT, MSG_CLASS_NULL);
        // Reads the JSON written by putObject. A missing key returns defaultValue without parsing.
        String json = getString(key, null);
        if (json == null) {
            return defaultValue;
        }
        return new Gson().fromJson(json, classOfT);
    }

    public static void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        editor.putLong(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public static void putFloat(String key, float value) {
        editor.putFloat(key, value).apply();
    }

    public static void remove(String key) {
        editor.remove(key).commit();
    }

    public static boolean containsKey(String key) {
        return preferences.contains(key);
    }

    public static Map<String, ?> getAll() {
        return preferences.getAll();
    }

    public static String getString(String key) {
        return getString(key, (String) null);
    }

    public static String getString(String key, String defaultValue) {
        // If the key holds a value that is not a string, SharedPreferences throws
        // ClassCastException.
        return preferences.getString(key, defaultValue);
    }

    public static int getInt(String key) {
        // A missing key reads as -1 here, so a stored -1 looks the same as no value; use
        // containsKey to tell them apart.
        return getInt(key, -1);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static long getLong(String key) {
        return getLong(key, -1L);
    }

    public static long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static float getFloat(String key) {
        // A missing key reads as -1.0.
        return getFloat(key, -1.0f);
    }

    public static float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }
}
