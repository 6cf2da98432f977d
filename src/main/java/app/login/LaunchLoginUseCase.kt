/*
 * Builds the intent that starts an OpenID login. The service configuration comes from a cached
 * AuthState, or from discovery when none is cached, and a new AuthState on it is stored in
 * configHolder. The return value is null when neither source yields a configuration.
 */
package app.login

import android.content.Context
import android.content.Intent

import app.documents.ApplicationConfiguration
import auth.AuthConfigHolder
import auth.OpenIdDiscoveryClient

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration

class LaunchLoginUseCase(
    context: Context,
    applicationConfiguration: ApplicationConfiguration,
){
    private val configHolder = AuthConfigHolder()

    private val authService = OpenIdDiscoveryClient(
        context,
        applicationConfiguration
    )

    /**
     * Discovery runs only when configHolder holds no configuration.
     */
    private suspend fun getMetadata(): AuthorizationServiceConfiguration? =
        configHolder.authState?.authorizationServiceConfiguration ?: authService.fetchDiscovery()

    suspend operator fun invoke(): Intent? =
        getMetadata()?.let { serviceConfig ->
            AuthState(serviceConfig).also {
                configHolder.authState = it
            }
            authService.createAuthRequestIntent(serviceConfig)
        }
}
