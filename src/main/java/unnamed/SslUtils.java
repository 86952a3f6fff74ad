package unnamed;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * TLS choices of the app's socket factories: the context, the protocols and the cipher suites.
 */
public final class SslUtils {
    private static final String[] PROTOCOLS = {"TLSv1.3", "TLSv1.2"};
    private static final String[] WEAK_CIPHER_MARKS = {"NULL", "anon", "EXPORT", "RC4", "DES", "MD5"};

    private SslUtils() {
    }

    public static SSLContext createSslContext() throws NoSuchAlgorithmException {
        return SSLContext.getInstance("TLS");
    }

    /**
     * Enables only TLS 1.3 and 1.2 of what the socket supports; keeps its own choice when it
     * supports neither.
     */
    public static void applyProtocols(SSLSocket socket) {
        List<String> enabled = new ArrayList<>();
        for (String supported : socket.getSupportedProtocols()) {
            for (String protocol : PROTOCOLS) {
                if (protocol.equals(supported)) {
                    enabled.add(supported);
                }
            }
        }
        if (!enabled.isEmpty()) {
            socket.setEnabledProtocols(enabled.toArray(new String[0]));
        }
    }

    /**
     * Drops the weak cipher suites (no encryption or authentication, export grade, RC4, DES, MD5)
     * from those the socket enables.
     */
    public static void applyCipherSuites(SSLSocket socket) {
        List<String> enabled = new ArrayList<>();
        for (String suite : socket.getEnabledCipherSuites()) {
            boolean weak = false;
            for (String mark : WEAK_CIPHER_MARKS) {
                if (suite.contains(mark)) {
                    weak = true;
                    break;
                }
            }
            if (!weak) {
                enabled.add(suite);
            }
        }
        if (!enabled.isEmpty()) {
            socket.setEnabledCipherSuites(enabled.toArray(new String[0]));
        }
    }
}
