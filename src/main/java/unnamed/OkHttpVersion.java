/*
 * Returns a fixed user-agent string naming the HTTP client library.
 */
package unnamed;

public final class OkHttpVersion {
  public static String getUserAgent() {
    return "okhttp/3.12.13";
  }
}
