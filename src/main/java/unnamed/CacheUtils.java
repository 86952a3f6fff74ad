/*
 * Static helpers for an app cache: file routines that pick, size and empty a cache directory, and
 * key-value accessors over the private SharedPreferences file named by PREFS_NAME. Every
 * preference method shares the static prefs field, opening it from the Context of whichever one
 * runs first and reusing it afterwards, so no setup call is needed. Objects are stored as Base64
 * text of Java serialization, so a key written by putObject must be read back with getObject.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class CacheUtils {
    public static final String PREFS_NAME = "config";
    /**
     * Once set, later Context arguments are ignored; the file opened from the first Context is
     * used for the rest of the process.
     */
    public static SharedPreferences prefs;

    /**
     * Throws on construction, leaving only the static members usable.
     */
    public CacheUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then decodes the bytes with the
     * platform default charset; the input stream is left open for the caller.
     */
    public static String readStream(InputStream is) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int count;
        while((count = is.read(buffer)) != -1)
            bo.write(buffer, 0, count);
        String s = bo.toString();
        bo.close();
        return s;
    }

    /**
     * Removes every key in the preferences file; apply writes asynchronously.
     */
    public static void clearPrefs(Context context) {
        if(prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        prefs.edit().clear().apply();
    }

    /**
     * Deletes everything below the directory but keeps the directory itself, recursing into each
     * subdirectory before deleting it. Returns false only for null or a non-directory, and true
     * does not mean every delete succeeded.
     */
    public static boolean deleteRecursive(File file) {
        if (file == null) {
            return false;
        }

        if(!file.isDirectory()) {
            return false;
        }

        File[] files = file.listFiles();
        for (File f : files) {
            if (f.isFile()) {
                f.delete();
            } else if (f.isDirectory()) {
                deleteRecursive(f);
                f.delete();
            }
        }
        return true;
    }

    public static File getDiskCacheDir(Context context) {
        // With external storage mounted, prefer the app's external cache directory, falling back
        // to a package-named folder under the external storage root that is created if absent;
        // otherwise use the internal cache directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File f = context.getExternalCacheDir();
            if (f == null) {
                f = new File(getExternalCachePath(context));
                ensureDir(f);

            }
            return f;
        }
        return context.getCacheDir();
    }

    public static String getExternalCachePath(Context c) {
        String name = c.getPackageName();
        return Environment.getExternalStorageDirectory().getPath() + File.separator + name;
    }

    /**
     * The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller
     * assigns the result, not inside this method.
     */
    public static <T> T getObject(Context context, String key) {
        if(prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        String ans = prefs.getString(key, null);
        // A missing key and any decode or deserialization failure both give null.
        if(ans == null)
            return null;
        byte[] strBase64 = Base64.decode(ans.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bi = new ByteArrayInputStream(strBase64);
        try {
            ObjectInputStream oi = new ObjectInputStream(bi);
            return (T) oi.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sums file lengths recursively and also adds each subdirectory's own length(). Example: a
     * folder with a 100-byte file and a subfolder whose length() is 4096 and which holds a 50-byte
     * file gives 100 + 4096 + 50 = 4246.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }

        if(!file.isDirectory()) {
            return 0;
        }

        File[] fileList = file.listFiles();
        for (File f : fileList) {
            if (f.isFile()) {
                size += f.length();
            } else if (f.isDirectory()) {
                size += f.length();
                size += getFolderSize(f);
            }
        }
        return size;
    }

    public static int getInt(Context context, String key) {
        if(prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        // A missing key gives -1, so a stored -1 cannot be told apart from absence.
        return prefs.getInt(key, -1);
    }

    public static String getString(Context context, String key) {
        if(prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs.getString(key, null);
    }

    /**
     * The result of mkdirs is not checked; the same File is returned either way.
     */
    public static File ensureDir(File f) {
        if (!f.exists()) {
            f.mkdirs();
        }
        return f;
    }

    public static void removeKey(Context context, String key) {
        if(prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        prefs.edit().remove(key).apply();
    }

    /**
     * Returns false when serialization throws, for example for an object that is not Serializable;
     * true means the write was queued by apply, not that it is on disk.
     */
    public static <T> boolean putObject(Context context, String key, T object) {
        if(prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream oo;
        try {
            oo = new ObjectOutputStream(bo);
            oo.writeObject(object);
            String data = new String(Base64.encode(bo.toByteArray(), Base64.DEFAULT));
            prefs.edit().putString(key, data).apply();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void putInt2(Context context, String key, int value) {
        if(prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        prefs.edit().putInt(key, value).apply();
    }

    public static void putString2(Context context, String key, String value) {
        if(prefs == null) {
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        prefs.edit().putString(key, value).apply();
    }
}
