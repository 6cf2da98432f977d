/*
 * Holds a stored token set; only refreshToken may be absent.
 */
package app.auth

data class EncryptedToken(
    val idToken: String,
    val accessToken: String,
    val refreshToken: String?,
    val tokenType: String,
    val scope: String,
    val expiresIn: Long,
)
