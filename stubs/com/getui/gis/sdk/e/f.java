/* Stand-in for Getui GInsight internals (com.getui.gis), not served; its host is not rebuilt: plain work only. */
package com.getui.gis.sdk.e;

import java.util.HashMap;
import java.util.Map;

/**
 * The giuids the server gave, by push client id.
 */
public class f {
    private static final Map<String, String> GIUIDS = new HashMap<>();

    public static synchronized String a(String cid) {
        return GIUIDS.get(cid);
    }

    public static synchronized void a(String cid, String giuid) {
        GIUIDS.put(cid, giuid);
    }
}
