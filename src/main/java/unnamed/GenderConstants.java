/*
 * A holder of fixed Chinese texts: top-level gender values, message constants grouped by topic in
 * nested classes, and two helpers that join texts into messages. Nothing in it has mutable state.
 */
package unnamed;

/**
 * Texts of the share handlers: gender values and the messages they log or report.
 */
public final class GenderConstants {
    /**
     * These are the same two values as GenderLabels: male and female.
     */
    public static final String MALE = "男";
    public static final String FEMALE = "女";

    public static final Text JSON_PARSE = new Text("解析返回的JSON失败");

    public static class Text {
        public final String message;

        public Text(String message) {
            this.message = message;
        }
    }

    public static class GenderConstantsHolder {
        /**
         * Holds an authorization-failed prefix ending in a full-width colon, so
         * formatMessage(GenderConstantsHolder.FEMALE, detail) puts the detail right after it.
         */
        public static final String FEMALE = "授权失败，请检查应用配置：";
    }

    public static class Messages {
        public static final String JSON_ERROR = "JSON解析错误";
        public static final String IO_ERROR = "文件读写失败";
        public static final String CLOSE_ERROR = "文件关闭失败";
    }

    public static class FileMessages {
        public static final String READ_FAILED = "读取文件失败";
        public static final String CLOSE_FAILED = "关闭文件流失败";
    }

    public static class StorageMessages {
        public static final String NO_SD_CARD = "没有SD卡，使用内部缓存目录";
    }

    public static class Errors {
        public static final String EMPTY_RESPONSE = "返回数据为空";
    }

    public static class ShareMessages {
        public static final String ERROR = "图片为空或无法读取";
    }

    public static class ShareErrors {
        public static final String EMPTY_TARGET_URL = "目标链接为空";
    }

    public static class Share {
        public static final String DEFAULT_TEXT = "分享文字为空，使用默认文字";
        public static final String THUMB_NULL = "缩略图为空";
    }

    public static class Init {
        public static final String CONTEXT_NULL = "context为空，请先初始化";
    }

    public static String formatMessage(String prefix, String detail) {
        // Plain concatenation with no separator; a null detail appends the text null.
        return prefix + detail;
    }

    /**
     * The message for a share type that cannot be sent.
     */
    public static String createMessage(boolean supported, String type) {
        // A supported type gives the empty string. Otherwise the result is the unsupported-type
        // text followed by the type, so type x gives that prefix then x.
        return supported ? "" : "不支持的分享类型：" + type;
    }
}
