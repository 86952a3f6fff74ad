/* Stand-in for Getui GS (com.getui.gs), not served: only what this app calls. */
package com.getui.gs.sdk;

import android.content.Context;

/**
 * Entry point of GS (usage statistics). Its host is not rebuilt here: init reports nowhere.
 */
public class GsManager {

    private static final GsManager INSTANCE = new GsManager();

    private GsManager() {
    }

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
