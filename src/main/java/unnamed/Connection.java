/*
 * Read-only view of an established connection: its route, socket, optional TLS handshake and
 * protocol.
 */
package unnamed;

import java.net.Socket;

import javax.annotation.Nullable;

import okhttp3.Protocol;
import okhttp3.Handshake;
import okhttp3.Route;

public interface Connection {
    Route getRoute();

    Socket getSocket();

    @Nullable Handshake getHandshake();

    Protocol getProtocol();
}
