/*
 * Turns each splash view model state into a screen action. The initial state does nothing. The
 * update-required and rooted states show a blocking dialog whose only button closes the splash.
 * The maintenance state opens MaintenanceActivity, and the ready state picks and opens the next
 * screen. The handler is a function of the state, so it can be passed anywhere a (State) -> Unit
 * observer is expected, and it reads the activity's viewModel and consentManagementPlatformWrapper
 * when it needs them.
 */
package com.fendedex.espaceclient.app.splash

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.fendedex.espaceclient.app.cgu.CguActivity
import com.fendedex.espaceclient.app.consents.ConsentsActivity
import com.fendedex.espaceclient.app.home.HomeActivity
import com.fendedex.espaceclient.app.onboarding.OnboardingWelcomeActivity
import com.fendedex.espaceclient.R
import kotlin.Unit

/**
 * Reacts to the states emitted by the splash screen view model on behalf of [SplashScreenActivity].
 */
class SplashStateHandler(
    private val activity: SplashScreenActivity
) : Function1<SplashScreenViewModel.State, Unit> {

    override fun invoke(state: SplashScreenViewModel.State): Unit = when (state) {
        SplashScreenViewModel.State.Initial -> Unit

        SplashScreenViewModel.State.UpdateRequired -> {
            with(AlertDialog.Builder(activity)) {
                setTitle(activity.getString(R.string.splash_update_required_title))
                setMessage(activity.getString(R.string.splash_update_required_message))
                setPositiveButton(activity.getString(R.string.splash_update_required_button)) { _, _ -> activity.finish() }
                // Without this, back presses and outside touches would dismiss the dialog and
                // leave the user on a splash that goes nowhere, so the button that finishes the
                // activity stays the only exit.
                setCancelable(false)
                create().show()
            }
        }

        SplashScreenViewModel.State.DeviceRooted -> {
            with(AlertDialog.Builder(activity)) {
                setTitle(activity.getString(R.string.splash_device_rooted_title))
                setMessage(activity.getString(R.string.splash_device_rooted_message))
                setPositiveButton(activity.getString(R.string.splash_device_rooted_button)) { _, _ -> activity.finish() }
                setCancelable(false)
                create().show()
            }
        }

        SplashScreenViewModel.State.Maintenance -> {
            activity.startActivity(Intent(activity, MaintenanceActivity::class.java))
            activity.finish()
        }

        is SplashScreenViewModel.State.Ready -> with(activity) {
            // Onboarded users go to CguActivity while the "ACCEPT_CGU" preference is true or has
            // never been written (the default is true), and to HomeActivity once it is false.
            // Users who are not onboarded go to OnboardingWelcomeActivity.
            fun nextIntent(): Intent =
                if (state.isOnboarded) {
                    val enableSplash = viewModel.sharedPreferences.getBoolean("ACCEPT_CGU", true)
                    if (enableSplash) {
                        Intent(activity, CguActivity::class.java)
                    } else {
                        Intent(activity, HomeActivity::class.java)
                    }
                } else Intent(
                    this,
                    OnboardingWelcomeActivity::class.java
                )

            startActivity(nextIntent())
            // ConsentsActivity is started after the next screen, so it opens on top of that
            // screen.
            if (consentManagementPlatformWrapper.shouldDisplayPrivacyCenter()) {
                startActivity(Intent(activity, ConsentsActivity::class.java))
            }
            // finishAffinity finishes the splash and any activities below it in the task that
            // share its affinity, so back navigation from the new screens does not return to the
            // splash.
            activity.finishAffinity()
        }
    }
}
