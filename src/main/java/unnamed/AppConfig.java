/*
 * Holds global settings in public static fields that any code may change at runtime, and builds a
 * version string. The build version is the base version with a fixed suffix.
 */
package unnamed;

public final class AppConfig {
    public static boolean debugEnabled = false;
    public static String digestAlgorithm = "MD5";
    public static boolean sslEnabled = true;
    public static String serverHost = "msv6.wosms.cn";
    public static boolean cacheEnabled = true;

    public static String getVersion() {
        return "6.1.1BR001B1127";
    }

    public static String getBuildVersion() {
        return getVersion() + "_20231130v1";
    }
}
