package app.network.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public interface SocketPlatform {
    boolean isSupported();

    boolean matchesSocket(SSLSocket sSLSocket);

    /**
     * The protocol list is covariant, so a list of any Protocol subtype is accepted.
     */
    void configureTlsProtocols(SSLSocket sSLSocket, String str, List<? extends Protocol> protocols);

    String getSelectedProtocol(SSLSocket sSLSocket);
}
