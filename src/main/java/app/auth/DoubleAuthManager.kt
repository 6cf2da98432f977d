package app.auth

import com.fendedex.espaceclient.data.dto.JsonCiamToken

/**
 * Encrypted store of the CIAM tokens, the session-expired flag and the double-authentication (F2A)
 * tutorial flag.
 */
interface DoubleAuthManager {
    fun saveToken(token: JsonCiamToken)

    fun saveTokenWithRefresh(token: JsonCiamToken)

    fun clearLegacyCredentials()

    val f2aTutorialStatus: Boolean

    val storedToken: EncryptedToken?

    fun isValid(): Boolean = storedToken != null

    val sessionHasExpired: Boolean

    fun clearTokens()

    fun clearRefreshToken()

    fun clearSessionExpired()

    fun markF2aTutorialDone()

    /** True until the teleconsultation proposal has been shown once. */
    fun isTeleconsultEligible(): Boolean

    /** Records that the teleconsultation proposal has been shown. */
    fun cacheTeleconsultEligibility()
}
