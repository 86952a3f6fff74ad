/* Stand-in for Umeng share (com.umeng.socialize), not served: only what this app calls. */
package com.umeng.socialize.media;

/**
 * Common part of the share media: link, title, description and thumbnail. The one-letter
 * accessors are the names the app's handlers call.
 */
public abstract class BaseMediaObject implements UMediaObject {
    public String url;
    public String title;
    public String description;
    public UMImage thumb;
    public String targetUrl;

    public BaseMediaObject() {
    }

    public BaseMediaObject(String url) {
        this.url = url;
    }

    /** The link of this media. */
    public String a() {
        return url;
    }

    /** The description. */
    public String f() {
        return description;
    }

    /** The thumbnail, or null. */
    public UMImage g() {
        return thumb;
    }

    /** The page the share opens, when it differs from a(); may be null. */
    public String s() {
        return targetUrl;
    }

    /** The title. */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
