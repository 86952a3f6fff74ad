/*
 * Holds one app-wide FileCache rooted in the app's internal files directory and passes reads and
 * writes to it. Static helpers measure and empty the app's internal and external cache
 * directories. getInstance creates the instance on its first call, using that call's context, and
 * returns the same instance afterwards.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.Locale;

public class CacheManager {
    public static String TAG = "nf";
    public Context context;
    public FileCache cache;
    public static CacheManager instance;
    public Handler handler;

    /**
     * The FileCache path comes from getFilesPath, so context must be assigned first; with a null
     * context the path handed to FileCache is null.
     */
    public CacheManager(Context context) {
        this.context = context;
        cache = new FileCache(getFilesPath());
    }

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context);
        }
        return instance;
    }

    /**
     * The size of the app's cache directories (internal and external) as text, e.g. "1.25MB".
     */
    public static String getCacheSize(Context context) {
        long size = CacheUtils.getFolderSize(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            size += CacheUtils.getFolderSize(external);
        }
        // Each unit is 1024 times the previous one; for example, 1536 bytes is below 1048576 and
        // prints as "1.50KB", and 2621440 bytes prints as "2.50MB". Locale.US keeps a dot as the
        // decimal separator.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }

    /**
     * Deletes the files in the app's cache directories (internal and external).
     */
    public static void clearCache(Context context) {
        CacheUtils.deleteRecursive(context.getCacheDir());
        CacheUtils.deleteRecursive(context.getExternalCacheDir());
    }

    public final String getFilesPath() {
        if (context == null) {
            return null;
        } else {
            return context.getFilesDir().getPath();
        }
    }

    /**
     * Each wrapper here returns a default (0.0, false or null) when cache is null and calls
     * FileCache only otherwise.
     */
    public double getDouble(String key) {
        if (cache == null) {
            return 0.0D;
        } else {
            return cache.getDouble(key);
        }
    }

    public boolean contains(String key) {
        if (cache == null) {
            return false;
        } else {
            return cache.contains(key);
        }
    }

    public JsonRequest getObject(String key, Class clazz) {
        if (cache == null) {
            return null;
        } else {
            return cache.getObject(key, clazz);
        }
    }

    public boolean putString(String key, String value) {
        if (cache == null) {
            return false;
        } else {
            return cache.putString(key, value);
        }
    }
}
