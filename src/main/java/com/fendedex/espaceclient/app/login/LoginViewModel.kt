package com.fendedex.espaceclient.app.login

import app.analytics.wrapper.AnalyticsWrapper
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.DoubleAuthManager
import app.auth.PlaybackControl
import cache.CacheManager
import com.fendedex.espaceclient.app.utils.wrapper.FirebaseRemoteConfigWrapper
import service.error.BffE015ServiceError as BlockedError
import service.error.BffE016ServiceError as FailedError
import service.error.ServiceError
import service.error.BffE018ServiceError as UnavailableError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.login.AuthenticatedUseCase
import app.login.LaunchLoginUseCase
import app.login.RefreshTokenUseCase
import mapper.toUniverseSites
import notification.GlobalNotificationRepository
import notification.NotificationRepository
import notification.NotificationTokenRepository
import app.repository.profil.ProfileRepository
import remboursement.RemboursementSender
import app.login.universe.UniverseSite
import app.universe.UniverseRepository

class LoginViewModel(
    internal val dispatcher: CoroutineDispatcher,
    @JvmField val userBiometricActivationRepository: PlaybackControl,
    internal val universeRepository: UniverseRepository,
    internal val profilRepository: ProfileRepository,
    internal val globalNotificationRepository: GlobalNotificationRepository,
    private val notificationRepository: NotificationRepository,
    private val notificationTokenRepository: NotificationTokenRepository,
    @JvmField val userEncryptedTokenRepository: DoubleAuthManager,
    internal val actionsRepository: RemboursementSender,
    internal val analyticsWrapper: AnalyticsWrapper,
    internal val cacheManager: CacheManager,
    private val fingerprintIntentSource: LaunchLoginUseCase,
    internal val secondaryRepository: AuthenticatedUseCase,
    internal val tertiaryRepository: RefreshTokenUseCase,
    private val firebaseRemoteConfigWrapper: FirebaseRemoteConfigWrapper
) : ViewModel() {

    val state: MutableLiveData<LoginState> = MutableLiveData()
    @JvmField val effects: MutableLiveData<LoginEffect> = MutableLiveData()

    sealed class LoginEffect {
        object NavigateHome : LoginEffect()
        object NavigateBack : LoginEffect()
        object ShowDialog : LoginEffect()
        object ShowSnackbar : LoginEffect()
    }

    sealed class LoginState {
        object Idle : LoginState()
        object Loading : LoginState()
        object Unauthenticated : LoginState()
        /**
         * Data class equality compares this array by reference, so two states with equal universes
         * are not equal.
         */
        data class MultiUniverse(val universes: Array<UniverseSite>) : LoginState()
        object Failure : LoginState()
        object Unavailable : LoginState()
        object Fallback : LoginState()
        object Blocked : LoginState()
        data class Started(val intent: Intent) : LoginState()
        data class Success(val authenticationFactor: AuthenticationFactor) : LoginState()
        object BiometricsSetupFailure : LoginState()
    }

    /**
     * Fetch and observe universes.
     */

    internal suspend fun authenticateWithUniverses(authenticationFactor: AuthenticationFactor) {
        try {
            // Posted before the universes load; every exit below posts a later state over it.
            state.postValue(LoginState.Unauthenticated)

            // Keeps only universes with at least one site whose status is 2 or 3.
            val universes = universeRepository.loadUniverses().filter { universe ->
                universe.contracts.any { site -> site.status == 2 } || universe.contracts.any { site -> site.status == 3 }
            }

            if (universes.isEmpty())
                // Both values go through postValue, so Idle is posted first and the factor state
                // is the one observers receive.
                return { state.postValue(LoginState.Idle); postFactorState(authenticationFactor) }
                    .invoke()

            // Reached only with a non-empty list; Unavailable is set when every site of every
            // kept universe is unavailable, and reaches the observers before Idle is posted.
            if (universes.all { universe -> universe.contracts.all { it.unavailable } })
                return {
                    state.value = LoginState.Unavailable
                    state.postValue(LoginState.Idle)
                }.invoke()

            // A single universe is selected directly and the login completes with it (profile,
            // notifications, token sync, then Success); several universes are handed to the UI to
            // choose from.
            if (universes.size == 1) {
                val singleUniverse = universes[0].site
                analyticsWrapper.logUserUniverses(listOf(singleUniverse))
                universeRepository.observeRequest(singleUniverse)
                viewModelScope.launch(dispatcher) { fetchProfileAndRefreshNotificationsCoroutine(authenticationFactor) }
            } else {
                val singleUniverses = universes.map { it.site }
                analyticsWrapper.logUserUniverses(singleUniverses)
                state.postValue(LoginState.MultiUniverse(universes.toUniverseSites()))
            }
        } catch (error: Throwable) {
            // Any Throwable from loading or observing universes is mapped to a state instead of
            // propagating.
            handleError(error, authenticationFactor)
        }
    }

    /**
     * Sync notification
     */

    internal suspend fun syncNotificationToken() {
        if (notificationRepository.isEnabled()) {
            notificationTokenRepository.register()
        } else {
            notificationTokenRepository.unregister()
        }
        state.postValue(LoginState.Idle)
    }


    /**
     * Start OIDC authentication, falling back to the basic factor when no intent is available
     */
    fun authenticateWithOidc() {
        // Runs in its own IO scope rather than viewModelScope, so it is not cancelled when the
        // ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            val intent = fingerprintIntentSource()
            if (intent != null) {
                state.postValue(LoginState.Started(intent))
            } else {
                // A null intent falls back to the BASIC factor, which posts Loading.
                postFactorState(AuthenticationFactor.BASIC)
            }
        }
    }

    /**
     * Handle errors
     */

    internal fun handleError(error: Throwable, authenticationFactor: AuthenticationFactor) {
        // The encrypted token is cleared for every ServiceError, including ones not matched below,
        // which then fall through to postFactorState.
        if (error is ServiceError) {
            userEncryptedTokenRepository.clearTokens()
            when (error) {
                BlockedError -> return state.postValue(LoginState.Blocked)
                FailedError -> return state.postValue(LoginState.Failure)
                UnavailableError -> return state.postValue(LoginState.Unavailable)
            }
        }
        postFactorState(authenticationFactor)
    }

    /**
     * Post factor state
     */

    internal fun postFactorState(factor: AuthenticationFactor) {
        when (factor) {
            AuthenticationFactor.BASIC -> state.postValue(LoginState.Loading)
            AuthenticationFactor.FINGERPRINT -> state.postValue(LoginState.Fallback)
        }
    }

    /** The remote configuration, read by the onboarding for the double-authentication flag. */
    val configRepository: FirebaseRemoteConfigWrapper get() = firebaseRemoteConfigWrapper

    /** The encrypted token store, cleared by the onboarding when double authentication is on. */
    val userEncryptedTokenManager: DoubleAuthManager get() = userEncryptedTokenRepository

    /**
     * Posts the effect that matches the device's biometric status (1 ready, 2 none enrolled,
     * 3 unavailable) and whether the user activated biometric login.
     */
    @Suppress("UNCHECKED_CAST")
    fun initializeBiometrics(biometricStatus: Int) {
        viewModelScope.launch(
            dispatcher,
            block = OnInitializeBiometricLambda(this, biometricStatus, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /** The browser came back from the CIAM authorization: exchanges the code and goes on. */
    fun handleOidcAuthenticationSucceeded(data: Intent) {
        viewModelScope.launch(dispatcher) { onOidcAuthenticationSucceededCoroutine(data) }
    }

    /** The biometric prompt succeeded: refreshes the stored session and goes on. */
    fun handleBiometricSuccess() {
        viewModelScope.launch(dispatcher) { onBiometricAuthenticationSucceededCoroutine() }
    }

    /** The universe is chosen: completes the login (profile, notifications, token sync). */
    fun authenticateWithBasicLogin(authenticationFactor: AuthenticationFactor) {
        viewModelScope.launch(dispatcher) { fetchProfileAndRefreshNotificationsCoroutine(authenticationFactor) }
    }

    /** The login button: starts the OIDC login, whose browser result comes back to the sheet. */
    fun startLogin(launcher: ActivityResultLauncher<Intent>) {
        authenticateWithOidc()
    }

    /** Double authentication is on and its tutorial has not been shown yet. */
    fun requiresDoubleAuth(): Boolean =
        configRepository.remoteConfig.getBoolean("double_authentication_enabled") &&
            userEncryptedTokenRepository.f2aTutorialStatus

    /**
     * Authentication factor
     */

    enum class AuthenticationFactor {
        BASIC,
        FINGERPRINT
    }

}
