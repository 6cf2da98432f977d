/*
 * Collects the home view model's state flow while the activity is resumed and turns each
 * unconsumed event into an action. The action may be an analytics call, navigation, an activity
 * launch, a permission request or a dialog. The activity provides the view model, analytics
 * wrapper, navigation controller and permissions launcher. The consumed flag on each event is the
 * only state this code writes.
 */
package home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.whenResumed
import app.analytics.wrapper.AnalyticsWrapper
import app.auth.parsing.AuthOutcome
import app.home.ui.VisioEnterPhoneAction
import app.home.ui.VisioFinishAction
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.HomeActivity
import com.fendedex.espaceclient.app.home.home.HomeViewModel
import com.fendedex.espaceclient.app.psv.appointment.AppointmentActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * Holds nothing but the activity. Every dependency is read through it when an event arrives.
 */
class ObserveViewModelCoroutine(private val activity: HomeActivity) {

    suspend fun invoke() {
        // The whenResumed block suspends while the lifecycle is below RESUMED and is cancelled on
        // destroy. So no event is handled, and no navigation happens, while the activity is
        // paused.
        activity.lifecycle.whenResumed {
            val homeViewModel = activity.viewModel

            homeViewModel.state
                    .collect { event ->
                        if (!event.consumed) {
                            // The flag is set before dispatch, so the same event object seen again
                            // by a later collection is skipped. Actions that reach the else branch
                            // are also marked consumed and then dropped.
                            event.consumed = true

                            when (event.value) {
                                // These four tab actions go through navigateTo with the same
                                // fragment ids that BottomBarVisibilityListener keeps visible.
                                // Only HOME sends no analytics event.
                                HomeViewModel.HomeAction.COMPTE -> {
                                    activity.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_NAV_HOME_COMPTE)
                                    activity.navigateTo(R.id.compteFragment)
                                }
                                HomeViewModel.HomeAction.HOME -> {
                                    activity.navigateTo(R.id.homeFragment)
                                }
                                HomeViewModel.HomeAction.ENVOYER -> {
                                    activity.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_HOME_ENVOYER)
                                    activity.navigateTo(R.id.envoiFragment)
                                }
                                HomeViewModel.HomeAction.SUIVRE -> {
                                    activity.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_HOME_SUIVRE)
                                    activity.navigateTo(R.id.suiviFragment)
                                }
                                HomeViewModel.HomeAction.SIMULATE -> {
                                    activity.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_HOME_SIMULATE)
                                    activity.navigateTo(R.id.toolsFragment)
                                }
                                HomeViewModel.HomeAction.AUTRE -> {
                                    activity.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_HOME_AUTRE)
                                    // Unlike the tab branches, this calls the navigation
                                    // controller directly with an action id and an empty bundle.
                                    activity.navController.navigate(R.id.demande_redirect_not_applicable_action, bundleOf())
                                }
                                HomeViewModel.HomeAction.CARTE_TP -> {
                                    activity.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.CLIC_VISUALISER_MA_CARTE_TP_HOME)
                                    // The bundle keys match DalnoRioFragmentArgs. The home entry
                                    // uses document type 0 and no beneficiary.
                                    activity.navController.navigate(R.id.carte_pdf_action, bundleOf("documentType" to 0, "idRcuBeneficiaire" to null))
                                }
                                HomeViewModel.HomeAction.PSV -> {
                                    activity.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.CLICK_PSV)
                                    // When fallback() yields a SecondaryOutcome, the login bottom
                                    // sheet opens with false and no location checks run.
                                    if (activity.viewModel.authenticationRepository.fallback() is AuthOutcome.SecondaryOutcome) {
                                        activity.launchLoginBottomSheet(false)
                                    } else {
                                        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                                        // Only the GPS provider is tested. If it is off, the
                                        // dialog below is shown, even when the network provider is
                                        // on.
                                        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                            // Only coarse location is checked here. If it is
                                            // missing, both coarse and fine are requested.
                                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                                activity.startActivity(AppointmentActivity.newIntent(activity))
                                            } else {
                                                // The appointment screen is not opened in this
                                                // branch. Any follow-up depends on the activity's
                                                // permissions launcher callback.
                                                activity.permissionsLauncher.launch(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
                                                        Manifest.permission.ACCESS_FINE_LOCATION))
                                            }
                                        } else {
                                            // The dialog cannot be cancelled, so the user must
                                            // pick a button. The positive button opens the system
                                            // location settings without starting the appointment.
                                            // The negative button starts the appointment with GPS
                                            // still off.
                                            MaterialAlertDialogBuilder(activity)
                                                    .setMessage(activity.getString(R.string.permission_granted))
                                                    .setCancelable(false)
                                                    .setPositiveButton(activity.getString(R.string.open_settings)) { _, _ ->
                                                        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                                                    }
                                                    .setNegativeButton(activity.getString(R.string.permission_refused)) { _, _ ->
                                                        activity.startActivity(AppointmentActivity.newIntent(activity))
                                                    }
                                                    .create().show()
                                        }
                                    }
                                }
                                HomeViewModel.HomeAction.PSV_KALIXIA -> {
                                    // This branch opens the appointment screen with two fixed
                                    // strings and skips the authentication and location checks
                                    // that PSV performs.
                                    activity.startActivity(AppointmentActivity.newIntent(activity, "ophtalmologue", "Ophtalmologue"))
                                }
                                HomeViewModel.HomeAction.KALIXIA -> {
                                    // Navigates by action id with an empty bundle, like AUTRE.
                                    activity.navController.navigate(R.id.kalixia_action, bundleOf())
                                }
                                HomeViewModel.HomeAction.VISIO -> {
                                    // This is launched as a separate coroutine, so the collector
                                    // goes on to the next event without waiting for navigation.
                                    // Because the result is compared with true, both a false and a
                                    // null certification result lead to VisioEnterPhoneAction.
                                    activity.lifecycleScope.launch {
                                        activity.navController.navigate(
                                                if (activity.viewModel.isPhoneUserCertified() == true) VisioFinishAction() else VisioEnterPhoneAction())
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }
        }
    }
}

/**
 * Runs [ObserveViewModelCoroutine] for the activity.
 */
suspend fun observeViewModel(activity: HomeActivity) = ObserveViewModelCoroutine(activity).invoke()
