package com.edu.dzxc.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system screens where the user grants what the app cannot ask for with a runtime
 * permission dialog.
 */
public class PermissionUtil {
    /** Running in the background (daily study reminder): leave battery optimisation. */
    public static final int AUTO_START = 1;

    public static void requestPermission(Activity activity, int type) {
        if (type != AUTO_START) {
            return;
        }
        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
        try {
            activity.startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri));
        } catch (ActivityNotFoundException e) {
            // No such screen on this device: the app's settings page holds the same switch.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri));
        }
    }
}
