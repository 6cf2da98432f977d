/*
 * Persists the auth token set and several session and tutorial flags in one SharedPreferences
 * instance. saveToken and saveTokenWithRefresh write the fields that storedToken reads back, and
 * storedToken yields null unless every required field is present. clearTokens removes those fields
 * together with the session flag and the "IS_MOCKED_KEY" flag. The session-expired and tutorial
 * flags both read as true when absent, so a fresh store reports the session as expired and the
 * tutorial as pending.
 */
package app.auth

import android.content.SharedPreferences
import com.fendedex.espaceclient.data.dto.JsonCiamToken

class TokenPreferences(
    private val encryptedSharedPreferences: SharedPreferences,
) : DoubleAuthManager {

    private object L {
        const val SP_IDENTIFIER_KEY = "SP_IDENTIFIER_KEY"
        const val SP_SECRET_PASSWORD_KEY = "SP_SECRET_PASSWORD_KEY"
        const val SP_SECRET_TOKEN_TYPE_KEY = "SP_SECRET_TOKEN_TYPE_KEY"
        const val SP_SECRET_EXPIRES_IN_KEY = "SP_SECRET_EXPIRES_IN_KEY"
        const val SP_SECRET_ID_TOKEN_KEY = "SP_SECRET_ID_TOKEN_KEY"
        const val SP_SECRET_ACCESS_TOKEN_KEY = "SP_SECRET_ACCESS_TOKEN_KEY"
        const val SP_SECRET_REFRESH_TOKEN_KEY = "SP_SECRET_REFRESH_TOKEN_KEY"
        const val SP_SECRET_SCOPE_KEY = "SP_SECRET_SCOPE_KEY"
        const val LONG_DEFAULT_VALUE = -1L
        const val F2A_TUTORIAL_KEY = "F2A_TUTORIAL_KEY"
        const val IS_SESSION_EXPIRED = "IS_SESSION_EXPIRED"
        const val TELECONSULT_PROPOSED_KEY = "TELECONSULT_PROPOSED_KEY"
    }

    /**
     * Leaves any stored refresh token in place. It also writes true to the session-expired flag,
     * so sessionHasExpired stays true until clearSessionExpired is called.
     */
    override fun saveToken(token: JsonCiamToken) {
        encryptedSharedPreferences.edit()
            .putString(L.SP_SECRET_ID_TOKEN_KEY, token.idToken)
            .putString(L.SP_SECRET_ACCESS_TOKEN_KEY, token.accessToken)
            .putString(L.SP_SECRET_SCOPE_KEY, token.scope)
            .putString(L.SP_SECRET_TOKEN_TYPE_KEY, token.tokenType)
            .putLong(L.SP_SECRET_EXPIRES_IN_KEY, token.expiresIn)
            .putBoolean(L.IS_SESSION_EXPIRED, true)
            .apply()
    }

    /**
     * Makes the same writes as saveToken plus the refresh token; passing a null refreshToken to
     * putString removes that key in SharedPreferences.
     */
    override fun saveTokenWithRefresh(token: JsonCiamToken) {
        encryptedSharedPreferences.edit()
            .putString(L.SP_SECRET_ID_TOKEN_KEY, token.idToken)
            .putString(L.SP_SECRET_ACCESS_TOKEN_KEY, token.accessToken)
            .putString(L.SP_SECRET_REFRESH_TOKEN_KEY, token.refreshToken)
            .putString(L.SP_SECRET_SCOPE_KEY, token.scope)
            .putString(L.SP_SECRET_TOKEN_TYPE_KEY, token.tokenType)
            .putLong(L.SP_SECRET_EXPIRES_IN_KEY, token.expiresIn)
            .putBoolean(L.IS_SESSION_EXPIRED, true)
            .apply()
    }

    /**
     * Removes the identifier and password keys, each in its own edit and only when present, so a
     * second run changes nothing.
     */
    override fun clearLegacyCredentials() {
        if (encryptedSharedPreferences.contains(L.SP_IDENTIFIER_KEY)) {
            encryptedSharedPreferences
                .edit()
                .remove(L.SP_IDENTIFIER_KEY)
                .apply()
        }
        if (encryptedSharedPreferences.contains(L.SP_SECRET_PASSWORD_KEY)) {
            encryptedSharedPreferences
                .edit()
                .remove(L.SP_SECRET_PASSWORD_KEY)
                .apply()
        }
    }

    /**
     * An absent key reads as true, so the tutorial counts as pending until markF2aTutorialDone
     * stores false.
     */
    override val f2aTutorialStatus: Boolean
        get() {
            return encryptedSharedPreferences.getBoolean(L.F2A_TUTORIAL_KEY, true)
        }
    override val storedToken: EncryptedToken?
        get() {
            val idToken = encryptedSharedPreferences.getString(L.SP_SECRET_ID_TOKEN_KEY, null)
            val accessToken = encryptedSharedPreferences.getString(L.SP_SECRET_ACCESS_TOKEN_KEY, null)
            val refreshToken = encryptedSharedPreferences.getString(L.SP_SECRET_REFRESH_TOKEN_KEY, null)
            val tokenType = encryptedSharedPreferences.getString(L.SP_SECRET_TOKEN_TYPE_KEY, null)
            val scope = encryptedSharedPreferences.getString(L.SP_SECRET_SCOPE_KEY, null)
            val expiresIn = encryptedSharedPreferences.getLong(L.SP_SECRET_EXPIRES_IN_KEY, L.LONG_DEFAULT_VALUE)

            // Returns null if any required field is missing or expiresIn equals -1; refreshToken
            // alone may be null. For example, after saveToken with no earlier refresh token, the
            // result has a null refreshToken.
            return if(
                idToken == null
                || accessToken == null
                || tokenType == null
                || scope == null
                || expiresIn == L.LONG_DEFAULT_VALUE
            ) {
                null
            } else {
                EncryptedToken(
                    idToken = idToken,
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                    tokenType = tokenType,
                    expiresIn = expiresIn,
                    scope = scope
                )
            }
        }

    /**
     * Reads as true when the key is absent, as it is after clearTokens removes it.
     */
    override val sessionHasExpired
        get() = encryptedSharedPreferences.getBoolean(L.IS_SESSION_EXPIRED, true)

    /**
     * Removes every token field, the session flag and the "IS_MOCKED_KEY" flag in one edit; the
     * tutorial and teleconsult flags are kept.
     */
    override fun clearTokens() {
        encryptedSharedPreferences.edit()
            .remove(L.SP_SECRET_ID_TOKEN_KEY)
            .remove(L.SP_SECRET_ACCESS_TOKEN_KEY)
            .remove(L.SP_SECRET_REFRESH_TOKEN_KEY)
            .remove(L.SP_SECRET_SCOPE_KEY)
            .remove(L.SP_SECRET_TOKEN_TYPE_KEY)
            .remove(L.SP_SECRET_EXPIRES_IN_KEY)
            .remove(L.IS_SESSION_EXPIRED)
            .remove("IS_MOCKED_KEY")
            .apply()
    }

    /**
     * Drops only the refresh token, so storedToken still returns a token, with refreshToken null.
     */
    override fun clearRefreshToken() {
        encryptedSharedPreferences.edit()
            .remove(L.SP_SECRET_REFRESH_TOKEN_KEY)
            .apply()
    }

    override fun clearSessionExpired() {
        encryptedSharedPreferences.edit()
            .putBoolean(L.IS_SESSION_EXPIRED, false)
            .apply()
    }

    override fun markF2aTutorialDone() {
        encryptedSharedPreferences.edit()
            .putBoolean(L.F2A_TUTORIAL_KEY, false)
            .apply()
    }

    /**
     * This read is inverted: the user is eligible while the proposed flag is absent or false, and
     * cacheTeleconsultEligibility sets it to true, which ends eligibility.
     */
    override fun isTeleconsultEligible(): Boolean =
        !encryptedSharedPreferences.getBoolean(L.TELECONSULT_PROPOSED_KEY, false)

    override fun cacheTeleconsultEligibility() {
        encryptedSharedPreferences.edit()
            .putBoolean(L.TELECONSULT_PROPOSED_KEY, true)
            .apply()
    }
}
