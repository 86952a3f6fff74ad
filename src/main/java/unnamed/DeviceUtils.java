/*
 * Thin wrappers for device, app and network facts. Most calls forward to DeviceConfig. The rest
 * use Context, PackageManager, Build and Environment directly. Several return a fixed fallback for
 * a null context or a null result instead of throwing.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.umeng.commonsdk.statistics.common.DeviceConfig;

/**
 * 描述：获取手机唯一标识，包括android_id等
 */

public class DeviceUtils {

    public static final String deviceConfigTag = "DeviceConfig";
    public static final String unknownValue = "Unknown";
    public static final String networkTypeWifi = "Wi-Fi";
    public static final String networkType2G3G = "2G/3G";

    public static Context appContext;
    /**
     * Shared monitor for isPackageInstalled, so package lookups from different threads run one at
     * a time.
     */
    public static Object lock = new Object();

    public static String[] getNetworkAccessMode(Context context) {

        return DeviceConfig.getNetworkAccessMode(context);
    }

    /**
     * A null context gives false; otherwise both the network-state permission and an actual
     * connection are required.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }

        return PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
                && PermissionUtils.isNetworkConnected(context);
    }

    public static boolean checkPermission(final Context context, final String permission) {
        return DeviceConfig.checkPermission(context, permission);
    }

    public static String getPackageName(Context context) {
        if (context == null) {
            return "";
        }
        return context.getPackageName();
    }

    /**
     * Reads the version of the package named by appName, not necessarily this app; a missing
     * package or any other exception yields "".
     */
    public static String getAppVersionName(String appName, Context context) {
        if (context == null) {
            return "";
        }

        try {
            return context.getPackageManager().getPackageInfo(appName, 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOsVersion() {
        String osVersion = Build.VERSION.RELEASE;
        return osVersion;
    }

    public static String getDeviceId(Context context) {

        return DeviceConfig.getDeviceId(context);
    }

    /**
     * A null serial becomes the literal "unknown".
     */
    public static String getSerial() {
        String serial = DeviceConfig.getSerial();
        return serial == null ? "unknown" : serial;
    }

    /**
     * Both a null context and a null id come back as "", so callers never see null.
     */
    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        String androidId = DeviceConfig.getAndroidId(context);
        return androidId == null ? "" : androidId;
    }

    public static String getMacAddress(Context context) {

        return DeviceConfig.getMac(context);
    }


    /**
     * Lookup failure of either kind means not installed: NameNotFoundException for an absent
     * package, RuntimeException for other package-manager failures.
     */
    public static boolean isPackageInstalled(String packageName, Context context) {
        if (context == null) {
            return false;
        }

        synchronized (lock) {
            try {
                context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException notFoundException) {
                return false;
            } catch (RuntimeException runtimeException) {
                return false;
            }
        }
    }

    public static boolean isOnline(Context context) {

        return DeviceConfig.isOnline(context);
    }

    /**
     * 判断SD卡是否可用
     */
    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts; for example, storage in MEDIA_MOUNTED_READ_ONLY returns
        // false.
        String stateString = Environment.getExternalStorageState();
        if (stateString.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }
}
