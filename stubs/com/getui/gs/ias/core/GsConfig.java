/* Stand-in for Getui GS (com.getui.gs), not served: only what this app calls. */
package com.getui.gs.ias.core;

/**
 * GS settings.
 */
public class GsConfig {

    private static boolean debugEnable;

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }
}
