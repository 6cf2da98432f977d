/*
 * Sealed result whose only case, Success, holds a token string.
 */
package app.documents

sealed class TokenResult {

    data class Success(
        val token: String,
    ) : TokenResult()
}
