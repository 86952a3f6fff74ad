/* Stand-in for XUpdate (com.xuexiang.xupdate), not served: only what this app calls. */
package com.xuexiang.xupdate.widget;

import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Passes download events on to a handler it holds weakly, so a closed prompt can be collected.
 */
public class WeakFileDownloadListener implements OnFileDownloadListener {
    private final WeakReference<IDownloadEventHandler> handler;

    public WeakFileDownloadListener(IDownloadEventHandler handler) {
        this.handler = new WeakReference<>(handler);
    }

    @Override
    public void onStart() {
        IDownloadEventHandler h = handler.get();
        if (h != null) {
            h.onStart();
        }
    }

    @Override
    public void onProgress(float progress, long total) {
        IDownloadEventHandler h = handler.get();
        if (h != null) {
            h.onProgress(progress);
        }
    }

    @Override
    public boolean onCompleted(File file) {
        IDownloadEventHandler h = handler.get();
        return h == null || h.onCompleted(file);
    }

    @Override
    public void onError(Throwable throwable) {
        IDownloadEventHandler h = handler.get();
        if (h != null) {
            h.onError(throwable);
        }
    }
}
