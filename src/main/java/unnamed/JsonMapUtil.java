package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Helpers of the share handlers: JSON to map, file path to a shareable URI, and the app key.
 */
public final class JsonMapUtil {

    /**
     * Every top-level value as a string; bad JSON gives an empty map.
     */
    public static Map<String, String> parseToMap(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        return map;
    }

    /**
     * A content URI through the app's FileProvider ("<package>.fileProvider"); a file URI if the
     * provider does not cover the path.
     */
    public static Uri getUriForPath(Context context, String path) {
        File file = new File(path);
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        } catch (Exception e) {
            return Uri.fromFile(file);
        }
    }

    /**
     * The MD5 of the text as 32 lowercase hex digits; "" if MD5 is unavailable.
     */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            ErrorLogger.logError(e);
            return "";
        }
    }

    /**
     * The share app key from the manifest meta-data "UMENG_APPKEY", or "".
     */
    public static String g(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object key = info.metaData.get("UMENG_APPKEY");
                if (key != null) {
                    return key.toString();
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        return "";
    }
}
