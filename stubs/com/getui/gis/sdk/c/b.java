/* Stand-in for Getui GInsight internals (com.getui.gis), not served; its host is not rebuilt: plain work only. */
package com.getui.gis.sdk.c;

import java.util.HashMap;
import java.util.Map;

/**
 * Packs a request body with its headers. Without the SDK's keys the body passes through as it is.
 */
public class b {
    private String keyId;

    public static b a() {
        return new b();
    }

    public b a(String keyId) {
        this.keyId = keyId;
        return this;
    }

    public a.a_2 a(byte[] body) {
        Map<String, String> headers = new HashMap<>();
        headers.put("key-id", keyId);
        return new a.a_2(headers, body);
    }

    public static class a {
        public static class a_2 {
            private final Map<String, String> headers;
            private final byte[] body;

            a_2(Map<String, String> headers, byte[] body) {
                this.headers = headers;
                this.body = body;
            }

            public Map<String, String> a() {
                return headers;
            }

            public byte[] b() {
                return body;
            }
        }
    }
}
