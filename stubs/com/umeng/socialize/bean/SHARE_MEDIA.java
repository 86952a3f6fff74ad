/* Stand-in for Umeng share (com.umeng.socialize), not served: only what this app calls. */
package com.umeng.socialize.bean;

/**
 * The share targets the app's handlers name.
 */
public enum SHARE_MEDIA {
    BYTEDANCE,
    BYTEDANCE_FRIENDS,
    BYTEDANCE_PUBLISH,
    MORE,
    WEIXIN_CIRCLE,
    WEIXIN_FAVORITE;

    public String getLabel() {
        return name().toLowerCase();
    }
}
