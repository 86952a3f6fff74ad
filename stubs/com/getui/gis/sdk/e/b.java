/* Stand-in for Getui GInsight internals (com.getui.gis), not served; its host is not rebuilt: plain work only. */
package com.getui.gis.sdk.e;

import android.content.Context;

/**
 * Advertising ids. No vendor id service is present here, so there are none.
 */
public class b {
    public static String a(Context context) {
        return null;
    }

    public static String a() {
        return null;
    }
}
