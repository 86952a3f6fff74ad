package unnamed;

/**
 * Share settings sent with requests to the share host: h is the descriptor, c the entity name
 * (sent only when set).
 */
public final class ShareConfig {
    public static String h = "com.umeng.share";
    public static String c = "";
}
