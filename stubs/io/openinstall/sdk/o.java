/* Stand-in for OpenInstall (io.openinstall.sdk), not served: only what this app calls. */
package io.openinstall.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import unnamed.EventCallback;
import unnamed.UsageEvent;

/**
 * The handler that takes usage events on the events thread. The statistics host is not rebuilt
 * here, so each event is handed to the callback instead of being uploaded.
 */
public class o extends Handler {

    private final Application application;
    private final EventCallback callback;

    public o(Application application, Looper looper, EventCallback callback) {
        super(looper);
        this.application = application;
        this.callback = callback;
    }

    /**
     * Queues the event for this handler's thread.
     */
    public void c(UsageEvent event) {
        sendMessage(obtainMessage(0, event));
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.onEvent((UsageEvent) msg.obj);
        }
    }
}
