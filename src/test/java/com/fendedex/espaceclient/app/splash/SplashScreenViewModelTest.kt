/*
 * Drives the splash view model through its routing decision with faked remote flags. The tests
 * check that the maintenance switch is answered before the version gate, and the version gate
 * before the onboarding flag. Each route call builds a fresh view model on the same shared
 * preferences, runs checkOnboarding, drains the main looper and reads the resulting state.
 * Onboarding marked done in one call therefore stays visible to later calls.
 */
package com.fendedex.espaceclient.app.splash

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.OnboardingPreferences
import app.data.connectivity.MutuelleSelectionState
import app.documents.MutuelleOption
import app.ui.VersionUtils
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import startup.StartupCheck

@RunWith(RobolectricTestRunner::class)
class SplashScreenViewModelTest {
    /**
     * One preferences file is shared by every route call in a test, so marking onboarding done
     * before the last assertion carries into that call.
     */
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("splash", Context.MODE_PRIVATE)

    /** Remote-config answers: the maintenance switch and the authorized versions. */
    private class RemoteFlags(val maintenance: Boolean, val versions: String) : MutuelleSelectionState {
        override fun isEnabled() = false
        // The view model reads the maintenance switch through isValid.
        override fun isValid() = maintenance
        override fun getSelectedOptions() = emptySet<MutuelleOption>()
        // "2.12;3.0" becomes the list ["2.12", "3.0"], the authorized versions the running version
        // is checked against.
        override fun getEntries() = ArrayList(versions.split(";"))
        override suspend fun loadCount(): Long = 0L
        override fun reset() {}
        override fun getTimeoutMillis() = 0L
    }

    private fun route(flags: RemoteFlags): SplashScreenViewModel.State? {
        val viewModel = SplashScreenViewModel(Dispatchers.Unconfined, OnboardingPreferences(prefs), VersionUtils, StartupCheck(), flags, prefs)
        viewModel.checkOnboarding()
        // Idling the main looper lets work posted there finish before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value
    }

    @Test
    fun maintenanceComesFirstThenTheVersionGateThenTheOnboardingFlag() {
        // Maintenance is answered first, whatever the version list holds.
        assertEquals(SplashScreenViewModel.State.Maintenance, route(RemoteFlags(true, "2.11.3-2456")))
        // No listed version matches, so the gate ends the route before onboarding is looked at.
        assertEquals(SplashScreenViewModel.State.UpdateRequired, route(RemoteFlags(false, "2.12;3.0")))
        // A listed version passes and onboarding is not yet marked, giving Ready(false).
        assertEquals(SplashScreenViewModel.State.Ready(false), route(RemoteFlags(false, "2.10;2.11.3")))
        OnboardingPreferences(prefs).markOnBoardingDone()
        // The single entry "2.11" also passes the gate, and the mark just made now gives
        // Ready(true).
        assertEquals(SplashScreenViewModel.State.Ready(true), route(RemoteFlags(false, "2.11")))
    }
}
