/* Stand-in for Umeng share (com.umeng.socialize), not served: only what this app calls. */
package com.umeng.socialize.net.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A request to a share host: its URL (b), its parameters (c), the response class (d), the method
 * (f) and the body style (g). Subclasses give the body (d()), the query (g()), a JSON body (o())
 * and a path (n()).
 */
public abstract class URequest {

    public enum RequestMethod {
        GET, POST
    }

    public enum PostStyle {
        APPLICATION, MULTIPART
    }

    public String b;
    public Map<String, Object> c = new HashMap<>();
    public Class<?> d;
    public RequestMethod f = RequestMethod.GET;
    public PostStyle g = PostStyle.MULTIPART;

    public URequest(String url) {
        this.b = url;
    }

    /** Adds a parameter; a null or empty key is ignored. */
    public void a(String key, String value) {
        if (key != null && key.length() > 0) {
            c.put(key, value);
        }
    }

    public abstract Map<String, Object> d();

    public abstract Map<String, Object> g();

    public abstract JSONObject o();

    public abstract String n();
}
