/*
 * Exchanges the stored refresh token for new tokens and saves them. invoke first resolves the
 * authorization server configuration, from the holder's auth state or else through discovery, then
 * reads the refresh token from the repository. If either is missing, it returns SecondaryOutcome
 * without sending any request. The token request runs on the AppAuth service, and its callback
 * resumes the coroutine. A null response also gives SecondaryOutcome; otherwise the response is
 * mapped into a JsonCiamToken, saved, and PrimaryOutcome returned.
 */
package app.login

import android.content.Context
import app.auth.DoubleAuthManager
import app.auth.parsing.AuthOutcome
import app.documents.ApplicationConfiguration
import auth.AuthConfigHolder
import auth.OpenIdDiscoveryClient
import com.fendedex.espaceclient.data.dto.JsonCiamToken
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RefreshTokenUseCase(context: Context, applicationConfiguration: ApplicationConfiguration, userEncryptedTokenRepository: DoubleAuthManager) {

    /**
     * Built fresh for each use case; getMetadata falls back to discovery whenever its authState or
     * the configuration inside it is null.
     */
    private val authStateHolder = AuthConfigHolder()

    private val authClient = OpenIdDiscoveryClient(context,applicationConfiguration)

    private val tokenRepository = userEncryptedTokenRepository

    suspend operator fun invoke(): AuthOutcome {

        val metadata = getMetadata() ?: return AuthOutcome.SecondaryOutcome.instance

        val refreshToken = tokenRepository.storedToken?.refreshToken ?: return AuthOutcome.SecondaryOutcome.instance

        // The callback's exception argument is ignored, so every failed request arrives here only
        // as a null response.
        val tokenResponse = suspendCoroutine<TokenResponse?> { continuation ->
            authClient.authorizationService.performTokenRequest(
                TokenRequest.Builder(metadata, authClient.applicationConfiguration.ciamClientId)
                    .setGrantType("refresh_token")
                    .setRefreshToken(refreshToken)
                    .setAdditionalParameters(mutableMapOf())
                    .build()
            ) { response, _ ->
                continuation.resume(response)
            }
        }

        if (tokenResponse == null) {
            return AuthOutcome.SecondaryOutcome.instance
        }

        // Missing fields become empty strings and a zero expiry; a response without a refresh
        // token keeps the stored one.
        val newTokens = JsonCiamToken(
            tokenResponse.idToken ?: "",
            tokenResponse.accessToken ?: "",
            tokenResponse.refreshToken ?: refreshToken,
            tokenResponse.tokenType ?: "",
            tokenResponse.accessTokenExpirationTime ?: 0L,
            tokenResponse.scope ?: ""
        )

        // Saved before returning, so a PrimaryOutcome always means the new tokens have been handed
        // to the repository.
        tokenRepository.saveTokenWithRefresh(newTokens)

        return AuthOutcome.PrimaryOutcome.instance
    }

    // Uses the cached configuration when present, otherwise fetches it through discovery
    private suspend fun getMetadata(): AuthorizationServiceConfiguration? = authStateHolder.authState?.authorizationServiceConfiguration ?: authClient.fetchDiscovery()
}
