/*
 * Holds string constants: two endpoint URLs, keys for request parameters, and keys and a value for
 * reading a result. The class has no methods, so it is used only by referring to these fields by
 * name.
 */
package unnamed;

public class UlinkConstants {
    /**
     * RTC_PRE_URL below has the same path on a different host.
     */
    public static final String RTC_URL = "https://c.umsns.com/ulink/getRTC";
    public static final String RTC_PRE_URL = "https://pre-c.umsns.com/ulink/getRTC";
    /**
     * The parameter keys below all begin with "_$".
     */
    public static final String INIT_DATA_KEY = "initData";
    public static final String APP_KEY_PARAM = "_$appkey";
    public static final String UMID_PARAM = "_$umid";
    public static final String URL_PARAM = "_$url";
    public static final String UID_PARAM = "_$uid";

    /**
     * Keys for the userData, code, msg, data and rootTrackCode fields.
     */
    public static final String USER_DATA_KEY = "userData";
    public static final String CODE_KEY = "code";
    public static final String MSG_KEY = "msg";
    public static final String DATA_KEY = "data";
    public static final String ROOT_TRACK_CODE_KEY = "rootTrackCode";

    /**
     * The value that a result is compared against.
     */
    public static final String SUCCESS_VALUE = "success";


}
