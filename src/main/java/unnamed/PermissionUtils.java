/*
 * Static helpers that check permissions and read device or app details. Almost all of them pass
 * their arguments straight to the DeviceUtils method named in their body and return its result
 * unchanged. The location check adds its own rule based on the API level.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.os.Build;

public class PermissionUtils {

    // 定位权限
    public static boolean hasLocationPermission(Context context) {
        // Only API levels above Android P (28) check ACCESS_FINE_LOCATION; on P or lower the
        // method returns true without asking.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        return true;
    }

    /**
     * 检测权限
     */
    public static boolean hasPermission(Context context, String permissionName) {
        // Every permission check in this class, including the location and phone-state ones, goes
        // through this method.
        return DeviceUtils.checkPermission(context, permissionName);
    }

    public static boolean isMetaDataSet(String pName, Context pContext) {
        return DeviceUtils.isPackageInstalled(pName, pContext);
    }

    public static boolean isDebugBuild(Context pContext) {
        // Returns DeviceUtils.isOnline's result, the same call that isNetworkConnected makes.
        return DeviceUtils.isOnline(pContext);
    }

    public static String[] getPermissionList(Context context) {
        return DeviceUtils.getNetworkAccessMode(context);
    }

    public static String getAppVersionName(Context context) {
        return DeviceUtils.getAndroidId(context);
    }

    public static String getPackageName(Context context) {
        return DeviceUtils.getDeviceId(context);
    }

    public static String getDeviceId(Context context) {
        return DeviceUtils.getMacAddress(context);
    }

    public static String getSimOperator(Context context) {
        return DeviceUtils.getPackageName(context);
    }

    public static String getDeviceModel() {
        return DeviceUtils.getOsVersion();
    }

    public static String getDeviceBrand() {
        return DeviceUtils.getSerial();
    }

    public static boolean isNetworkAvailable(Context context) {
        return DeviceUtils.isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return DeviceUtils.isOnline(context);
    }

    public static boolean hasPhoneStatePermission(Context context) {
        return hasPermission(context, Manifest.permission.READ_PHONE_STATE);
    }

    public static String getMetaData(String key, Context context) {
        // The key and context are passed to DeviceUtils.getAppVersionName in the same order.
        return DeviceUtils.getAppVersionName(key, context);
    }

    public static boolean isRooted() {
        return DeviceUtils.isExternalStorageMounted();
    }

}
