/*
 * Loads a key store from the caller's stream and builds the platform's default X509 trust manager
 * over it. Every certificate check is then forwarded to that manager. All the work happens once,
 * in the constructor: it checks the arguments, loads the store, closes the stream and picks the
 * delegate. The three overrides only pass calls through, so a chain is trusted exactly when the
 * delegate accepts it, and the accepted issuers are the delegate's.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts the certificates of a key store read from a stream with its password.
 */
public class CertificateTrustManager implements X509TrustManager {
    /**
     * Set once in the constructor and never null afterwards, because trustManagerOf either returns
     * a manager or throws.
     */
    private final X509TrustManager delegate;

    public CertificateTrustManager(InputStream certificate, String password) throws CertificateException,
            NoSuchAlgorithmException, KeyStoreException, IOException, IllegalArgumentException {
        // Both arguments are checked before any store is created, so a null argument fails before
        // any key store work is done.
        if (certificate == null || password == null) {
            throw new IllegalArgumentException("certificate stream or password is null");
        }
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        try {
            keyStore.load(certificate, password.toCharArray());
        } finally {
            // Closed in finally, so the stream is released whether load succeeds or throws; the
            // caller cannot read from it afterwards.
            certificate.close();
        }
        delegate = trustManagerOf(keyStore);
    }

    /**
     * The X509 trust manager the platform builds for the key store (null: the system's CAs).
     */
    static X509TrustManager trustManagerOf(KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        // The factory may return several managers; the first one that is an X509TrustManager is
        // used.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new KeyStoreException("no X509TrustManager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
