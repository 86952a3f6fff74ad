/* Stand-in for XUpdate (com.xuexiang.xupdate), not served: only what this app calls. */
package com.xuexiang.xupdate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.xuexiang.xupdate.entity.DownloadEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.utils.ApkInstallUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared state of the updater: which prompts are showing (by download URL), drawables registered
 * by tag, error reports (to XUpdate's failure listener) and APK installing.
 */
public final class _XUpdate {
    public static final int INSTALL_FAILED = 5000;
    private static final String TAG = "XUpdate";

    private static final Map<String, Boolean> promptShowing = new ConcurrentHashMap<>();
    private static final Map<String, Drawable> drawables = new HashMap<>();

    public static void setPromptShowing(String url, boolean showing) {
        if (url == null) {
            return;
        }
        if (showing) {
            promptShowing.put(url, true);
        } else {
            promptShowing.remove(url);
        }
    }

    public static Drawable getDrawableByTag(String tag) {
        return tag == null ? null : drawables.get(tag);
    }

    /** Goes to XUpdate's failure listener, or to the log when none is set. */
    public static void onUpdateError(int code, String message) {
        if (!XUpdate.get().onUpdateError(new UpdateError(code, message))) {
            Log.e(TAG, "update error " + code + ": " + message);
        }
    }

    /**
     * Installs the APK when it passes the download entity's check; a failure is reported as
     * INSTALL_FAILED.
     */
    public static boolean installApk(Context context, File apkFile, DownloadEntity downloadEntity) {
        if (downloadEntity != null && !downloadEntity.e(apkFile)) {
            onUpdateError(INSTALL_FAILED, "Apk file verify failed");
            return false;
        }
        try {
            return ApkInstallUtils.install(context, apkFile);
        } catch (IOException e) {
            onUpdateError(INSTALL_FAILED, "An error occurred while install apk:" + e.getMessage());
            return false;
        }
    }

    /** Installs the APK without a checksum check. */
    public static boolean startInstallApk(Context context, File apkFile) {
        return installApk(context, apkFile, null);
    }
}
