/*
 * Exercises how LoginViewModel maps login errors to states and picks a biometric effect. Real
 * TokenPreferences and BiometricPreferenceStore share one preferences file, so the tests can seed
 * and read the stored session and flag directly. Dependencies the tests never reach are
 * null-returning proxies from unused(), the notification repository reports enabled, and the cache
 * manager does nothing. viewModel() initialises FirebaseApp once with minimal options before
 * building the view model. Unconfined dispatching plus ShadowLooper.idleMainLooper lets each state
 * or effect be read right after the call.
 */
package com.fendedex.espaceclient.app.login

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics.wrapper.AnalyticsWrapper
import app.auth.BiometricPreferenceStore
import app.auth.TokenPreferences
import app.login.AuthenticatedUseCase
import app.login.LaunchLoginUseCase
import app.login.RefreshTokenUseCase
import cache.CacheManager
import com.fendedex.espaceclient.app.utils.wrapper.FirebaseRemoteConfigWrapper
import com.fendedex.espaceclient.data.dto.JsonCiamToken
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import config.AppConfigHolder
import kotlinx.coroutines.Dispatchers
import notification.NotificationRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import service.error.BffE015ServiceError
import service.error.BffE018ServiceError
import service.error.GenericServiceError

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE)
    private val tokens = TokenPreferences(prefs)
    private val biometrics = BiometricPreferenceStore(prefs)

    /**
     * Every call on the proxy returns null, so a method with a primitive return type throws
     * NullPointerException if reached; T must be an interface.
     */
    private inline fun <reified T> unused(): T =
        java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun viewModel(): LoginViewModel {
        // initializeApp throws if the default app already exists, hence this check when several
        // view models are built in one process.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build())
        }
        val config = AppConfigHolder.configuration
        return LoginViewModel(
            Dispatchers.Unconfined, biometrics, unused(), unused(), unused(),
            object : NotificationRepository { override fun isEnabled() = true },
            unused(), tokens, unused(), AnalyticsWrapper(unused()),
            object : CacheManager {
                override fun getCache(name: String) = unused<CacheManager.Cache>()
                override fun clear(name: String?) = Unit
            },
            LaunchLoginUseCase(context, config), AuthenticatedUseCase(context, unused(), config),
            RefreshTokenUseCase(context, config, tokens), FirebaseRemoteConfigWrapper()
        )
    }

    @Test
    fun serviceErrorsMapToTheNotEligibleStatesAndClearTheTokens() {
        val model = viewModel()
        // A stored token lets the test see the clear that follows.
        tokens.saveToken(JsonCiamToken("id", "access", "refresh", "Bearer", 3600L, "openid"))

        // E015 gives the Blocked state and removes the stored token.
        model.handleError(BffE015ServiceError, LoginViewModel.AuthenticationFactor.BASIC)
        ShadowLooper.idleMainLooper()
        assertEquals(LoginViewModel.LoginState.Blocked, model.state.value)
        assertNull(tokens.storedToken)

        // E018 gives the Unavailable state.
        model.handleError(BffE018ServiceError, LoginViewModel.AuthenticationFactor.BASIC)
        ShadowLooper.idleMainLooper()
        assertEquals(LoginViewModel.LoginState.Unavailable, model.state.value)

        // Any other error falls back by factor: the form for BASIC, the OIDC retry for FINGERPRINT.
        model.handleError(GenericServiceError, LoginViewModel.AuthenticationFactor.BASIC)
        ShadowLooper.idleMainLooper()
        assertEquals(LoginViewModel.LoginState.Loading, model.state.value)
        model.handleError(IllegalStateException(), LoginViewModel.AuthenticationFactor.FINGERPRINT)
        ShadowLooper.idleMainLooper()
        assertEquals(LoginViewModel.LoginState.Fallback, model.state.value)
    }

    @Test
    fun biometricStatusAndActivationPickTheSheetEffect() {
        val model = viewModel()
        // With nothing stored yet, status 3 asks for the dialog.
        model.initializeBiometrics(3)
        ShadowLooper.idleMainLooper()
        // effects.value holds only the latest effect, so each assertion reads the one emitted by
        // the call just before it.
        assertEquals(LoginViewModel.LoginEffect.ShowDialog, model.effects.value)

        // Ready but not activated: back to the form.
        model.initializeBiometrics(1)
        ShadowLooper.idleMainLooper()
        assertEquals(LoginViewModel.LoginEffect.NavigateBack, model.effects.value)

        // Ready, activated and a session stored: the biometric prompt.
        biometrics.setBiometricActivated(true)
        tokens.saveToken(JsonCiamToken("id", "access", "refresh", "Bearer", 3600L, "openid"))
        model.initializeBiometrics(1)
        ShadowLooper.idleMainLooper()
        assertEquals(LoginViewModel.LoginEffect.NavigateHome, model.effects.value)
    }
}
