/* Stand-in for Umeng share (com.umeng.socialize), not served: only what this app calls. */
package com.umeng.socialize.media;

/**
 * A mini program card: a() is the fallback web page, n() the mini program id, o() its path and
 * p() its type.
 */
public class b extends BaseMediaObject {
    public String userName;
    public String path;
    public String type;

    public b(String url) {
        super(url);
    }

    public String n() {
        return userName;
    }

    public String o() {
        return path;
    }

    public String p() {
        return type;
    }
}
