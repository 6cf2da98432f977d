package app.http;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface Resolver {
    public static final androidx.activity.result.d_2 DEFAULT_LOOKUP = new androidx.activity.result.d_2();

    /**
     * Failure to resolve the name is reported by throwing UnknownHostException.
     */
    List<InetAddress> lookup(String str) throws UnknownHostException;
}
