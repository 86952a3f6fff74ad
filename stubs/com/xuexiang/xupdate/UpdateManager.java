/* Stand-in for XUpdate (com.xuexiang.xupdate), not served: only what this app calls. */
package com.xuexiang.xupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an APK into the cache directory, reporting start, progress, completion and errors on
 * the main thread.
 */
public class UpdateManager {
    private final Context mContext;
    private final String mApkCacheDir;

    UpdateManager(Builder builder) {
        mContext = builder.context;
        mApkCacheDir = builder.apkCacheDir != null ? builder.apkCacheDir
                : builder.context.getCacheDir().getAbsolutePath();
    }

    public void download(final String downloadUrl, final OnFileDownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            try {
                // This stub fetches with its own OkHttpClient on a new thread, while the library
                // downloads through the IUpdateHttpService set on XUpdate, which is never used
                // here.
                Response response = new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build()).execute();
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                String name = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
                if (name.isEmpty() || name.contains("?")) {
                    name = "update.apk";
                }
                File dir = new File(mApkCacheDir);
                dir.mkdirs();
                final File apk = new File(dir, name);
                final long total = body.contentLength();
                long read = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        read += n;
                        if (total > 0) {
                            final float progress = read / (float) total;
                            main.post(() -> listener.onProgress(progress, total));
                        }
                    }
                }
                main.post(() -> listener.onCompleted(apk));
            } catch (final Exception e) {
                main.post(() -> listener.onError(e));
            }
        }).start();
    }

    public static class Builder {
        final Context context;
        String apkCacheDir;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
