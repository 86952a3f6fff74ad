/* Stand-in for Getui push (com.igexin.sdk), not served: only what this app calls. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push SDK's connection service, which an app subclasses and declares. Nothing binds to it
 * here.
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
