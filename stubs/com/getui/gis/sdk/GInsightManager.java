/* Stand-in for Getui GInsight (com.getui.gis), not served: only what this app calls. */
package com.getui.gis.sdk;

import android.content.Context;

import com.getui.gis.sdk.listener.IGInsightEventListener;

/**
 * Entry point of GInsight. Its host is not rebuilt here, so init obtains no giuid and reports
 * that to the listener.
 */
public class GInsightManager {

    private static final GInsightManager INSTANCE = new GInsightManager();

    private GInsightManager() {
    }

    public static GInsightManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, IGInsightEventListener listener) {
        if (listener != null) {
            listener.onError("GInsight host not available");
        }
    }
}
