/* Stand-in for Getui GInsight (com.getui.gis), not served: only what this app calls. */
package com.getui.gis.sdk;

import android.content.Context;

import com.getui.gis.sdk.insight.a;
import com.getui.gis.sdk.insight.c;
import com.getui.gis.sdk.listener.IGInsightEventListener;

/**
 * Entry point of GInsight: init sends the bind request on a worker thread through the SDK's
 * insight code. Its host is not rebuilt here, so the listener hears of a network error.
 */
public class GInsightManager {

    private static final GInsightManager INSTANCE = new GInsightManager();

    private GInsightManager() {
    }

    public static GInsightManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, IGInsightEventListener listener) {
        final Context appContext = context.getApplicationContext();
        c.a = appContext;
        c.c = appContext.getPackageName();
        a.a().a(listener);
        new Thread(() -> a.a().a(appContext), "GInsight").start();
    }
}
