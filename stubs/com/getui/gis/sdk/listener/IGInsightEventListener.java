/* Stand-in for Getui GInsight (com.getui.gis), not served: only what this app calls. */
package com.getui.gis.sdk.listener;

/**
 * Told once whether the device id (giuid) was obtained.
 */
public interface IGInsightEventListener {
    void onSuccess(String giuid);

    void onError(String message);
}
