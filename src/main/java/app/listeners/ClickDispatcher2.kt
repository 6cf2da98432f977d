/*
 * Routes a view click to one of 29 numbered handlers or a fallback lambda, selected by kind, with
 * target cast to the type that handler expects. Each branch casts target first, calls
 * ClickTracer.onClickEnter, runs its action inside try, and calls onClickExit in finally, so the
 * exit hook runs even when the action throws. Because the cast sits before the enter hook, a
 * target of the wrong type throws ClassCastException before any tracing starts, and the hooks are
 * never left half-paired. The actions range from back-stack navigation and analytics tracking to
 * small view updates. The caller must pair each kind with a target of the matching type.
 */
package app.listeners

import app.analytics.wrapper.AnalyticsWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Spinner
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import binding.CalendarInputViewBinding
import binding.ReservationDetailsBinding
import binding.SpinnerViewBinding
import binding.TileBinding
import app.ui.hilt.BiometricActivationFragment
import com.fendedex.espaceclient.BuildConfig
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.cgu.CguActivity
import com.fendedex.espaceclient.app.consents.ConsentsActivity
import com.fendedex.espaceclient.app.demande.finalisation.confirmation.DemandeConfirmationFragment
import com.fendedex.espaceclient.app.demande.remboursement.autremutuelle.DemandeRemboursementAutreMutuelleFragment
import com.fendedex.espaceclient.app.demande.scan.assembling.DemandeScanAssemblingFragment
import com.fendedex.espaceclient.app.demande.scan.capture.ScannerCaptureFragment
import com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingFragment
import com.fendedex.espaceclient.app.documentscan.capture.GeniusCaptureFragment
import com.fendedex.espaceclient.app.documentscan.process.ScanProcessingFragment
import com.fendedex.espaceclient.app.home.compte.CompteSettingsFragment
import com.fendedex.espaceclient.app.home.compte.informations.phone.EditEnterCodeFragment
import com.fendedex.espaceclient.app.home.compte.legalnotice.rights.HomeCompteExerciseRightsFragment
import com.fendedex.espaceclient.app.home.compte.rib.edit.EditRibPagerFragment
import com.fendedex.espaceclient.app.home.compte.rib.edit.RibEditAdapter
import com.fendedex.espaceclient.app.home.home.HomeViewModel
import com.fendedex.espaceclient.app.home.suivi.devis.DevisFragment
import com.fendedex.espaceclient.app.home.suivi.remboursementdetails.RemboursementFragment
import com.fendedex.espaceclient.app.psv.appointment.result.ValvaTixActivity
import com.fendedex.espaceclient.app.utils.view.NumberSelectorView
import com.tagcommander.lib.privacy.TCPrivacyCenter
import app.ui.demande2.DemandeBaseFragment
import app.devis.hilt.BottomListItem
import app.error2.ErrorDialogFragment
import app.psv.filter.FilterDialogFragment
import app.okhttp.ClickTracer
import kotlinx.coroutines.launch
import app.professional.ProfessionalDetailFragment
import app.login.handler.ReauthBottomSheet
import app.home.suivi.HomeSuiviFragment

/**
 * Click listener whose handler is selected by [kind]; [target] is the object the handler acts on.
 * Every handler is wrapped by the [ClickTracer] enter/exit hooks.
 */
class ClickDispatcher2(@JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {

    /**
     * kind is fixed at construction, so one instance always runs the same branch.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val it = target as PddBeneficiaireState
                ClickTracer.onClickEnter(view)
                try {
                    // handleClick belongs to the state object itself; this branch only adds the
                    // tracing around it.
                    it.handleClick()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            1 -> {
                val it = target as BiometricActivationFragment
                ClickTracer.onClickEnter(view)
                try {
                    it.navigateToCguAndFinish()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            2 -> {
                val it = target as CguActivity
                ClickTracer.onClickEnter(view)
                try {
                    // Closing the activity is the whole action; no event is tracked here.
                    it.finish()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            3 -> {
                val it = target as ConsentsActivity
                ClickTracer.onClickEnter(view)
                try {
                    // The event is tracked before the privacy center opens, so it is recorded even
                    // if startActivity throws.
                    it.analyticsWrapper.trackEvent(
                        AnalyticsWrapper.InteractionEvent.CLIC_MODIFIER_COOKIE_CONSENTS
                    )
                    // The intent's context comes from the consent wrapper rather than from the
                    // activity, and its target class is the consent library's privacy center
                    // screen.
                    it.startActivity(
                        Intent(
                            it.consentManagementPlatformWrapper.context,
                            TCPrivacyCenter::class.java
                        )
                    )
                    // startActivity only queues the launch, so this statistics call runs before
                    // the privacy center screen actually appears.
                    it.consentManagementPlatformWrapper.privacy.statViewPrivacyCenter()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            4 -> {
                val it = target as DemandeBaseFragment
                ClickTracer.onClickEnter(view)
                try {
                    // If nothing can be popped, popBackStack returns false; that result is ignored
                    // here.
                    it.findNavController().popBackStack()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            5 -> {
                val it = target as DemandeConfirmationFragment
                ClickTracer.onClickEnter(view)
                try {
                    // An empty Bundle and null NavOptions are passed, so the home destination
                    // opens with no arguments and only the options the action itself defines.
                    it.findNavController().navigate(R.id.home_action, Bundle(), null)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            6 -> {
                val it = target as DemandeRemboursementAutreMutuelleFragment
                ClickTracer.onClickEnter(view)
                try {
                    // The view model launches the work itself, so the finally block never sees
                    // exceptions thrown inside the coroutine.
                    it.viewModel.onAutreMutuelleSelected(false)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            7 -> {
                val it = target as DemandeScanAssemblingFragment
                ClickTracer.onClickEnter(view)
                try {
                    // The handler is called through the fragment class, with the fragment instance
                    // passed as its argument.
                    DemandeScanAssemblingFragment.onAddPageClick(it)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            8 -> {
                val it = target as com.fendedex.espaceclient.app.demande.scan.capture.ScannerCaptureFragment
                ClickTracer.onClickEnter(view)
                try {
                    // Opens the system app-details settings screen for this application, addressed
                    // by the "package:" scheme plus the application id, where the user can manage
                    // the app's permissions.
                    it.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + BuildConfig.APPLICATION_ID))
                    )
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            9 -> {
                val it = target as DemandeScanProcessingFragment
                ClickTracer.onClickEnter(view)
                try {
                    DemandeScanProcessingFragment.startCropping(it)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            10 -> {
                val it = target as GeniusCaptureFragment
                ClickTracer.onClickEnter(view)
                try {
                    // The capture event is tracked first, then the picture is written to the file
                    // behind the current page's originalImage.
                    it.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_CAPTURE)
                    it.scanFragment.value.takePicture(it.currentPageLazy.value.originalImage.toFile())
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            11 -> {
                val it = target as ScanProcessingFragment
                ClickTracer.onClickEnter(view)
                try {
                    // Called through the Companion, with the fragment passed as its argument.
                    ScanProcessingFragment.Companion.confirmCropping(it)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            12 -> {
                val it = target as ErrorDialogFragment
                ClickTracer.onClickEnter(view)
                try {
                    it.goHome()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            13 -> {
                val it = target as CompteSettingsFragment
                ClickTracer.onClickEnter(view)
                try {
                    // Navigating by action id requires that action to be reachable from the
                    // current destination, otherwise navigate throws.
                    it.findNavController().navigate(R.id.action_compteFragment_to_legalNoticeFragment, Bundle(), null)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            14 -> {
                val it = target as SpinnerViewBinding
                ClickTracer.onClickEnter(view)
                try {
                    (it.viewSpinner as Spinner).performClick()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            15 -> {
                val it = target as EditEnterCodeFragment
                ClickTracer.onClickEnter(view)
                try {
                    // binding!! throws NullPointerException when binding is null; the entered code
                    // is read at click time and sent along with the stored indicatif and phone.
                    it.viewModel.postPhoneCode(
                        it.indicatif, it.phone, it.binding!!.codeEditText.text.toString()
                    )
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            16 -> {
                val it = target as HomeCompteExerciseRightsFragment
                ClickTracer.onClickEnter(view)
                try {
                    it.findNavController().popBackStack()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            17 -> {
                val it = target as RibEditAdapter.SummaryViewHolder
                ClickTracer.onClickEnter(view)
                try {
                    // The event is tracked before the item click listener moves the pager back to
                    // page 0.
                    it.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.CLIC_MODIFIER_NOM_RIB)
                    it.itemClickListener.goToPage(0)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            18 -> {
                val it = target as EditRibPagerFragment
                ClickTracer.onClickEnter(view)
                try {
                    it.findNavController().popBackStack()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            19 -> {
                val it = target as HomeSuiviFragment
                ClickTracer.onClickEnter(view)
                try {
                    // A destination id is used rather than an action id, so no action-defined
                    // options or animations apply.
                    it.findNavController().navigate(R.id.envoiFragment)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            20 -> {
                val it = target as BottomListItem
                ClickTracer.onClickEnter(view)
                try {
                    // BottomListItem carries its own action lambda, so this branch simply runs it.
                    it.action()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            21 -> {
                val it = target as DevisFragment
                ClickTracer.onClickEnter(view)
                try {
                    it.findNavController().popBackStack()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            22 -> {
                val it = target as TileBinding
                ClickTracer.onClickEnter(view)
                try {
                    // transitionToState animates the tile's MotionLayout from its current state to
                    // the rejetShown constraint set.
                    it.motionLayout.transitionToState(R.id.rejetShown)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            23 -> {
                val it = target as RemboursementFragment
                ClickTracer.onClickEnter(view)
                try {
                    // The back stack is popped before the home view model receives the SUIVRE
                    // action.
                    it.findNavController().popBackStack()
                    it.homeViewModel.onHomeAction(HomeViewModel.HomeAction.SUIVRE)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            24 -> {
                val it = target as ReauthBottomSheet
                ClickTracer.onClickEnter(view)
                try {
                    // The task goes to the background first; finishAffinity then finishes this
                    // activity and those below it in the task that share its affinity.
                    it.requireActivity().moveTaskToBack(true)
                    it.requireActivity().finishAffinity()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            25 -> {
                val it = target as ReservationDetailsBinding
                ClickTracer.onClickEnter(view)
                try {
                    // The toggle is called through the fragment class and receives the reservation
                    // binding.
                    ProfessionalDetailFragment.toggleCalendarList(it)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            26 -> {
                val it = target as ValvaTixActivity
                ClickTracer.onClickEnter(view)
                try {
                    // Only one filter sheet at a time
                    if (it.supportFragmentManager.findFragmentByTag("FilteredBottomSheetDialogFragment") == null) {
                        // A missing max distance falls back to 50F: a null maxDistance gives
                        // distance_max_key = 50.0, while 12F passes through unchanged.
                        val value = it.viewModel.maxDistance ?: 50F
                        // The point_vision_key extra defaults to false when absent and is
                        // forwarded to the sheet under the same key.
                        val booleanExtra = it.intent.getBooleanExtra("point_vision_key", false)
                        // show uses the same tag as the lookup above, which is what lets that
                        // lookup find a sheet already open.
                        FilterDialogFragment().apply {
                            arguments = bundleOf("distance_max_key" to value, "point_vision_key" to booleanExtra)
                        }.show(it.supportFragmentManager, "FilteredBottomSheetDialogFragment")
                    }
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            27 -> {
                val it = target as CalendarInputViewBinding
                ClickTracer.onClickEnter(view)
                try {
                    // Flips the checkbox's current state, so a click anywhere on the view toggles
                    // it.
                    it.checkBox.apply { isChecked = !this.isChecked }
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            28 -> {
                val it = target as NumberSelectorView
                ClickTracer.onClickEnter(view)
                try {
                    // Caps the value at 5: from 4 a click gives 5, from 5 it stays 5;
                    // updateButtons runs in both cases, so the buttons match the current value.
                    if (it.selectedValue < 5) {
                        it.selectedValue++
                    }
                    it.updateButtons()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            else -> {
                // Any kind outside 0 to 28 treats target as a no-argument function and runs it,
                // discarding its result; for example kind 29 with a lambda target just invokes
                // that lambda.
                val it = target as Function0<*>
                ClickTracer.onClickEnter(view)
                try {
                    it.invoke()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }
}
