/*
 * Holds a fixed error code and message; toString renders code 3 with message "x" as
 * InstallError{code=3, message='x'}.
 */
package unnamed;

/**
 * Why install data could not be obtained.
 */
public class InstallError {
    public final int code;
    public final String message;

    public InstallError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "InstallError{code=" + code + ", message='" + message + '\'' + '}';
    }
}
