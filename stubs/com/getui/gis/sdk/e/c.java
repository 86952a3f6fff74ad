/* Stand-in for Getui GInsight internals (com.getui.gis), not served; its host is not rebuilt: plain work only. */
package com.getui.gis.sdk.e;

import android.util.Log;

/**
 * The SDK's log.
 */
public class c {
    public static void b(String message) {
        Log.d("GInsight", message);
    }

    public static void a(Throwable e) {
        Log.e("GInsight", String.valueOf(e), e);
    }
}
