/*
 * Builds SSL sockets from an SSLContext that SslUtils creates. The context is set up with one
 * custom trust manager: AppTrustManager, built from an Android Context, or
 * CertificateTrustManager, built from a certificate stream and password. Every socket that comes
 * out as an SSLSocket has its protocols and cipher suites applied through SslUtils before it is
 * returned. The overloads taking an InetAddress pass its textual address to the host-and-port
 * form. getInstance keeps a single lazily built instance per process.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.StrictHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

@Deprecated
public class TrustingSSLSocketFactory extends SSLSocketFactory {
    private static volatile TrustingSSLSocketFactory instance = null;
    private SSLContext sslContext = null;
    private Context context;

    private static final X509HostnameVerifier BROWSER_COMPAT_HOSTNAME_VERIFIER =
            new BrowserCompatHostnameVerifier();
    private static final X509HostnameVerifier STRICT_HOSTNAME_VERIFIER =
            new StrictHostnameVerifier();

    @Override
    public String[] getDefaultCipherSuites() {
        // Reports no suites at the factory level; the suites actually used are applied per socket
        // by SslUtils.applyCipherSuites.
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }

    public TrustingSSLSocketFactory(Context context)
            throws IOException, NoSuchAlgorithmException, CertificateException,
            KeyStoreException, KeyManagementException, IllegalAccessException {
        this.context = context;
        sslContext = SslUtils.createSslContext();
        AppTrustManager trustManager = new AppTrustManager(this.context);
        // Only the trust manager is customized; null key managers and a null random source let the
        // platform use its defaults.
        sslContext.init(null, new X509TrustManager[]{trustManager}, null);
    }

    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        // The instanceof check guards the cast inside configureSocket; any other socket type is
        // returned without protocol or suite settings.
        Socket socket = sslContext.getSocketFactory().createSocket(host, port);
        if (socket instanceof SSLSocket) {
            configureSocket(socket);
        }
        return socket;
    }

    private void configureSocket(Socket socket) {
        SSLSocket ssl = (SSLSocket) socket;
        // Protocols are applied before cipher suites.
        SslUtils.applyProtocols(ssl);
        SslUtils.applyCipherSuites(ssl);
    }

    public Socket createSocket(InetAddress address, int port) throws IOException {
        return createSocket(address.getHostAddress(), port);
    }

    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException, UnknownHostException {
        return createSocket(host, port);
    }

    public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
                               int localPort) throws IOException {
        return createSocket(address.getHostAddress(), port);
    }

    public Socket createSocket(Socket s, String host, int port, boolean autoClose)
            throws IOException {
        // Layers TLS over the already connected socket s; autoClose decides whether closing the
        // TLS socket also closes s.
        Socket socket = sslContext.getSocketFactory().createSocket(s, host, port, autoClose);
        if (socket instanceof SSLSocket) {
            configureSocket(socket);
        }
        return socket;
    }

    /**
     * 单例
     */
    @Deprecated
    public static TrustingSSLSocketFactory getInstance(Context context)
            throws IOException, NoSuchAlgorithmException, CertificateException,
            KeyStoreException, IllegalAccessException, KeyManagementException {
        // Double-checked locking: the volatile field makes the instance built inside the lock
        // visible to other threads. The Context from the first successful call is kept, and later
        // arguments are ignored.
        if (instance == null) {
            synchronized (TrustingSSLSocketFactory.class) {
                if (instance == null) {
                    instance = new TrustingSSLSocketFactory(context);
                }
            }
        }
        return instance;
    }

    /**
     * 使用输入流中的证书及其密码
     */
    @Deprecated
    public TrustingSSLSocketFactory(InputStream inputStream, String certificatePass)
            throws IOException, NoSuchAlgorithmException, CertificateException,
            KeyStoreException, KeyManagementException {
        // This constructor leaves context null; trust decisions come only from the stream's
        // certificate and password.
        sslContext = SslUtils.createSslContext();
        CertificateTrustManager trustManager =
                new CertificateTrustManager(inputStream, certificatePass);
        sslContext.init(null, new X509TrustManager[]{trustManager}, null);
    }
}
