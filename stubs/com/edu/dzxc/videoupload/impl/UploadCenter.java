/* Stand-in for the Tencent Cloud VOD upload module's upload center (built into the app package
   com.edu.dzxc.videoupload in the original, not served): only what this app calls. The VOD upload
   host is not rebuilt here, so there is nothing to prepare before an upload. */
package com.edu.dzxc.videoupload.impl;

import android.content.Context;

/**
 * Prepares the upload routes again when the network comes back (TVCNetWorkStateReceiver).
 */
public class UploadCenter {

    /** Told when a refresh has finished. */
    public interface PrepareCallback {
        void onFinish();
    }

    private static final UploadCenter INSTANCE = new UploadCenter();

    public static UploadCenter getInstance() {
        return INSTANCE;
    }

    /**
     * No upload host is reached here, so the refresh finishes at once.
     */
    public void refresh(Context context, PrepareCallback callback) {
        if (callback != null) {
            callback.onFinish();
        }
    }
}
