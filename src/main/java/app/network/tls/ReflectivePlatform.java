package app.network.tls;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.internal.platform.android.AndroidSocketAdapter;

/**
 * Adds nothing beyond its constructor, so behaviour comes from AndroidSocketAdapter.
 */
public final class ReflectivePlatform extends AndroidSocketAdapter {

    public ReflectivePlatform(Class<? super SSLSocket> sSLSocketClass, Class<? super SSLSocketFactory> sSLSocketFactoryClass, Class<?> cls) {
        super(sSLSocketClass);
    }
}
