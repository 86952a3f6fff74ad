/* Stand-in for XUpdate (com.xuexiang.xupdate), not served: only what this app calls. */
package com.xuexiang.xupdate.listener;

import android.content.Context;

import com.xuexiang.xupdate.entity.DownloadEntity;

import java.io.File;

/**
 * Installs a downloaded APK: a() returns whether installing started; b() is told when it did.
 */
public interface OnInstallListener {
    boolean a(Context context, File apkFile, DownloadEntity downloadEntity);

    void b();
}
