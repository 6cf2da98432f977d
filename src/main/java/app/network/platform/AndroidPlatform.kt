/*
 * Supplies OkHttp with an Android platform that delegates TLS work to the first socket adapter
 * able to handle a given socket. The adapter list is built once per instance and keeps only
 * supported adapters, in priority order. Both TLS extension setup and ALPN protocol lookup pick
 * the adapter by calling matchesSocket on that socket. Cleartext checks defer to the system
 * network security policy. Certificate chain cleaning uses Android's trust manager extensions when
 * they can wrap the given trust manager. The file-level suppression allows referencing OkHttp's
 * internal platform classes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.network.platform

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.Android10SocketAdapter as Android10SocketPlatform
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner as AndroidTrustManager
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter
import okhttp3.internal.platform.android.ConscryptSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter as SocketPlatform
import okhttp3.internal.tls.CertificateChainCleaner
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

/** Platform implementation for Android.  */
class AndroidPlatform : Platform() {
  companion object {
    /**
     * True only on Android at API level 29 or higher.
     */
    val isAndroid: Boolean =
      (Platform.isAndroid && Build.VERSION.SDK_INT >= 29)
  }
  /**
   * Order is priority: the API 29+ adapter comes first when present, then the Conscrypt, Play
   * provider and BouncyCastle adapters.
   */
  private val socketAdapters: List<SocketPlatform> =
    listOfNotNull(
        if (Platform.isAndroid && Build.VERSION.SDK_INT >= 29) Android10SocketPlatform() else null,
        DeferredSocketAdapter(ConscryptSocketAdapter.factory),
        DeferredSocketAdapter(AndroidSocketAdapter.playProviderFactory),
        DeferredSocketAdapter(BouncyCastleSocketAdapter.factory)
      )
      .filter { it.isSupported() }

  /**
   * If no adapter matches the socket, no TLS extensions are set.
   */
  override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    socketAdapters.firstOrNull {
      it.matchesSocket(
        socket
      )
    }?.apply {
      configureTlsExtensions(
        socket,
        hostname,
        protocols
      )
    }
  }

  /**
   * Returns null when no adapter matches, meaning no negotiated protocol is reported.
   */
  override fun getSelectedProtocol(socket: SSLSocket): String? {
    return socketAdapters.firstOrNull {
      it.matchesSocket(
        socket
      )
    }?.getSelectedProtocol(socket)
  }

  /**
   * The hostname overload needs API 24, so the lint check is silenced here.
   */
  @SuppressLint("NewApi")
  override fun isCleartextTrafficPermitted(hostname: String): Boolean {
    return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
  }

  override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
    // Falls back to the default cleaner when the trust manager cannot be wrapped.
    val extensions = try {
      // The constructor throws IllegalArgumentException for trust managers it cannot wrap, which
      // leads to the fallback.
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
