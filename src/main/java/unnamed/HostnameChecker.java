package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.StrictHostnameVerifier;

/**
 * Checks a host name against a server certificate.
 */
public final class HostnameChecker {
    private HostnameChecker() {
    }

    /**
     * Throws SSLException when the host does not match the certificate. Strict: a wildcard
     * matches one label only.
     */
    public static void check(String host, X509Certificate certificate, boolean strict) throws SSLException {
        if (strict) {
            new StrictHostnameVerifier().verify(host, certificate);
        } else {
            new BrowserCompatHostnameVerifier().verify(host, certificate);
        }
    }
}
