/*
 * Stores the user's biometric login choices. The view model forwards each of its calls to an
 * injected store, and hands the dispatcher and SSO dependencies on to BaseSsoRedirectionViewModel,
 * so the screen can use both the biometric switches and the inherited SSO redirection.
 */
package com.fendedex.espaceclient.app.home.compte.security

import androidx.lifecycle.MutableLiveData
import app.auth.parsing.SuspendFetcher
import app.ui.ApiConfig
import kotlinx.coroutines.CoroutineDispatcher
import app.auth.DoubleAuthManager
import app.auth.PlaybackControl
import app.auth.SwitchControl
import app.sso.BaseSsoRedirectionViewModel
import app.universe.UniverseRepository

/**
 * The dispatcher is kept here and also passed to the base class, so both run on the same coroutine
 * dispatcher.
 */
class BiometricSecurityViewModel(
    val userBiometricActivationRepository: PlaybackControl,
    private val userEncryptedTokenRepository: DoubleAuthManager,
    @JvmField val userOnBoardingDoneRepository: SwitchControl,
    private val dispatcher: CoroutineDispatcher,
    authenticationSsoRepository: SuspendFetcher,
    universeRepository: UniverseRepository,
    uriBuilder: ApiConfig
) : BaseSsoRedirectionViewModel(dispatcher, authenticationSsoRepository, universeRepository, uriBuilder) {

    data class BiometricActivationState(val isActivate: Boolean)

    val activationState = MutableLiveData<BiometricActivationState>()

    /** The encrypted store that keeps the saved login credentials. */
    val biometricCredentialsRepository: DoubleAuthManager get() = userEncryptedTokenRepository

    /** Biometric login is switched on: the activated flag is stored. */
    fun setUnconnectedStateForBioMetric() {
        // This always passes true, and nothing in this class clears the flag.
        userBiometricActivationRepository.setBiometricActivated(true)
    }

    /** The biometric step of the onboarding is done. */
    fun setBiometricOnBoardingDone() {
        userOnBoardingDoneRepository.markOnBoardingDone()
    }
}
