/* Stand-in for the Tencent Cloud VOD upload module's publisher (built into the app package
   com.edu.dzxc.videoupload in the original, not served): only what this app calls. The VOD upload
   host is not rebuilt here, so no upload starts and publish answers with an error code. */
package com.edu.dzxc.videoupload;

import android.content.Context;

public class VideoUploader {
    /** Returned by publish: the upload service is not available in this build. */
    public static final int ERR_UPLOAD_UNAVAILABLE = -1;

    public final Context context;
    public final String bucketName;
    public VideoUploadTypes.UploadListener listener;

    public VideoUploader(Context context, String bucketName) {
        this.context = context;
        this.bucketName = bucketName;
    }

    public void setListener(VideoUploadTypes.UploadListener listener) {
        this.listener = listener;
    }

    /**
     * Starts an upload; 0 means started. No upload host is reached here, so nothing starts.
     */
    public int publish(VideoUploadTypes.UploadParam param) {
        return ERR_UPLOAD_UNAVAILABLE;
    }

    /** Cancels a running upload; none runs here. */
    public void cancel() {
    }
}
