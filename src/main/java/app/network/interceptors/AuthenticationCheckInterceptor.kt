/*
 * Stops each request before it is sent unless the parser's fallback() result is a PrimaryOutcome,
 * throwing UnauthorizedServiceError instead; otherwise the request passes on unchanged.
 */
package app.network.interceptors

import app.auth.parsing.AuthOutcome
import app.auth.parsing.AuthResponseParser
import okhttp3.Interceptor
import okhttp3.Response
import service.error.UnauthorizedServiceError

class AuthenticationCheckInterceptor(
    private val authenticationRepository: AuthResponseParser
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (authenticationRepository.fallback() !is AuthOutcome.PrimaryOutcome) {
            throw UnauthorizedServiceError
        }

        return chain.proceed(chain.request())
    }
}
