/*
 * Configures TLS sockets through Android's SSLSockets API for OkHttp protocol lists. A() returns
 * an instance only when da1.r() is true, v4.B() is at least 29 and Conscrypt's SSLParametersImpl
 * class loads. h() turns on session tickets and sets the ALPN protocol names on a socket, and p()
 * reads back the protocol that was negotiated.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.ssl.SSLSockets;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@SuppressLint("NewApi")
public class t4 extends v4 {

  public t4(Class<?> sslParametersClass) {
    super(sslParametersClass, null, null, null, null);
  }

  @Nullable
  public static da1 A() {
    if (!da1.r()) {
      return null;
    }

    // Find Conscrypt's SSLParameters class.
    try {
      // Any other outcome, including v4.B() below 29, ends in a null return.
      if (v4.B() >= 29) {
        Class<?> sslParametersClass = Class.forName("com.android.org.conscrypt.SSLParametersImpl");
        return new t4(sslParametersClass);
      }
    } catch (ClassNotFoundException ignored) {
      return null;
    }
    return null;
  }

  /** Enable TLS session tickets. */
  public final void D(SSLSocket sslSocket) {
    // A socket the platform does not support is left unchanged, and no error is raised.
    if (SSLSockets.isSupportedSocket(sslSocket)) {
      SSLSockets.setUseSessionTickets(sslSocket, true);
    }
  }

  @SuppressLint("NewApi")
  @IgnoreJRERequirement
  @Override public void h(SSLSocket sslSocket, String hostname,
      List<Protocol> protocols) throws IOException {
    try {
      // Enable session tickets.
      D(sslSocket);

      SSLParameters sslParameters = sslSocket.getSSLParameters();

      // Enable ALPN.
      String[] protocolNames = da1.b(protocols).toArray(new String[0]);
      // The names are whatever da1.b(protocols) returns, kept in that order.
      sslParameters.setApplicationProtocols(protocolNames);
      sslSocket.setSSLParameters(sslParameters);
    } catch (IllegalArgumentException iae) {
      // An IllegalArgumentException from the platform is wrapped in an IOException, so callers
      // handle a single checked failure type.
      throw new IOException("Android internal error", iae);
    }
  }

  @Nullable @IgnoreJRERequirement
  @Override public String p(SSLSocket sslSocket) {
    String alpnResult = sslSocket.getApplicationProtocol();
    // Both an empty string, meaning no protocol was agreed, and null are reported as null.
    return alpnResult == null || alpnResult.isEmpty() ? null : alpnResult;
  }
}
