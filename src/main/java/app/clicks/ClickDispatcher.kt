/*
 * Routes clicks from many screens through one listener class. Each instance pairs an integer kind
 * with a target object. On a click, onClick casts the target to the type that kind expects, then
 * calls into that screen, its view model, its binding or its navigation controller. The branches
 * share no state, and only the crop-reset analytics event is computed for every kind. A kind must
 * be paired with the right target when the listener is built, because a mismatch only fails, with
 * a ClassCastException, when the click arrives.
 */
package app.clicks

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import com.fendedex.espaceclient.R
import app.analytics.wrapper.AnalyticsWrapper
import com.fendedex.espaceclient.app.dalnoRio.DalnoRioFragment
import com.fendedex.espaceclient.app.cgu.CguActivity
import com.fendedex.espaceclient.app.cgu.CguViewModel
import com.fendedex.espaceclient.app.consents.ConsentsActivity
import com.fendedex.espaceclient.app.demande.redirect.notapplicable.DemandeRedirectNotApplicableFragment
import com.fendedex.espaceclient.app.demande.scan.assembling.DemandeScanAssemblingFragment
import com.fendedex.espaceclient.app.demande.scan.capture.ScanCaptureFragment
import com.fendedex.espaceclient.app.demande.scan.capture.ScannerCaptureFragment
import com.fendedex.espaceclient.app.demande.scan.processing.CropDetectionCoroutine
import com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingFragment
import com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrDateSeanceFragment
import com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrMontantSeanceFragment
import app.documents.DemandeTarget
import com.fendedex.espaceclient.app.documentscan.process.ScanProcessingFragment
import com.fendedex.espaceclient.app.home.compte.CompteSettingsFragment
import com.fendedex.espaceclient.app.home.compte.informations.CompteInformationsFragment
import com.fendedex.espaceclient.app.home.compte.informations.address.EditAddressFragment
import com.fendedex.espaceclient.app.home.compte.legalnotice.confidentiality.HomeCompteLegalNoticeConfidentialityFragment
import com.fendedex.espaceclient.app.home.compte.rib.edit.RibEditAdapter
import com.fendedex.espaceclient.app.home.home.HomeListFragment
import com.fendedex.espaceclient.app.home.home.HomeViewModel
import com.fendedex.espaceclient.app.home.suivi.devis.DevisDetailFragment
import com.fendedex.espaceclient.app.home.suivi.remboursementdetails.RemboursementFragment
import app.listitem.ListItem
import app.okhttp.ClickTracer
import com.fendedex.espaceclient.app.onboarding.OnboardingScopeWebActivity
import app.professional.ProfessionalDetailFragment
import valvatix.EmptySearchResultFragment
import com.fendedex.espaceclient.app.psv.appointment.result.ValvaTixActivity
import app.psv.ui.KalixiaBottomSheetFragment
import com.fendedex.espaceclient.app.synthesis.SynthesisFragment
import binding.ProfileHeaderBinding
import binding.SpinnerViewBinding

import app.home.suivi.HomeSuiviFragment
import demandechoice.DemandeChoiceFragment

import mf.AskDocumentTypeBottomSheet


import wh.SortFragment


/**
A click listener that runs one of several screen actions on [target], chosen by [kind].
Each action runs between [ClickTracer.enter] and [ClickTracer.exit], so that every click is traced.

@param kind Selects the action to run on click.
@param target The object the action works on.
*/
class ClickDispatcher(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * The view may be null. It is handed to ClickTracer.enter in every branch, and the else branch
     * also passes it to SynthesisFragment.handleClick. No other branch reads it.
     */
    override fun onClick(view: View?) {
        // This is evaluated on every click whatever the kind, but only kinds 8 and 12 use it, for
        // two different processing fragments.
        val recadrerEvent = AnalyticsWrapper.InteractionEvent.ON_CLIC_RECADRER
        // Kinds 1 through 28 each have their own branch. Any other value, including 0 or a
        // negative number, falls through to the else branch.
        when (kind) {
            1 -> {
                // Every branch casts before calling ClickTracer.enter, so a wrong target throws
                // before tracing starts and leaves no unmatched enter.
                val fragment = target as DalnoRioFragment
                ClickTracer.enter(view)
                try {
                    // Kinds 14, 15 and 22 do the same navigateUp on their own fragments, returning
                    // to the parent destination of the nav graph.
                    fragment.findNavController().navigateUp()
                } finally {
                    ClickTracer.exit()
                }
            }
            2 -> {
                val activity = target as CguActivity
                ClickTracer.enter(view)
                try {
                    // The state becomes Loading before the accept work is launched.
                    activity.viewModel.acceptCguDocument()
                } finally {
                    ClickTracer.exit()
                }
            }
            3 -> {
                val activity = target as ConsentsActivity
                ClickTracer.enter(view)
                try {
                    // acceptAll is called before finish, so if it throws, the activity stays open
                    // while the finally block still calls exit.
                    activity.consentManagementPlatformWrapper.privacy.acceptAll()
                    activity.finish()
                } finally {
                    ClickTracer.exit()
                }
            }
            4 -> {
                val fragment = target as DemandeRedirectNotApplicableFragment
                ClickTracer.enter(view)
                try {
                    // The interaction is logged before the URL request, so it is recorded even if
                    // getTokenizedUrl throws.
                    fragment.analyticsWrapper.logInteractionWithScreen(
                        "sortie_app",
                        77,
                        "homescreen::Autres demandes",
                        "Acc\u00e9der \u00e0 mon espace",
                        "sortie_app"
                    )
                    // The return value of getTokenizedUrl is not used by this listener.
                    fragment.viewModel.getTokenizedUrl(DemandeTarget.DEMARCHE)
                } finally {
                    ClickTracer.exit()
                }
            }
            5 -> {
                val fragment = target as DemandeScanAssemblingFragment
                ClickTracer.enter(view)
                try {
                    fragment.analyticsWrapper.trackEvent(
                        AnalyticsWrapper.InteractionEvent.ON_CLIC_AJOUT_DOCUMENT,
                        fragment.getString(R.string.scan_assembling_new_doc_button))
                    // The choice is set to 1 before the sheet is shown, so anything read during
                    // showDocumentTypeBottomSheet already sees the new value.
                    fragment.currentChoice = 1
                    fragment.showDocumentTypeBottomSheet()
                } finally {
                    ClickTracer.exit()
                }
            }
            6 -> {
                val fragment = target as ScanCaptureFragment
                ClickTracer.enter(view)
                try {
                    // Here the sheet is dismissed before the listener is told. Kind 9 does the
                    // reverse order. If listener is null, the click only dismisses.
                    fragment.dismiss()
                    fragment.listener?.onClose()
                } finally {
                    ClickTracer.exit()
                }
            }
            7 -> {
                val fragment = target as ScannerCaptureFragment
                ClickTracer.enter(view)
                try {
                    fragment.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_CAPTURE)
                    // The captured picture is written to the file backing the page's original
                    // image.
                    fragment.scanFragment.takePicture(fragment.page.originalImage.toFile())
                } finally {
                    ClickTracer.exit()
                }
            }
            8 -> {
                val fragment = target as DemandeScanProcessingFragment
                ClickTracer.enter(view)
                try {
                    fragment.analyticsWrapper.trackEvent(recadrerEvent)
                    // This resets the crop through the view model after the shared crop event is
                    // tracked. Kind 12 does the same with resetCropping on another fragment.
                    fragment.viewModel.reinitCropping()
                } finally {
                    ClickTracer.exit()
                }
            }
            9 -> {
                val sheet = target as AskDocumentTypeBottomSheet
                ClickTracer.enter(view)
                try {
                    sheet.controller?.onClose()
                    sheet.dismiss()
                } finally {
                    ClickTracer.exit()
                }
            }
            10 -> {
                val fragment = target as DemandeSnrDateSeanceFragment
                ClickTracer.enter(view)
                try {
                    fragment.submitDate()
                } finally {
                    ClickTracer.exit()
                }
            }
            11 -> {
                val fragment = target as DemandeSnrMontantSeanceFragment
                ClickTracer.enter(view)
                try {
                    DemandeSnrMontantSeanceFragment.onNextButtonClicked(fragment)
                } finally {
                    ClickTracer.exit()
                }
            }
            12 -> {
                val fragment = target as ScanProcessingFragment
                ClickTracer.enter(view)
                try {
                    fragment.analyticsWrapper.trackEvent(recadrerEvent)
                    fragment.viewModel.resetCropping()
                } finally {
                    ClickTracer.exit()
                }
            }
            13 -> {
                val fragment = target as CompteSettingsFragment
                ClickTracer.enter(view)
                try {
                    // The event is tracked through the fragment's preferences object, not an
                    // analytics wrapper, before the password-change URL is requested.
                    fragment.preferences.trackEvent(
                        AnalyticsWrapper.InteractionEvent.CLIC_MODIFIER_MON_MOT_DE_PASS)
                    fragment.securityViewModel.getTokenizedUrl(DemandeTarget.MODIF_MOT_DE_PASSE)
                } finally {
                    ClickTracer.exit()
                }
            }
            14 -> {
                val fragment = target as CompteInformationsFragment
                ClickTracer.enter(view)
                try {
                    fragment.findNavController().navigateUp()
                } finally {
                    ClickTracer.exit()
                }
            }
            15 -> {
                val fragment = target as EditAddressFragment
                ClickTracer.enter(view)
                try {
                    fragment.findNavController().navigateUp()
                } finally {
                    ClickTracer.exit()
                }
            }
            16 -> {
                val binding = target as SpinnerViewBinding
                ClickTracer.enter(view)
                try {
                    (binding.viewSpinner as View).performClick()
                } finally {
                    ClickTracer.exit()
                }
            }
            17 -> {
                val item = target as ListItem
                ClickTracer.enter(view)
                try {
                    // The item's stored lambda runs inside the trace, so whatever it does is
                    // covered by the same enter and exit.
                    item.action.invoke()
                } finally {
                    ClickTracer.exit()
                }
            }
            18 -> {
                val fragment = target as HomeCompteLegalNoticeConfidentialityFragment
                ClickTracer.enter(view)
                try {
                    // This goes through the activity's back handling rather than navigateUp, so
                    // any callbacks registered with the activity's back handling get a chance to
                    // run.
                    fragment.requireActivity().onBackPressed()
                } finally {
                    ClickTracer.exit()
                }
            }
            19 -> {
                val holder = target as RibEditAdapter.SummaryViewHolder
                ClickTracer.enter(view)
                try {
                    holder.analyticsWrapper.trackEvent(
                        AnalyticsWrapper.InteractionEvent.CLIC_MODIFIER_RIB_COORDONNEES)
                    // Moves the RIB edit flow to page index 1 after the click is tracked.
                    holder.itemClickListener.goToPage(1)
                } finally {
                    ClickTracer.exit()
                }
            }
            20 -> {
                val fragment = target as HomeListFragment
                ClickTracer.enter(view)
                try {
                    // The view model receives the ENVOYER action and decides what follows. The
                    // listener itself does no navigation.
                    fragment.homeViewModel.onHomeAction(HomeViewModel.HomeAction.ENVOYER)
                } finally {
                    ClickTracer.exit()
                }
            }
            21 -> {
                // The cast accepts any Fragment. The concrete type only matters in the test below.
                val fragment = target as androidx.fragment.app.Fragment
                ClickTracer.enter(view)
                try {
                    // Type 1 (quotes) or the Envoyer tab's simulator mode 1 goes to zalreren_action with an empty
                    // bundle. Every other type goes to envoiFragment.
                    if ((fragment as? HomeSuiviFragment)?.type == 1 || (fragment as? DemandeChoiceFragment)?.mode == 1) {
                        val navController = fragment.findNavController()
                        val bundle = Bundle()
                        // The call passes a fresh empty Bundle and null navigation options, so the
                        // destination's default arguments and the action's defaults apply.
                        navController.navigate(R.id.zalreren_action, bundle, null)
                    } else {
                        fragment.findNavController().navigate(R.id.envoiFragment)
                    }
                } finally {
                    ClickTracer.exit()
                }
            }
            22 -> {
                val fragment = target as DevisDetailFragment
                ClickTracer.enter(view)
                try {
                    fragment.findNavController().navigateUp()
                } finally {
                    ClickTracer.exit()
                }
            }
            23 -> {
                val fragment = target as RemboursementFragment
                ClickTracer.enter(view)
                try {
                    fragment.analyticsWrapper.logScreenView(99)
                    fragment.analyticsWrapper.trackEvent(
                        AnalyticsWrapper.InteractionEvent.CLICK_DETAIL_REMBOURSEMENT)
                    // Both analytics calls are made before the binding is read, so they are sent
                    // even if the !! throws on a null binding.
                    val binding = fragment.binding!!
                    // jumpToState sets the motion layout to the start constraint set at once,
                    // without animating the transition.
                    binding.motionLayout.jumpToState(R.id.start)
                } finally {
                    ClickTracer.exit()
                }
            }
            24 -> {
                val activity = target as OnboardingScopeWebActivity
                ClickTracer.enter(view)
                try {
                    OnboardingScopeWebActivity.onActionClicked(activity)
                } finally {
                    ClickTracer.exit()
                }
            }
            25 -> {
                val binding = target as ProfileHeaderBinding
                ClickTracer.enter(view)
                try {
                    ProfessionalDetailFragment.toggleAccessibilityContent(binding)
                } finally {
                    ClickTracer.exit()
                }
            }
            26 -> {
                val activity = target as ValvaTixActivity
                ClickTracer.enter(view)
                try {
                    // Each click builds a new SortFragment and shows it on the activity's support
                    // fragment manager with an empty tag.
                    val sortFragment = SortFragment()
                    sortFragment.show(activity.supportFragmentManager, "")
                } finally {
                    ClickTracer.exit()
                }
            }
            27 -> {
                val fragment = target as EmptySearchResultFragment
                ClickTracer.enter(view)
                try {
                    fragment.showFilterSheet()
                } finally {
                    ClickTracer.exit()
                }
            }
            28 -> {
                val sheet = target as KalixiaBottomSheetFragment
                ClickTracer.enter(view)
                try {
                    // The callback runs before the sheet is dismissed. If referralCallback is
                    // null, the click only dismisses.
                    sheet.referralCallback?.onAccessClicked()
                    sheet.dismiss()
                } finally {
                    ClickTracer.exit()
                }
            }
            else -> {
                // Every kind without its own branch ends here, so the target must be a
                // SynthesisFragment for any unlisted kind.
                val fragment = target as SynthesisFragment
                ClickTracer.enter(view)
                try {
                    // This is the only branch that passes the clicked view onward, so the helper
                    // can tell which view fired.
                    SynthesisFragment.handleClick(fragment, view)
                } finally {
                    ClickTracer.exit()
                }
            }
        }
    }
}
