/*
 * Exposes one fixed version name string through a constant and a getter.
 */
package unnamed;

public class VersionInfo {
    public final static String VERSION_NAME = "1.1.5.304";

    public static String getVersion() {
        return VERSION_NAME;
    }

}
