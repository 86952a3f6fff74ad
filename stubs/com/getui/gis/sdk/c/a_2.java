/* Stand-in for Getui GInsight internals (com.getui.gis), not served; its host is not rebuilt: plain work only. */
package com.getui.gis.sdk.c;

import java.util.Map;

/**
 * Opens the server's answers. Without the SDK's keys the body passes through as it came.
 */
public class a_2 {
    private String keyId;

    public static a_2 a() {
        return new a_2();
    }

    public a_2 a(String keyId) {
        this.keyId = keyId;
        return this;
    }

    public byte[] a(byte[] response, Map<String, String> headers) {
        return response;
    }
}
