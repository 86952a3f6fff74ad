/*
 * Default user text asking the user to check that the app's signature and package name match those
 * registered on the open platform.
 */
package unnamed;

public final class ErrorMessages {
    public static final String DEFAULT_MESSAGE = "请检查应用的签名和包名是否与开放平台上登记的一致";
}
