package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * 功能作用：图片缓存
 */
public class FileCache {

    public static FileCache instance = new FileCache();

    public static FileCache getInstance() {
        // Only when instance is null is a fresh, unshared FileCache returned.
        return instance == null ? new FileCache() : instance;
    }

    public String cacheDir = "";

    /**
     * If getCanonicalPath throws, cacheDir stays "", which getCacheDirectory treats as
     * unavailable.
     */
    public FileCache() {
        try {
            Context context = AppUtils.getAppContext();
            File cacheDir = context.getCacheDir();
            this.cacheDir = cacheDir.getCanonicalPath();
        } catch (IOException e) {
            ErrorLogger.logException(e);
        }
    }

    /**
     * A cache of key-value entries in the given directory, one file per key.
     */
    public FileCache(String dir) {
        this.cacheDir = dir == null ? "" : dir;
    }

    public boolean putString(String key, String value) {
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(new File(cacheDir, key));
            os.write(value.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            ErrorLogger.logError(GenderConstants.Messages.IO_ERROR, e);
            return false;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                ErrorLogger.logError(GenderConstants.FileMessages.CLOSE_FAILED, e);
            }
        }
    }

    public boolean contains(String key) {
        return new File(cacheDir, key).exists();
    }

    /**
     * The stored text as a double; 0.0 when the key is absent or the text is not a number.
     */
    public double getDouble(String key) {
        try {
            return Double.parseDouble(readString(key));
        } catch (NumberFormatException e) {
            return 0.0D;
        }
    }

    /**
     * A new request of the given class (built with the key as its url) that has parsed the stored
     * text; null when the key is absent or the class cannot be built.
     */
    public JsonRequest getObject(String key, Class clazz) {
        if (!contains(key)) {
            return null;
        }
        try {
            JsonRequest request = (JsonRequest) clazz.getConstructor(String.class).newInstance(key);
            request.parseResponse(readString(key));
            return request;
        } catch (Exception e) {
            ErrorLogger.logException(e);
            return null;
        }
    }

    private String readString(String key) {
        File file = new File(cacheDir, key);
        try {
            return file.exists() ? new String(readBytes(file), "UTF-8") : "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * 将file字节码读出去
     *
     * @param file file文件
     * @return byte[]
     */
    public byte[] readBytes(File file) {
        InputStream is = null;
        ByteArrayOutputStream outputStream = null;
        byte[] result;
        try {
            is = new FileInputStream(file);
            outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = is.read(buffer)) != -1) {
                outputStream.write(buffer, 0, n);
            }
            result = outputStream.toByteArray();
        } catch (Throwable e) {
            ErrorLogger.logError(GenderConstants.FileMessages.READ_FAILED, e);
            // Any failure is logged and replaced by an empty array, so callers
            // never see an exception.
            result = new byte[0];
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                ErrorLogger.logError(GenderConstants.FileMessages.CLOSE_FAILED, e);
            }
        }
        return result;
    }

    /**
     * 获取缓存文件的位置
     *
     * @return 缓存文件
     * @throws IOException IO异常
     */
    public File createCacheFile() throws IOException {
        File cacheFile = new File(getCacheDirectory(), generateFileName());
        // An existing file with the same name is deleted, so the returned file starts empty.
        if (cacheFile.exists()) {
            cacheFile.delete();
        }
        cacheFile.createNewFile();
        return cacheFile;
    }

    /**
     * 获取缓存所在文件夹
     *
     * @return 缓存文件夹
     * @throws IOException IO异常
     */
    public File getCacheDirectory() throws IOException {
        String cachePath;
        // From Q on, the app-specific external files dir is used, or the internal cache dir when
        // it is unavailable. Before Q the order is the
        // external storage root, then the internal cache dir, then DeviceUtils2.emptyString().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File externalDir = AppUtils.getAppContext().getExternalFilesDir(null);
            cachePath = externalDir != null ? externalDir.getPath() : cacheDir;
        } else if (Environment.getExternalStorageDirectory() != null && !TextUtils.isEmpty(Environment.getExternalStorageDirectory().getCanonicalPath())) {
            cachePath = Environment.getExternalStorageDirectory().getCanonicalPath();
        } else if (!TextUtils.isEmpty(cacheDir)) {
            cachePath = cacheDir;
            ErrorLogger.log(GenderConstants.StorageMessages.NO_SD_CARD);
        } else {
            cachePath = DeviceUtils2.emptyString();
            ErrorLogger.log(GenderConstants.StorageMessages.NO_SD_CARD);
        }

        // A fixed subdirectory is created under the chosen path when missing.
        File cacheDir = new File(cachePath + "/umeng_cache/");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * 生成文件名
     *
     * @return 文件名
     */
    public String generateFileName() {
        // Two calls in the same millisecond give the same name, and createCacheFile then deletes
        // the earlier file.
        return JsonMapUtil.encode(String.valueOf(System.currentTimeMillis())) + ".jpg";
    }
}
