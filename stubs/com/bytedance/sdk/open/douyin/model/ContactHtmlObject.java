/* Stand-in for the Douyin open SDK (com.bytedance.sdk.open), not served: only what this app calls. */
package com.bytedance.sdk.open.douyin.model;

/**
 * A link card sent to a contact.
 */
public class ContactHtmlObject {
    public String html;
    public String discription;
    public String thumbUrl;
    public String title;

    public void setHtml(String html) {
        this.html = html;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
