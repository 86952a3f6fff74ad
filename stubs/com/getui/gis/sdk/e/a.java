/* Stand-in for Getui GInsight internals (com.getui.gis), not served; its host is not rebuilt: plain work only. */
package com.getui.gis.sdk.e;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bind request: its fields as JSON.
 */
public class a {
    private final JSONObject json;

    a(JSONObject json) {
        this.json = json;
    }

    public JSONObject b() {
        return json;
    }

    public static class a_2 {
        private final JSONObject json = new JSONObject();

        private a_2 put(String key, Object value) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        public a_2 a(Integer sdkInt) { return put("sdk_int", sdkInt); }
        public a_2 a(int type) { return put("type", type); }
        public a_2 a(String imsi) { return put("imsi", imsi); }
        public a_2 b(String mac) { return put("mac", mac); }
        public a_2 c(String androidId) { return put("android_id", androidId); }
        public a_2 d(String oaid) { return put("oaid", oaid); }
        public a_2 e(String vaid) { return put("vaid", vaid); }
        public a_2 f(String model) { return put("model", model); }
        public a_2 g(String sdkVersion) { return put("sdk_version", sdkVersion); }
        public a_2 h(String gtcVersion) { return put("gtc_version", gtcVersion); }
        public a_2 i(String appId) { return put("appid", appId); }
        public a_2 j(String cid) { return put("cid", cid); }
        public a_2 k(String giuid) { return put("giuid_of_cid", giuid); }
        public a_2 l(String brand) { return put("brand", brand); }
        public a_2 m(String manufacturer) { return put("manufacturer", manufacturer); }
        public a_2 n(String device) { return put("device", device); }
        public a_2 o(String packageName) { return put("package", packageName); }
        public a_2 p(String release) { return put("release", release); }
        public a_2 q(String deviceId) { return put("device_id", deviceId); }
        public a_2 r(String appVersion) { return put("app_version", appVersion); }
        public a_2 s(String giuid) { return put("giuid", giuid); }
        public a_2 t(String product) { return put("product", product); }

        public a a() {
            return new a(json);
        }
    }
}
