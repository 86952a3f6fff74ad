/*
 * Forwards both chain checks and the issuer list unchanged to a single delegate X509TrustManager
 * built once in the constructor, adding no checks of its own.
 */
package unnamed;

import android.content.Context;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trusts the certificate authorities the device trusts.
 */
public class AppTrustManager implements X509TrustManager {
    private final X509TrustManager delegate;

    public AppTrustManager(Context context) throws NoSuchAlgorithmException, KeyStoreException {
        // Building the delegate can throw, and those exceptions leave the constructor, so no
        // instance exists without a delegate.
        delegate = CertificateTrustManager.trustManagerOf(null);
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Returning normally accepts the server chain; a CertificateException from the delegate
        // rejects it.
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
