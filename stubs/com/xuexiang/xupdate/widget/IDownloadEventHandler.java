/* Stand-in for XUpdate (com.xuexiang.xupdate), not served: only what this app calls. */
package com.xuexiang.xupdate.widget;

import java.io.File;

/**
 * Download events as the update prompt handles them.
 */
public interface IDownloadEventHandler {
    void onStart();

    void onProgress(float progress);

    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
