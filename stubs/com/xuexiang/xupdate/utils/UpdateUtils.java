/* Stand-in for XUpdate (com.xuexiang.xupdate), not served: only what this app calls. */
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import com.xuexiang.xupdate.entity.DownloadEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;

/**
 * Helpers of the update prompt. The APK of a version is kept as <cache dir>/<file name of the
 * download URL>.
 */
public final class UpdateUtils {
    private static final String PREFS = "xupdate_prefs";
    private static final String KEY_IGNORE_VERSION = "xupdate_ignore_version";

    public static String getUpdateInfo(Context context, UpdateEntity updateEntity) {
        String content = updateEntity.updateContent;
        return content == null ? "" : content;
    }

    public static File getApkFile(UpdateEntity updateEntity) {
        DownloadEntity download = updateEntity.b();
        String url = download.downloadUrl == null ? "" : download.downloadUrl;
        String name = url.substring(url.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(name)) {
            name = "update_" + updateEntity.i() + ".apk";
        }
        return new File(download.cacheDir == null ? "" : download.cacheDir, name);
    }

    public static boolean isApkDownloaded(UpdateEntity updateEntity) {
        File apk = getApkFile(updateEntity);
        return apk.exists() && updateEntity.b().e(apk);
    }

    /**
     * The storage permission is not needed when the APK goes into app-private storage.
     */
    public static boolean canSkipStoragePermission(UpdateEntity updateEntity) {
        String dir = updateEntity.b().cacheDir;
        return dir != null && dir.contains("/Android/data/");
    }

    public static int dpToPx(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void saveIgnoreVersion(Context context, String versionName) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_IGNORE_VERSION, versionName).apply();
    }
}
