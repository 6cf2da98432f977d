/*
 * Adds fixed API-key, client, platform and device-token headers to every outgoing request, and
 * adds the MM-TokenId and bearer Authorization headers only when a stored token exists.
 */
package app.network.interceptors

import app.auth.CredentialsProvider
import app.auth.DoubleAuthManager
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeadersInterceptor(
    private val userEncryptedTokenRepository: DoubleAuthManager,
    private val userDeviceRepository: CredentialsProvider,
    private val bffApiKey: String,
    private val ciamClientId: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder().apply {
                header("MM-API-KEY", bffApiKey)
                header("ClientID", ciamClientId)
                header("X-PlatformVersion", "ANDROID/2.11.3-2456")
                header("X-DeviceId", userDeviceRepository.token)
                // With no stored token, the request goes out without identity or Authorization
                // headers; header() replaces any value of the same name the caller already set.
                userEncryptedTokenRepository.storedToken?.let {
                    header("MM-TokenId", it.idToken)
                    header("Authorization", it.accessToken.bearerFormatted())
                }
            }.build()
        )
    }

    private fun String.bearerFormatted(): String {
        return "Bearer $this"
    }
}
