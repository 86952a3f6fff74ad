/* Stand-in for Getui GInsight internals (com.getui.gis), not served; its host is not rebuilt: plain work only. */
package com.getui.gis.sdk.e;

import java.util.Map;

/**
 * The SDK's HTTP layer. The GInsight host is not rebuilt here, so no request goes out and there
 * is no answer.
 */
public class e {
    public interface b {
        byte[] a(byte[] aesSecret, Map<String, String> headers);
    }

    public interface a {
        byte[] a(byte[] response, Map<String, String> headers);
    }

    public static String a(String host, String pathFormat, String body, Map<String, String> params, b packer, a unpacker) {
        c.b("GInsight host not available: " + host + " " + String.format(pathFormat, ""));
        return null;
    }
}
