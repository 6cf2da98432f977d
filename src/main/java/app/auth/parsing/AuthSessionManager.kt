package app.auth.parsing

import app.auth.DoubleAuthManager
import app.auth.PlaybackControl
import app.auth.TokenHolder
import com.fendedex.espaceclient.data.dto.JsonCiamToken
import android.util.Base64
import org.json.JSONObject
import net.openid.appauth.TokenResponse

/**
 * Session of the signed-in user: stores the tokens of a completed OIDC exchange, and tells whether
 * a session exists.
 */
class AuthSessionManager(
    private val tokenStorage: DoubleAuthManager,
    private val biometricStore: PlaybackControl,
    private val mockStatus: TokenHolder,
) : AuthResponseParser {

    /**
     * PrimaryOutcome when tokens are stored or the demo identifier is logged in.
     */
    override fun fallback(): AuthOutcome =
        if (mockStatus.isValid() || tokenStorage.storedToken != null) AuthOutcome.PrimaryOutcome.instance
        else AuthOutcome.SecondaryOutcome.instance

    /**
     * Stores the tokens and the user's identifier (the id token's subject, which turns the demo
     * mode on or off); a response without access or id token is refused.
     */
    override fun parse(authorizationResponse: TokenResponse): AuthOutcome {
        val accessToken = authorizationResponse.accessToken ?: return AuthOutcome.SecondaryOutcome.instance
        val idToken = authorizationResponse.idToken ?: return AuthOutcome.SecondaryOutcome.instance
        tokenStorage.clearLegacyCredentials()
        tokenStorage.saveTokenWithRefresh(
            JsonCiamToken(
                idToken,
                accessToken,
                authorizationResponse.refreshToken ?: "",
                authorizationResponse.tokenType ?: "",
                authorizationResponse.accessTokenExpirationTime ?: 0L,
                authorizationResponse.scope ?: "",
            )
        )
        mockStatus.setToken(runCatching {
            JSONObject(String(Base64.decode(idToken.split(".")[1], Base64.URL_SAFE))).getString("sub")
        }.getOrDefault(""))
        return AuthOutcome.PrimaryOutcome.instance
    }
}
