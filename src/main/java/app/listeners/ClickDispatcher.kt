/*
 * Dispatches click handling for many unrelated screens through one View.OnClickListener type, so
 * each screen creates an instance with a fixed index and passes itself, its view holder or its
 * controller as the target. On click, the branch for that index casts the target to the type it
 * expects, calls ClickTracer.onClickEnter with the clicked view, runs the screen's action, and
 * calls ClickTracer.onClickExit from a finally block, so exit follows enter even when the action
 * throws. The actions are navigation pops or navigations, dialog and bottom-sheet dismissal,
 * analytics events, view-model calls and a clipboard copy. The class keeps no state of its own
 * beyond the two constructor values; branch 24 reads values stored on RibEditAdapter rather than
 * on the holder it receives.
 */
package app.listeners

import app.analytics.wrapper.AnalyticsWrapper
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.cgu.CguActivity
import com.fendedex.espaceclient.app.consents.ConsentsActivity
import com.fendedex.espaceclient.app.demande.finalisation.synthese.DemandeSyntheseFragment
import com.fendedex.espaceclient.app.demande.redirect.devisoptique.DemandeRedirectDevisOptiqueFragment
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.AutreTypeSoinBottomSheetFragment
import com.fendedex.espaceclient.app.demande.scan.assembling.DemandeScanAssemblingFragment
import com.fendedex.espaceclient.app.demande.scan.capture.ScanCaptureFragment
import com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingFragment
import com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewFragment
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNumeroNotFoundFragment
import com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrChoixSeanceFragment
import com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrDateSeanceFragment
import com.fendedex.espaceclient.app.demande.snr.seance.NombreSeanceBottomSheetFragment
import com.fendedex.espaceclient.app.documentscan.confirmation.ConfirmationScanFragment
import com.fendedex.espaceclient.app.documentscan.process.ScanProcessingFragment
import com.fendedex.espaceclient.app.home.compte.CompteSettingsFragment
import com.fendedex.espaceclient.app.home.compte.HomeCompteFragment
import com.fendedex.espaceclient.app.home.compte.couverture.ContractFragment
import com.fendedex.espaceclient.app.home.compte.informations.address.EditDetailsAddressFragment
import com.fendedex.espaceclient.app.home.compte.informations.mail.EditMailFragment
import com.fendedex.espaceclient.app.home.compte.informations.phone.EditEnterCodeFragment
import com.fendedex.espaceclient.app.home.compte.informations.phone.EditPhoneFragment
import com.fendedex.espaceclient.app.home.compte.rib.edit.RibEditAdapter
import com.fendedex.espaceclient.app.home.home.HomeListFragment
import com.fendedex.espaceclient.app.home.home.HomeViewModel
import com.fendedex.espaceclient.app.home.suivi.devis.DevisFragment
import com.fendedex.espaceclient.app.login.univers.LoginChooseUniverseActivity
import com.fendedex.espaceclient.app.onboarding.OnboardingScopeWebActivity
import mf.AskDocumentTypeBottomSheet
import app.error2.ErrorDialogFragment
import parcours.ParcoursType
import app.documents.DemandeTarget
import app.documents.Site
import ixvirel.IxviRelSheetFragment
import app.okhttp.ClickTracer

/**
 * Shared click listener: [index] selects which screen action runs for [target].
 * Every action is bracketed by [ClickTracer] enter/exit calls.
 */
class ClickDispatcher(val index: Int, val target: Any) : View.OnClickListener {
    /**
     * The view may be null and is passed to ClickTracer.onClickEnter as it is; no branch reads it
     * for any other purpose, so each action works entirely through the target.
     */
    override fun onClick(view: View?) {
        // This is evaluated on every click, but only branches 8 and 15 use it. In both, it tags
        // the "reprendre" analytics event sent before the screen pops back.
        val event = AnalyticsWrapper.InteractionEvent.ON_CLIC_CAMERA_RECAP_REPRENDRE
        // Indices 0 to 28 pick a branch, and any other value falls through to else, which expects
        // a IxviRelSheetFragment.
        when (index) {
            0 -> {
                // Each branch casts before calling onClickEnter. If an index is paired with the
                // wrong target type, a ClassCastException is thrown and neither tracer call runs
                // for that click.
                val controller = target as InputFieldController
                ClickTracer.onClickEnter(view)
                try {
                    val editText = controller.editText
                    // A null EditText makes the click do nothing. If the EditText's text is null,
                    // clear is skipped but onCleared still runs.
                    if (editText != null) {
                        editText.text?.clear()
                        controller.onCleared()
                    }
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            1 -> {
                val activity = target as CguActivity
                ClickTracer.onClickEnter(view)
                try {
                    // A null binding makes the !! throw a NullPointerException. The finally block
                    // still calls onClickExit before the exception leaves onClick.
                    activity.binding!!.homeCompteLegalNoticeCguFragment.visibility = View.VISIBLE
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            2 -> {
                val activity = target as ConsentsActivity
                ClickTracer.onClickEnter(view)
                try {
                    // declineAll runs before finish, so the refusal is recorded while the activity
                    // is still alive.
                    activity.consentManagementPlatformWrapper.privacy.declineAll()
                    activity.finish()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            3 -> {
                val fragment = target as DemandeSyntheseFragment
                ClickTracer.onClickEnter(view)
                try {
                    // The fragment is passed explicitly because showFraudDialog is called on the
                    // class rather than on the instance.
                    DemandeSyntheseFragment.showFraudDialog(fragment)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            4 -> {
                val fragment = target as DemandeRedirectDevisOptiqueFragment
                ClickTracer.onClickEnter(view)
                try {
                    // Any value returned by getTokenizedUrl is ignored here, so its result can
                    // only reach the screen through the view model.
                    fragment.viewModel.getTokenizedUrl(DemandeTarget.DEVIS_OPTIQUE)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            5 -> {
                val fragment = target as AutreTypeSoinBottomSheetFragment
                ClickTracer.onClickEnter(view)
                try {
                    // The listener is told only when both selectedCare and listener are non-null.
                    // The sheet is dismissed in every case, so a click with nothing selected just
                    // closes it.
                    fragment.selectedCare?.let { fragment.listener?.onTypeSelected(it) }
                    fragment.dismiss()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            6 -> {
                val fragment = target as DemandeScanAssemblingFragment
                ClickTracer.onClickEnter(view)
                try {
                    fragment.analyticsWrapper.trackEvent(
                        AnalyticsWrapper.InteractionEvent.ON_CLIC_AJOUT_DOCUMENT,
                        targetLabel = fragment.getString(R.string.demande_document_constructor_max_button)
                    )
                    // The choice is set before the bottom sheet is shown, so
                    // showDocumentTypeBottomSheet sees 2 rather than any earlier value.
                    fragment.currentChoice = 2
                    fragment.showDocumentTypeBottomSheet()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            7 -> {
                val fragment = target as ScanCaptureFragment
                ClickTracer.onClickEnter(view)
                try {
                    // Here the sheet is dismissed before onClose is sent. Branch 9 uses the
                    // reverse order, notifying its listener before dismissing.
                    fragment.dismiss()
                    fragment.listener?.onClose()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            8 -> {
                val fragment = target as DemandeScanProcessingFragment
                ClickTracer.onClickEnter(view)
                try {
                    // The event is tracked before popping, so it is sent even if the pop finds
                    // nothing to return to.
                    fragment.analyticsWrapper.trackEvent(event)
                    fragment.findNavController().popBackStack()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            9 -> {
                val sheet = target as AskDocumentTypeBottomSheet
                ClickTracer.onClickEnter(view)
                try {
                    // onConfirm runs while the sheet is still showing, and dismiss follows only if
                    // onConfirm returns normally.
                    sheet.listener?.onConfirm()
                    sheet.dismiss()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            10 -> {
                val fragment = target as DemandeScanReviewFragment
                ClickTracer.onClickEnter(view)
                try {
                    fragment.onContinueSelected()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            11 -> {
                val fragment = target as DemandeSnrPraticienNumeroNotFoundFragment
                ClickTracer.onClickEnter(view)
                try {
                    fragment.findNavController().popBackStack()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            12 -> {
                val fragment = target as DemandeSnrChoixSeanceFragment
                ClickTracer.onClickEnter(view)
                try {
                    fragment.analyticsWrapper.trackEvent(
                        AnalyticsWrapper.InteractionEvent.ON_CLIC_CHOIX_SEANCE,
                        targetLabel = "oui"
                    )
                    // Only one session-count sheet at a time
                    if (fragment.childFragmentManager.findFragmentByTag("demande_snr_nombre_seance_bottom_sheet") == null) {
                        val sheet = NombreSeanceBottomSheetFragment()
                        // The fragment itself becomes the sheet's listener, so
                        // DemandeSnrChoixSeanceFragment must implement whatever listener type the
                        // sheet declares.
                        sheet.listener = fragment
                        sheet.show(fragment.childFragmentManager, "demande_snr_nombre_seance_bottom_sheet")
                    }
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            13 -> {
                val fragment = target as DemandeSnrDateSeanceFragment
                ClickTracer.onClickEnter(view)
                try {
                    fragment.showDatePicker()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            14 -> {
                val fragment = target as ConfirmationScanFragment
                ClickTracer.onClickEnter(view)
                try {
                    val navController = fragment.findNavController()
                    val bundle = Bundle()
                    // The bundle is empty and the navigation options are null, so this destination
                    // receives no arguments.
                    navController.navigate(R.id.action_confirmationScanFragment_to_geniusCaptureFragment, bundle, null)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            15 -> {
                val fragment = target as ScanProcessingFragment
                ClickTracer.onClickEnter(view)
                try {
                    fragment.analyticsWrapper.trackEvent(event)
                    fragment.findNavController().popBackStack()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            16 -> {
                val dialog = target as ErrorDialogFragment
                ClickTracer.onClickEnter(view)
                try {
                    // The dialog is dismissed before onSecondaryAction, so the secondary action
                    // runs after the dismissal has been requested. Because listener is used
                    // without a null check, it must be set by this point.
                    dialog.dismiss()
                    dialog.listener.onSecondaryAction()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            17 -> {
                val fragment = target as CompteSettingsFragment
                ClickTracer.onClickEnter(view)
                try {
                    fragment.openNotificationSettings()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            18 -> {
                val fragment = target as HomeCompteFragment
                ClickTracer.onClickEnter(view)
                try {
                    val navController = fragment.findNavController()
                    val bundle = Bundle()
                    // The informations destination always receives isMailChanged as false from
                    // this entry point.
                    bundle.putBoolean("isMailChanged", false)
                    navController.navigate(R.id.informations_action, bundle, null)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            19 -> {
                val fragment = target as ContractFragment
                ClickTracer.onClickEnter(view)
                try {
                    fragment.findNavController().popBackStack()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            20 -> {
                val fragment = target as EditDetailsAddressFragment
                ClickTracer.onClickEnter(view)
                try {
                    fragment.findNavController().popBackStack()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            21 -> {
                val fragment = target as EditMailFragment
                ClickTracer.onClickEnter(view)
                try {
                    fragment.findNavController().popBackStack()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            22 -> {
                val fragment = target as EditEnterCodeFragment
                ClickTracer.onClickEnter(view)
                try {
                    // This finds the NavController with the static NavHostFragment lookup rather
                    // than the findNavController extension used by the neighbouring branches.
                    NavHostFragment.findNavController(fragment).popBackStack()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            23 -> {
                val fragment = target as EditPhoneFragment
                ClickTracer.onClickEnter(view)
                try {
                    fragment.findNavController().popBackStack()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            24 -> {
                // This is the only branch whose target is a view holder rather than a screen.
                val holder = target as RibEditAdapter.SummaryViewHolder
                ClickTracer.onClickEnter(view)
                try {
                    holder.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.CLIC_VALIDATE_RIB)
                    // The IBAN, BIC and name are read from RibEditAdapter itself rather than from
                    // this holder, so every holder saves the same shared values.
                    val iban = RibEditAdapter.iban
                    val bic = RibEditAdapter.bic
                    val accountHolder = RibEditAdapter.name
                    // The holder name comes first, followed by the IBAN and the BIC, which is a
                    // different order from the reads above.
                    holder.itemClickListener.saveRib(accountHolder, iban, bic)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            25 -> {
                val fragment = target as HomeListFragment
                ClickTracer.onClickEnter(view)
                try {
                    // The whole action is delegated to the view model as HomeAction.SUIVRE; the
                    // fragment does no work itself.
                    fragment.homeViewModel.onHomeAction(HomeViewModel.HomeAction.SUIVRE)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            26 -> {
                val fragment = target as DevisFragment
                ClickTracer.onClickEnter(view)
                try {
                    val context = fragment.requireContext()
                    val manager = ContextCompat.getSystemService(context, ClipboardManager::class.java)
                    // The clip carries devisId as plain text under the fixed description "label".
                    val data = ClipData.newPlainText("label", fragment.devisId)
                    // If no ClipboardManager is returned, nothing is copied, yet the snackbar
                    // below still shows the copy message.
                    manager?.setPrimaryClip(data)
                    // The snackbar appears after setPrimaryClip returns, so it is not shown if the
                    // copy throws.
                    fragment.showSnackbar(R.string.devis_folder_number_copy)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            27 -> {
                val activity = target as LoginChooseUniverseActivity
                ClickTracer.onClickEnter(view)
                try {
                    // The universe is fixed for this button to Site.MUTUELLE_SIANTE.
                    activity.chooseUniverse(Site.MUTUELLE_SIANTE)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            28 -> {
                val activity = target as OnboardingScopeWebActivity
                ClickTracer.onClickEnter(view)
                try {
                    // The click is handled exactly like the system back action.
                    activity.onBackPressed()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
            else -> {
                // Because this is the else branch, any index outside 0 to 28, including a negative
                // one, runs this teleconsultation action.
                val fragment = target as IxviRelSheetFragment
                ClickTracer.onClickEnter(view)
                try {
                    // The analytics event is sent first, so it is recorded even if a later
                    // view-model call throws.
                    fragment.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.CLICK_TELECONSULTATION)
                    // The path entry is sent with argument 2 before the VISIO home action is
                    // requested, and the sheet is dismissed only after both calls return.
                    fragment.homeViewModel.sendAction(ParcoursType.ENTREE_PARCOURS_PSV, 2)
                    fragment.homeViewModel.onHomeAction(HomeViewModel.HomeAction.VISIO)
                    fragment.dismiss()
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }

}
