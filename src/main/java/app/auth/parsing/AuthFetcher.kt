/*
 * Gets a mobile SSO token for the web portal: it reads the stored CIAM token set, posts all of its
 * fields in one request through a client from the ServiceFactory, and wraps the answer in
 * TokenResult.Success.
 */
package app.auth.parsing

import app.auth.DoubleAuthManager
import app.documents.TokenResult
import app.mock.ClientApi
import app.network.ServiceFactory
import com.fendedex.espaceclient.data.dto.JsonAuthenticationSsoRequest
import service.error.UnauthorizedServiceError

/**
 * Exchanges the stored CIAM tokens for an SSO token of the web portal
 * (POST v1/jetonAuthentificationCiam).
 */
class AuthFetcher(
    private val serviceFactory: ServiceFactory<ClientApi>,
    private val tokenStorage: DoubleAuthManager,
) : SuspendFetcher {

    override suspend fun fetch(): TokenResult {
        // Without a stored token the call fails with UnauthorizedServiceError before any request
        // is made.
        val token = tokenStorage.storedToken ?: throw UnauthorizedServiceError
        // expiresIn is sent as its decimal string, so 3600 becomes "3600". Any error thrown by the
        // client call reaches the caller unchanged.
        val sso = serviceFactory.create().getResultWithLog(
            JsonAuthenticationSsoRequest(
                token.accessToken,
                token.refreshToken,
                token.idToken,
                token.tokenType,
                token.expiresIn.toString(),
                token.scope,
            )
        )
        // Only the jetonSsoMobile field of the response is kept.
        return TokenResult.Success(sso.jetonSsoMobile)
    }
}
