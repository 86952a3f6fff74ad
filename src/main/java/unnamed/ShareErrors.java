/*
 * Holds the message for share content that is empty or of an unsupported type.
 */
package unnamed;

public final class ShareErrors {
    public static final GenderConstants.Text UNSUPPORTED_TYPE = new GenderConstants.Text("分享内容为空或分享类型不支持");
}
