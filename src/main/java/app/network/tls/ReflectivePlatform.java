package app.network.tls;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Adds nothing beyond its constructor, so behaviour comes from BasePlatform.
 */
public final class ReflectivePlatform extends BasePlatform {

    public ReflectivePlatform(Class<? super SSLSocket> sSLSocketClass, Class<? super SSLSocketFactory> sSLSocketFactoryClass, Class<?> cls) {
        super(sSLSocketClass);
    }
}
