/*
 * Holds the text shown when a share fails.
 */
package unnamed;

public final class ShareMessages {
    public static class Share {
        public static final String failure = "分享失败";
    }
}
