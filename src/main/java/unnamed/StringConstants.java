package unnamed;

/**
 * 功能作用：字符串常量
 */
public class StringConstants {

    /**
     * 公里
     */
    public static final String a = "公里";

    /**
     * 米
     */
    public static final String b = "米";

    /**
     * 步行
     */
    public static final String c = "步行";

    /**
     * 去往
     */
    public static final String d = "去往";

    /**
     * 车站
     */
    public static final String e = "车站";

    /**
     * 目的地
     */
    public static final String f = "目的地";

    /**
     * 出发地
     */
    public static final String g = "出发地";

    /**
     * 大约
     */
    public static final String h = "大约";

    /**
     * 方向
     */
    public static final String i = "方向";

    /**
     * 上车
     */
    public static final String j = "上车";

    /**
     * 下车
     */
    public static final String k = "下车";

    /**
     * 站
     */
    public static final String l = "站";

    /**
     * 交叉路口
     */
    public static final String m = "交叉路口";

    /**
     * 类别
     */
    public static final String n = "类别";

    /**
     * 地址
     */
    public static final String o = "地址";

    /**
     * 上一步
     */
    public static final String p = "上一步";

    /**
     * 下一步
     */
    public static final String q = "下一步";

    /**
     * 公交
     */
    public static final String r = "公交";

    /**
     * 乘车
     */
    public static final String s = "乘车";

    /**
     * 到达
     */
    public static final String t = "到达";
}
