/* Stand-in for Umeng share (com.umeng.socialize), not served: only what this app calls. */
package com.umeng.socialize.media;

/**
 * A video given as a web page.
 */
public class e extends d {
    public e(String url) {
        super(url);
    }
}
