/*
 * Maps a host name to addresses or throws UnknownHostException; DEFAULT_LOOKUP refers to OkHttp's
 * system DNS resolver.
 */
package app.http;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface Resolver {
    public static final okhttp3.Dns DEFAULT_LOOKUP = okhttp3.Dns.SYSTEM;

    List<InetAddress> lookup(String str) throws UnknownHostException;
}
