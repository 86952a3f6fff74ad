/* Stand-in for Umeng share (com.umeng.socialize), not served: only what this app calls. */
package com.umeng.socialize.net.base;

import android.content.Context;

import com.umeng.socialize.net.utils.URequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A request to the share host. Subclasses add their parameters in l(), give their path in s()
 * and may encode text in i(). The query is the parameters; there is no body.
 */
public abstract class SocializeRequest extends URequest {
    public Context e;
    public int type;

    public SocializeRequest(Context context, String url, Class<?> responseClass, int type, URequest.RequestMethod method) {
        super(url);
        this.e = context;
        this.d = responseClass;
        this.type = type;
        this.f = method;
    }

    /** Encodes a text value; plain by default. */
    public String i(String text) {
        return text;
    }

    /** Adds this request's parameters. */
    public void l() {
    }

    /** The path of this request. */
    public abstract String s();

    @Override
    public Map<String, Object> d() {
        return null;
    }

    @Override
    public Map<String, Object> g() {
        l();
        return new HashMap<>(c);
    }

    @Override
    public JSONObject o() {
        return null;
    }

    @Override
    public String n() {
        return b + s();
    }
}
