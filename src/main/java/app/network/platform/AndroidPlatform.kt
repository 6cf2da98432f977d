package app.network.platform

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import app.network.certificates.CertificateChainCleaner
import app.network.tls.AndroidTrustManager
import app.network.tls.ConscryptSocketAdapter
import app.network.tls.DeferredSocketAdapter
import app.network.tls.Jdk9SocketAdapter
import app.network.tls.SocketPlatform
import app.network.tls.StandardSocketAdapter
import app.network.tls.Android10SocketPlatform
import app.network.http.Protocol
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

/** Platform implementation for Android.  */
class AndroidPlatform : Platform() {
  companion object {
    /**
     * True only on API 29 or later, which is narrower than Platform.isAndroid.
     */
    val isAndroid: Boolean =
      (Platform.isAndroid && Build.VERSION.SDK_INT >= 29)
  }
  /**
   * List order sets priority, because the first adapter that matches a socket handles it.
   * Unsupported adapters are dropped once, at construction.
   */
  private val socketAdapters: List<SocketPlatform> =
    listOfNotNull(
        if (Platform.isAndroid && Build.VERSION.SDK_INT >= 29) Android10SocketPlatform() else null,
        DeferredSocketAdapter(ConscryptSocketAdapter.factory),
        DeferredSocketAdapter(StandardSocketAdapter.factory),
        DeferredSocketAdapter(Jdk9SocketAdapter.factory)
      )
      .filter { it.isSupported() }

  /**
   * If no adapter matches, the socket is left unconfigured.
   */
  override fun configureTlsProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    socketAdapters.firstOrNull {
      it.matchesSocket(
        socket
      )
    }?.apply {
      configureTlsProtocols(
        socket,
        hostname,
        protocols
      )
    }
  }

  /**
   * Returns null when no adapter matches the socket.
   */
  override fun getSelectedProtocol(socket: SSLSocket): String? {
    return socketAdapters.firstOrNull {
      it.matchesSocket(
        socket
      )
    }?.getSelectedProtocol(socket)
  }

  @SuppressLint("NewApi")
  override fun isCleartextTrafficPermitted(hostname: String): Boolean {
    return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
  }

  override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
    // Falls back to the default cleaner when the trust manager cannot be wrapped.
    val extensions = try {
      X509TrustManagerExtensions(trustManager)
    } catch (e: IllegalArgumentException) {
      null
    }
    return if (extensions != null) {
      AndroidTrustManager(trustManager, extensions)
    } else {
      super.buildCertificateChainCleaner(trustManager)
    }
  }
}
