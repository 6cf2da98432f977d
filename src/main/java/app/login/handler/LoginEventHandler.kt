/*
 * Turns each login state from the view model into actions on the reauthentication bottom sheet: it
 * launches auth or universe-choice activities through the sheet's launchers, switches the sheet's
 * view flipper and sends analytics events. It keeps no state of its own and reads the sheet's
 * binding, launchers, view models and listener on every call, so it must only run while the
 * sheet's view exists. Success dismisses the sheet, while Blocked, Unavailable and Failure open
 * the not-eligible screen.
 */
package app.login.handler

import android.content.Intent
import android.os.Parcelable
import android.view.View
import app.analytics.wrapper.AnalyticsWrapper.InteractionEvent.CLIC_SE_CONNECTER_CONFIRMATION
import app.analytics.wrapper.AnalyticsWrapper.InteractionEvent.CLIC_SE_CONNECTER_ERREUR
import app.analytics.wrapper.AnalyticsWrapper.InteractionEvent.ON_REAUTHENT_WITH_ANOTHER_USER
import com.fendedex.espaceclient.app.login.LoginViewModel
import com.fendedex.espaceclient.app.login.noteligible.LoginNotEligibleActivity
import com.fendedex.espaceclient.app.login.univers.LoginChooseUniverseActivity
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginEventHandler(private val fragment: ReauthBottomSheet): (LoginViewModel.LoginState) -> Unit
{
    override fun invoke(state: LoginViewModel.LoginState)
    {
        when(state)
        {
            is LoginViewModel.LoginState.Started ->
            {
                // The result of this launch arrives at the launcher's registered callback, not
                // here.
                fragment.authLauncher.launch(state.intent)
            }

            LoginViewModel.LoginState.Unauthenticated ->
            {
                // Flipper children used here: 1 when unauthenticated, 2 while loading, and 0 for
                // the not-eligible states.
                fragment.binding!!.containerLoginViewFlipper.displayedChild = 1
            }

            LoginViewModel.LoginState.Loading ->
            {
                fragment.analyticsWrapper.trackEvent(CLIC_SE_CONNECTER_ERREUR)
                fragment.binding!!.containerLoginViewFlipper.visibility = View.VISIBLE
                fragment.binding!!.containerLoginViewFlipper.displayedChild = 2
            }

            is LoginViewModel.LoginState.Success ->
            {
                // Only the BASIC factor sends the confirmation event and pushes user properties.
                if (state.authenticationFactor == LoginViewModel.AuthenticationFactor.BASIC)
                {
                    fragment.analyticsWrapper.trackEvent(CLIC_SE_CONNECTER_CONFIRMATION)

                    // Copied to a local so the coroutine does not reach through the fragment that
                    // is dismissed below.
                    val analyticsWrapper = fragment.analyticsWrapper
                    CoroutineScope(EmptyCoroutineContext).launch { analyticsWrapper.setUserProperties() }
                }

                // The first sign-in starts the month after which the biometric story shows (kept once written).
                fragment.biometricViewModel.userBiometricActivationRepository.startBiometricStoryDelay()

                fragment.analyticsWrapper.trackEvent(ON_REAUTHENT_WITH_ANOTHER_USER)
                // Set before onSheetDismissed, so code run by the listener already sees the sheet
                // as retained; dismiss() comes last.
                fragment.isRetained = true
                fragment.listener?.onSheetDismissed()

                fragment.dismiss()
            }

            LoginViewModel.LoginState.Blocked ->
            {

                fragment.binding!!.containerLoginViewFlipper.displayedChild = 0
                // The three not-eligible branches differ only in the keyType extra: 2 here, 1 for
                // Unavailable and 0 for Failure.
                fragment.startActivity(Intent(fragment.requireContext(), LoginNotEligibleActivity::class.java).putExtra("keyType", 2))
            }

            LoginViewModel.LoginState.Unavailable ->
            {
                fragment.binding!!.containerLoginViewFlipper.displayedChild = 0
                fragment.startActivity(Intent(fragment.requireContext(), LoginNotEligibleActivity::class.java).putExtra("keyType", 1))
            }

            LoginViewModel.LoginState.Failure ->
            {
                fragment.binding!!.containerLoginViewFlipper.displayedChild = 0
                fragment.startActivity(Intent(fragment.requireContext(), LoginNotEligibleActivity::class.java).putExtra("keyType", 0))
            }

            is LoginViewModel.LoginState.MultiUniverse ->
            {
                // The cast requires every universe to be Parcelable; the choice comes back through
                // basicLoginLauncher's callback.
                fragment.basicLoginLauncher.launch(Intent(fragment.requireContext(), LoginChooseUniverseActivity::class.java).putExtra("UNIVERSES", state.universes as Array<out Parcelable>))
            }

            LoginViewModel.LoginState.Fallback ->
            {
                fragment.loginViewModel.authenticateWithOidc()
            }

            LoginViewModel.LoginState.Idle, LoginViewModel.LoginState.BiometricsSetupFailure -> {}
        }
    }
}
