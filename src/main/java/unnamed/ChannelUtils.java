package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the app's manifest meta-data (the distribution channel, "CHANNEL").
 */
public class ChannelUtils {

    /**
     * The value of the application meta-data of that name, or null when there is none.
     */
    public static String getMetaData(Context context, String key) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        if (info.metaData == null) {
            return null;
        }
        Object value = info.metaData.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
