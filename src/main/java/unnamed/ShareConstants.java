/*
 * Holds the title text shown on the share chooser.
 */
package unnamed;

public final class ShareConstants {
    public static final String chooserTitle = "分享到";
}
