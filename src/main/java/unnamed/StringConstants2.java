package unnamed;

/**
 * <pre>
 *     desc   : 字符串常量管理类
 * </pre>
 */
public class StringConstants2 {
    /**
     * UTF-8
     */
    public final static String ENCODING_UTF8 = "UTF-8";

    /**
     * 双斜杠：//
     */
    public static final String LINE_COMMENT = "//";
    /**
     * 块注释开头符号
     */
    public static final String BLOCK_COMMENT_START = "/*";
    /**
     * 块注释结束符号
     */
    public static final String BLOCK_COMMENT_END = "*/";

}
