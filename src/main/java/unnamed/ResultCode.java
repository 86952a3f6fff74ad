/*
 * Holds two integer result codes: 200 for success and -103 for an expired login.
 */
package unnamed;

public class ResultCode {

    public static final int CODE_SUCCESS = 200;

    public static final int CODE_LOGIN_EXPIRED = -103;
}
