/*
 * Accepts a TLS connection only when the hostname matches the peer's first certificate. It logs
 * that certificate's subject and returns false instead of throwing when the match fails.
 */
package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public class CertificateHostnameVerifier implements HostnameVerifier {


    @Override
    public final boolean verify(String hostname, SSLSession session) {
        try {
            // getPeerCertificates throws SSLPeerUnverifiedException, which is an SSLException,
            // when the peer is unverified, so that case also ends in false.
            X509Certificate certificate = (X509Certificate) session.getPeerCertificates()[0];
            LogUtil.info("", "verify: certificate is : " + certificate.getSubjectDN().getName());
            // Throws SSLException when the host does not match the peer certificate
            HostnameChecker.check(hostname, certificate, true);
            return true;
        } catch (SSLException e) {
            LogUtil.error("", "SSLException : " + e.getMessage());
        }
        return false;
    }
}
