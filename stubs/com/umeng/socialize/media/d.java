/* Stand-in for Umeng share (com.umeng.socialize), not served: only what this app calls. */
package com.umeng.socialize.media;

/**
 * A video.
 */
public class d extends c {
    public d(String url) {
        super(url);
    }
}
