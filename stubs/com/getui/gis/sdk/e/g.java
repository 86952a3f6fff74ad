/* Stand-in for Getui GInsight internals (com.getui.gis), not served; its host is not rebuilt: plain work only. */
package com.getui.gis.sdk.e;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

/**
 * Device facts the bind request carries, read from the platform.
 */
public class g {
    /** The MAC address: not readable by apps since Android 6. */
    public static String a() {
        return null;
    }

    public static String b() {
        return Build.DEVICE;
    }

    public static String c() {
        return Build.MODEL;
    }

    /** The giuid stored on this device: none yet. */
    public static String d() {
        return f.a("");
    }

    public static String e() {
        return Build.BRAND;
    }

    public static String f() {
        return Build.MANUFACTURER;
    }

    public static String g() {
        return Build.PRODUCT;
    }

    /** The device id: not readable without the phone permission. */
    public static String h() {
        return null;
    }

    public static int a(Context context) {
        return Build.VERSION.SDK_INT;
    }

    /** The IMSI: not readable without the phone permission. */
    public static String b(Context context) {
        return null;
    }

    public static String c(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    public static String d(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
