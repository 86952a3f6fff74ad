/* Stand-in for Umeng share (com.umeng.socialize), not served: only what this app calls. */
package com.umeng.socialize.media;

/**
 * Media that may come with a local file (music and video): q() is that file's path.
 */
public class c extends BaseMediaObject {
    public String filePath;

    public c(String url) {
        super(url);
    }

    public String q() {
        return filePath;
    }
}
