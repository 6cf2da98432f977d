package app.network.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import app.http.w_2;

public interface SocketPlatform {
    boolean isSupported();

    boolean matchesSocket(SSLSocket sSLSocket);

    /**
     * The protocol list is covariant, so a list of any w_2 subtype is accepted.
     */
    void configureTlsProtocols(SSLSocket sSLSocket, String str, List<? extends w_2> protocols);

    String getSelectedProtocol(SSLSocket sSLSocket);
}
