package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class CertificateKeyStore extends CertificateTrustManager {

    public CertificateKeyStore(InputStream certificate, String password) throws CertificateException, NoSuchAlgorithmException, KeyStoreException,
            IOException, IllegalArgumentException {
        // Passes both arguments to the CertificateTrustManager constructor unchanged; the declared exceptions come
        // from there.
        super(certificate, password);
    }
}
