/*
 * Dispatches one click to one of many screen handlers, picked by the integer action given at
 * construction and applied to the object held in _target. The caller must pair each action code
 * with the matching target type, because every branch casts _target before doing anything else.
 * Each branch wraps its work in ClickTracer.begin(view) and ClickTracer.end(), with end in a
 * finally block. Action codes 0 to 28 have their own branches, and any other value falls to the
 * last branch.
 */
package app.ui.listeners

import app.analytics.wrapper.AnalyticsWrapper
import app.analytics.wrapper.BiometricHelper
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import mf.AskDocumentTypeBottomSheet
import binding.BackButtonScreenBinding
import databinding.EditInformationsCodeFragmentBinding
import binding.TileBinding
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.dalnoRio.DalnoRioFragment
import com.fendedex.espaceclient.app.consents.ConsentsActivity
import com.fendedex.espaceclient.app.demande.scan.capture.ScanCaptureFragment
import com.fendedex.espaceclient.app.demande.scan.capture.ScannerCaptureFragment
import com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingFragment
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNumeroNotFoundFragment
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNumeroProFragment
import com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrChoixSeanceFragment
import com.fendedex.espaceclient.app.documentscan.capture.GeniusCaptureFragment
import com.fendedex.espaceclient.app.documentscan.confirmation.ConfirmationScanFragment
import com.fendedex.espaceclient.app.documentscan.process.ScanProcessingFragment
import com.fendedex.espaceclient.app.home.HomeActivity
import com.fendedex.espaceclient.app.home.compte.couverture.CompteCouvertureFragment
import com.fendedex.espaceclient.app.home.compte.informations.address.EditDetailsAddressFragment
import com.fendedex.espaceclient.app.home.compte.legalnotice.cgu.HomeCompteLegalNoticeCguFragment
import com.fendedex.espaceclient.app.home.compte.rib.CompteRibEditFragment
import com.fendedex.espaceclient.app.home.home.HomeFragment3
import com.fendedex.espaceclient.app.home.home.HomeListFragment
import com.fendedex.espaceclient.app.home.home.HomeViewModel
import com.fendedex.espaceclient.app.home.tools.HomeToolsFragment
import com.fendedex.espaceclient.app.login.univers.LoginChooseUniverseActivity
import com.fendedex.espaceclient.app.onboarding.OnboardingScopeApplicationActivity
import com.fendedex.espaceclient.app.onboarding.OnboardingScopeWebActivity
import com.fendedex.espaceclient.app.psv.appointment.result.ValvaTixActivity
import documents.ProfessionalInfoLayout
import app.documents.Site
import assembling.DocumentTypeBottomSheetFragment
import app.error2.ErrorDialogFragment
import app.home.ui.ComposeHomeFragment
import app.home.ui.HomeFragment2
import parcours.ParcoursType
import app.professional.ProfessionalDetailFragment
import ixvirel.IxviRelSheetFragment
import app.login.handler.LoginLaunchAction
import app.login.handler.ReauthBottomSheet
import app.okhttp.ClickTracer

/** Click listener shared by several screens; [action] selects the handler applied to [_target]. */
public class ClickHandler(val action: Int, val _target: Any?) : View.OnClickListener {

    /**
     * The cast on the first line of each branch runs before ClickTracer.begin, so a wrong type or
     * a null _target throws with no tracer call at all. An exception raised after begin still
     * reaches end through the finally block.
     */
    override fun onClick(view: View?) {
        // Matching is exact on the integer. For example, action 9 reaches the
        // DemandeSnrChoixSeanceFragment branch, while 29 or -1 falls through to the else branch.
        when (action) {
            0 -> { val t = _target as BounceBottomSheet;
                ClickTracer.begin(view); try {
                    t.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.CLICK_TELECONSULTATION_BOUNCE);
                    t.dismiss();
                    // SINGLE_TOP makes an existing HomeActivity at the top of the task receive the
                    // intent instead of a second copy being stacked. The trigger_visio extra is
                    // carried either way.
                    val intent = Intent(t.requireContext(), HomeActivity::class.java);
                    intent.putExtra("trigger_visio", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    t.startActivity(intent);
                    // The start request is sent before finishAffinity clears this activity and
                    // those below it that share its affinity. The sheet is dismissed first, so it
                    // is not left showing over a finishing activity.
                    t.requireActivity().finishAffinity(); } finally { ClickTracer.end() }
            }
            1 -> { val t = _target as DalnoRioFragment;
                // The click pops the top entry of this fragment's back stack and does nothing
                // else.
                ClickTracer.begin(view); try { t.findNavController().popBackStack() } finally { ClickTracer.end() }
            }
            2 -> { val t = _target as ConsentsActivity;
                // declineAll on the privacy object runs before finish, so the choice is made
                // before the activity closes.
                ClickTracer.begin(view); try { t.consentManagementPlatformWrapper.privacy.declineAll(); t.finish() } finally { ClickTracer.end() }
            }
            3 -> { val t = _target as DocumentTypeBottomSheetFragment;
                ClickTracer.begin(view); try {
                    // The event is tracked with the fixed label Ordonnance. It matches the
                    // ORDONNANCE value passed to the listener below.
                    t.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_TYPAGE_DOCUMENT, "Ordonnance");
                    // If no listener is attached, the selection is dropped, but t.dismiss() still runs.
                    t.bottomSheetListener?.onDocumentTypeSelected(ProfessionalInfoLayout.ORDONNANCE);
                    t.dismiss(); } finally { ClickTracer.end() }
            }
            4 -> { val t = _target as ScannerCaptureFragment;
                // The click only asks for the camera permission. What follows is up to the result
                // callback registered with permissionLauncher.
                ClickTracer.begin(view); try { t.permissionLauncher.launch(Manifest.permission.CAMERA) } finally { ClickTracer.end() }
            }
            5 -> { val t = _target as DemandeScanProcessingFragment;
                ClickTracer.begin(view); try { t.findNavController().popBackStack() } finally { ClickTracer.end() }
            }
            6 -> { val t = _target as AskDocumentTypeBottomSheet;
                // A null controller skips onContinue only; t.dismiss() runs either way.
                ClickTracer.begin(view); try { t.controller?.onContinue(); t.dismiss() } finally { ClickTracer.end() }
            }
            7 -> { val t = _target as DemandeSnrPraticienNumeroNotFoundFragment;
                ClickTracer.begin(view); try { t.findNavController().popBackStack() } finally { ClickTracer.end() }
            }
            8 -> { val t = _target as DemandeSnrPraticienNumeroProFragment;
                // The tracked label is a fixed French string with an escaped accented character.
                // It is not read from the screen.
                ClickTracer.begin(view); try { t.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_PRATICIEN_ADELI_NOT_FOUND, "je ne trouve pas ce num\u00e9ro");
                    // Navigation goes by action id with an empty Bundle and null NavOptions, so
                    // this click passes no arguments.
                    NavHostFragment.findNavController(t).navigate(R.id.demande_snr_praticien_numero_action, Bundle(), null); } finally { ClickTracer.end() }
            }
            9 -> { val t = _target as DemandeSnrChoixSeanceFragment;
                ClickTracer.begin(view); try { t.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_CHOIX_SEANCE, "non");
                    // The fixed label non is tracked together with the value 1 passed to
                    // onNumberSelected.
                    t.onNumberSelected(1); } finally { ClickTracer.end() }
            }
            10 -> { val t = _target as GeniusCaptureFragment;
                // The tag lookup stops rapid repeated taps from stacking a second sheet. The tag
                // string must match the one passed to show below.
                ClickTracer.begin(view); try { if (t.childFragmentManager.findFragmentByTag("demande_scan_upload_bottom_sheet") == null) {
                    // The new sheet gets t as its callback before show is called, so it can report
                    // back to this fragment.
                    ScanCaptureFragment().apply { callback = t }.show(t.childFragmentManager, "demande_scan_upload_bottom_sheet");
                } } finally { ClickTracer.end() }
            }
            11 -> { val t = _target as ConfirmationScanFragment;
                // All the work is in the companion function finishWithDocuments, which takes the
                // fragment as its argument.
                ClickTracer.begin(view); try { ConfirmationScanFragment.finishWithDocuments(t) } finally { ClickTracer.end() }
            }
            12 -> { val t = _target as ScanProcessingFragment;
                ClickTracer.begin(view); try { t.findNavController().popBackStack() } finally { ClickTracer.end() }
            }
            13 -> { val t = _target as ErrorDialogFragment;
                // Remote config refresh is requested before t.dismissInternal and the primary action, so the
                // retry path starts after the refresh call.
                ClickTracer.begin(view); try { t.remoteConfigWrapper.initialize(t.requireActivity().applicationContext);
                    // Both arguments to dismissInternal are false. The listener is then called
                    // after this dismiss request.
                    t.dismissInternal(false, false);
                    t.listener?.onPrimaryAction(); } finally { ClickTracer.end() }
            }
            14 -> { val t = _target as CompteCouvertureFragment;
                // binding!! throws if the binding is null, for example after the view is
                // destroyed. In that case neither the event nor the navigation happens.
                ClickTracer.begin(view); try { t.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.CLIC_MA_COUVERTURE, t.binding!!.subtitleView.text.toString());
                    t.findNavController().navigate(R.id.contract_action, Bundle(), null); } finally { ClickTracer.end() }
            }
            15 -> { val t = _target as EditDetailsAddressFragment;
                // The save only runs when addressDetails is non-null. Otherwise the click has no
                // effect. selectedDate is passed as it stands, null or not.
                ClickTracer.begin(view); try { t.addressDetails?.let { details -> t.viewModel.savePostalAddress(details, t.selectedDate) } } finally { ClickTracer.end() }
            }
            16 -> { val t = _target as EditInformationsCodeFragmentBinding;
                // GONE removes codeInfo from the layout, not just from view. Nothing here sets it
                // back to visible.
                ClickTracer.begin(view); try { t.codeInfo.visibility = View.GONE } finally { ClickTracer.end() }
            }
            17 -> { val t = _target as HomeCompteLegalNoticeCguFragment;
                // Back handling goes through the host activity, so it follows that activity's back
                // behaviour rather than popping a nav controller directly.
                ClickTracer.begin(view); try { t.requireActivity().onBackPressed() } finally { ClickTracer.end() }
            }
            18 -> { val t = _target as CompteRibEditFragment;
                // t.dismiss() runs before onEditDone, so the listener is notified after that call.
                ClickTracer.begin(view); try { t.dismiss();
                    t.editDoneListener?.onEditDone() } finally { ClickTracer.end() }
            }
            // All of the decision logic is in openStoriesOrDialog on the fragment.
            19 -> { val t = _target as HomeFragment3;
                ClickTracer.begin(view); try { t.openStoriesOrDialog() } finally { ClickTracer.end() }
            }
            20 -> { val t = _target as HomeListFragment;
                // The click does not navigate. It only forwards the CARTE_TP action to the view
                // model.
                ClickTracer.begin(view); try { t.homeViewModel.onHomeAction(HomeViewModel.HomeAction.CARTE_TP) } finally { ClickTracer.end() }
            }
            21 -> { val t = _target as HomeFragment2;
                // The tag check works the same way as in action 10: a second tap while
                // Pdd_Notification is attached shows nothing. Unlike that branch, no callback is
                // set on the sheet.
                ClickTracer.begin(view); try { if (t.childFragmentManager.findFragmentByTag("Pdd_Notification") == null) {
                    ComposeHomeFragment().show(t.childFragmentManager, "Pdd_Notification");
                } } finally { ClickTracer.end() }
            }
            22 -> { val t = _target as TileBinding;
                // This starts the MotionLayout animation towards its end state. A tap while
                // already at the end leaves it there.
                ClickTracer.begin(view); try { t.motionLayout.transitionToEnd() } finally { ClickTracer.end() }
            }
            23 -> { val t = _target as HomeToolsFragment;
                // As in action 8, navigation uses an action id with an empty Bundle and no
                // options.
                ClickTracer.begin(view); try { t.findNavController().navigate(R.id.zalreren_action, Bundle(), null) } finally { ClickTracer.end() }
            }
            24 -> { val t = _target as ReauthBottomSheet;
                // A new LoginLaunchAction wrapping the sheet is created on each tap and passed to
                // showPrompt together with the sheet.
                ClickTracer.begin(view); try { BiometricHelper.showPrompt(t, LoginLaunchAction(t)) } finally { ClickTracer.end() }
            }
            25 -> { val t = _target as LoginChooseUniverseActivity;
                // The universe is fixed to Site.IPSEC for this listener.
                ClickTracer.begin(view); try { t.chooseUniverse(Site.IPSEC) } finally { ClickTracer.end() }
            }
            26 -> { val t = _target as OnboardingScopeApplicationActivity;
                // No flags are added and this activity is not finished, so back from the web
                // activity returns here.
                ClickTracer.begin(view); try { t.startActivity(Intent(t, OnboardingScopeWebActivity::class.java)) } finally { ClickTracer.end() }
            }
            27 -> { val t = _target as IxviRelSheetFragment;
                ClickTracer.begin(view); try { t.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.CLICK_PARTNER);
                    // Analytics is tracked first, then the PSV path entry is sent before the home
                    // action. t.dismiss() runs last, after the view model has received both.
                    t.viewModel.sendAction(ParcoursType.ENTREE_PARCOURS_PSV, 1);
                    t.viewModel.onHomeAction(HomeViewModel.HomeAction.PSV);
                    t.dismiss(); } finally { ClickTracer.end() }
            }
            28 -> { val t = _target as BackButtonScreenBinding;
                // The binding itself is passed to the companion function toggleLegalSection. No
                // fragment instance is needed.
                ClickTracer.begin(view); try { ProfessionalDetailFragment.toggleLegalSection(t) } finally { ClickTracer.end() }
            }
            else -> { val t = _target as ValvaTixActivity;
                // The catch-all branch for every unlisted action code. The activity is passed both
                // as receiver and as argument to openTeleconsultation.
                ClickTracer.begin(view); try { t.openTeleconsultation(t) } finally { ClickTracer.end() }
            }
        }
    }
}
