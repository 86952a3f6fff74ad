/* Stand-in for ShareSDK (cn.sharesdk), not served: only what this app calls. */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * A share platform, known by its name. No platform client is reachable here, so isClientValid()
 * is false.
 */
public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WXMINIPROGRAM = 12;
    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isClientValid() {
        return false;
    }

    /**
     * The values of one share, as a platform sends them.
     */
    public static class ShareParams extends HashMap<String, Object> {
        public void setImageUrl(String imageUrl) {
            put("imageUrl", imageUrl);
        }

        public void setTitle(String title) {
            put("title", title);
        }

        public void setWxUserName(String wxUserName) {
            put("wxUserName", wxUserName);
        }

        public void setWxPath(String wxPath) {
            put("wxPath", wxPath);
        }

        public void setShareType(int shareType) {
            put("shareType", shareType);
        }
    }
}
