/*
 * Log constants for share handlers: a tag and a header, four messages, and formatName, which wraps
 * a platform name; for example, formatName("x") gives "平台 x 版本 ".
 */
package unnamed;

/**
 * Texts the share handlers log.
 */
public final class SocialTexts {
    public static class Messages {
        public static final String shareError = "没有设置回调，结果无人接收";
        public static final String webAuthUnsupported = "该平台不支持网页授权";
        public static final String tokenUnsupported = "该平台不支持获取token";
        public static final String clientUnsupported = "该平台不支持客户端检测";
    }

    public static class Tags {
        public static final String tag = "UMLog";
        public static final String header = "handler: ";

        public static String formatName(String name) {
            return "平台 " + name + " 版本 ";
        }
    }
}
