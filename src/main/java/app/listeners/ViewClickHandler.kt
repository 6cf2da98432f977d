/*
 * Routes view clicks from many screens through one listener class. Each instance pairs an integer
 * kind with a target object. onClick casts the target to the type that kind expects and runs that
 * screen's action, such as toggling password masking, closing a sheet, popping or navigating the
 * nav graph, rotating a scan or passing a choice to a view model. A target of the wrong type for
 * its kind makes the cast throw a ClassCastException. Every dispatch is wrapped by
 * ClickTracer.onClickEnter and onClickExit, and the exit call sits in a finally block so it runs
 * even when the action throws.
 */
package app.listeners

import app.analytics.wrapper.AnalyticsWrapper.InteractionEvent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Spinner
import androidx.navigation.fragment.findNavController
import binding.SpinnerViewBinding
import app.ui.hilt.BiometricActivationFragment
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.dalnoRio.DalnoRioFragment
import com.fendedex.espaceclient.app.demande.finalisation.confirmation.DemandeConfirmationFragment
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceTypeSoinFragment
import com.fendedex.espaceclient.app.demande.remboursement.autremutuelle.DemandeRemboursementAutreMutuelleFragment
import com.fendedex.espaceclient.app.demande.remboursement.autremutuelle.DemandeRemboursementAutreMutuelleViewModel
import com.fendedex.espaceclient.app.demande.scan.assembling.DemandeScanAssemblingFragment
import com.fendedex.espaceclient.app.demande.scan.capture.ScanCaptureFragment
import com.fendedex.espaceclient.app.demande.scan.capture.ScannerCaptureFragment
import com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingFragment
import com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingRotation
import com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingViewModel
import com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewFragment
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNumeroNotFoundFragment
import com.fendedex.espaceclient.app.demande.snr.seance.NombreSeanceBottomSheetFragment
import com.fendedex.espaceclient.app.documentscan.capture.GeniusCaptureFragment
import com.fendedex.espaceclient.app.documentscan.process.RotationCoroutine
import com.fendedex.espaceclient.app.documentscan.process.ScanProcessingFragment
import com.fendedex.espaceclient.app.documentscan.process.ScanProcessingViewModel
import com.fendedex.espaceclient.app.home.compte.HomeCompteFragment
import com.fendedex.espaceclient.app.home.compte.couverture.CompteCouvertureFragment
import com.fendedex.espaceclient.app.home.compte.informations.address.EditAddressFragment
import com.fendedex.espaceclient.app.home.compte.informations.address.navigateToEditAddress
import com.fendedex.espaceclient.app.home.compte.informations.phone.EditEnterCodeFragment
import com.fendedex.espaceclient.app.home.compte.legalnotice.HomeCompteLegalNoticeFragment
import com.fendedex.espaceclient.app.home.compte.legalnotice.cgu.HomeCompteLegalNoticeCguFragment
import com.fendedex.espaceclient.app.home.compte.rib.CompteRibFragment
import com.fendedex.espaceclient.app.home.compte.rib.edit.EditRibFinishFragment
import com.fendedex.espaceclient.app.home.home.HomeListFragment
import com.fendedex.espaceclient.app.home.home.HomeFragment
import com.fendedex.espaceclient.app.home.home.HomeViewModel
import com.fendedex.espaceclient.app.psv.appointment.result.ValvaTixActivity
import com.fendedex.espaceclient.app.utils.view.NumberSelectorView
import mf.DocumentDetailDialog
import assembling.DocumentTypeBottomSheetFragment
import app.mail.edit.MailBottomSheetFragment
import app.error2.ErrorDialogFragment
import app.okhttp.ClickTracer
import documents.ProfessionalInfoLayout
import app.documents.DemandeStep
import parcours.ParcoursType
import routing.DemandeNavigator
import app.ui.listeners.BounceBottomSheet

/**
 * Lambda `View.OnClickListener` du codebase, consolidees (bind synthetique).
 * `kind` choisit l'action, `target` porte l'objet sur lequel elle agit.
 */
class ViewClickHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only the two rotate actions, kinds 10 and 16, track this event, so both of them send the
        // same value.
        val event = InteractionEvent.ON_CLIC_TOURNER
        // Suivi des clics : chaque action est encadree par une entree et une sortie.
        ClickTracer.onClickEnter(view)
        // The try/finally makes onClickExit always follow onClickEnter, even when a cast or an
        // action throws, so the tracer stays balanced.
        try {
            // Kinds 0 through 28 each have their own branch, and any other value, negatives
            // included, falls through to the else branch.
            when (kind) {
                0 -> {
                    val holder = target as PasswordFieldHolder
                    val field = holder.field
                    if (field != null) {
                        // The cursor position is saved before the transformation is swapped so
                        // that it can be restored afterwards; for example, with the cursor at 5,
                        // setSelection(5) puts it back once the field is re-rendered.
                        val begin = field.selectionEnd
                        val hasTransformation = field.transformationMethod is PasswordTransformationMethod
                        // Toggles masking: a field that is currently masked gets null, so its
                        // plain text shows, and any other field gets the shared password-masking
                        // instance.
                        val transformationMethod = if (hasTransformation) null else PasswordTransformationMethod.getInstance()
                        field.transformationMethod = transformationMethod
                        // selectionEnd is -1 when the field has no selection, so the restore step
                        // is skipped in that case.
                        if (begin >= 0) {
                            field.setSelection(begin)
                        }
                        holder.refresh()
                    }
                }
                1 -> {
                    val fragment = target as BiometricActivationFragment
                    fragment.navigateToCguAndFinish()
                }
                2 -> {
                    // The cancel is tracked first, then the sheet is dismissed, then the hosting
                    // activity is finished as well.
                    val bounceSheet = target as BounceBottomSheet
                    bounceSheet.analyticsWrapper.trackEvent(InteractionEvent.CLICK_TELECONSULTATION_BOUNCE_CANCEL)
                    bounceSheet.dismiss()
                    // This throws unless the sheet is hosted by ValvaTixActivity.
                    // Tracking and x() have already run by then.
                    val activity = bounceSheet.requireActivity() as ValvaTixActivity
                    activity.finish()
                }
                3 -> {
                    val fragment = target as DalnoRioFragment
                    DalnoRioFragment.shareFile(fragment)
                }
                4 -> {
                    val fragment = target as DemandeConfirmationFragment
                    // Back action: pops the top destination of this fragment's nav graph. Kinds
                    // 19, 23, 24 and 26 do the same for their own fragments.
                    fragment.findNavController().popBackStack()
                }
                5 -> {
                    val fragment = target as DemandeArborescenceTypeSoinFragment
                    // The tag lookup stops a second sheet from stacking when the button is tapped
                    // again while one is already shown, and nothing is shown if listHolder is
                    // null.
                    if (fragment.childFragmentManager.findFragmentByTag("type_soin_bottom_sheet") == null) {
                        val listHolder = fragment.listHolder
                        listHolder?.listener = fragment
                        listHolder?.show(fragment.childFragmentManager, "type_soin_bottom_sheet")
                    }
                }
                6 -> {
                    val fragment = target as DemandeRemboursementAutreMutuelleFragment
                    val viewModel: DemandeRemboursementAutreMutuelleViewModel = fragment.viewModel
                    viewModel.onAutreMutuelleSelected(true)
                }
                7 -> {
                    val fragment = target as DemandeScanAssemblingFragment
                    fragment.analyticsWrapper.trackEvent(InteractionEvent.ON_CLIC_AJOUT_DOCUMENT, targetLabel = fragment.getString(R.string.scan_assembling_type_button))
                    fragment.currentChoice = 2
                    fragment.showDocumentTypeBottomSheet()
                }
                8 -> {
                    val sheet = target as DocumentTypeBottomSheetFragment
                    // The event is tracked with a fixed label. AUTRE is passed on only if a
                    // listener is attached, and the sheet is dismissed either way.
                    sheet.analyticsWrapper.trackEvent(InteractionEvent.ON_CLIC_TYPAGE_DOCUMENT, targetLabel = "Autre")
                    val listener = sheet.bottomSheetListener
                    if (listener != null) {
                        listener.onDocumentTypeSelected(ProfessionalInfoLayout.AUTRE)
                    }
                    sheet.dismiss()
                }
                9 -> {
                    val fragment = target as ScannerCaptureFragment
                    // Uses the same duplicate guard as kind 5: a new ScanCaptureFragment is
                    // created, given this fragment as its callback and shown only when no sheet
                    // with this tag is present.
                    if (fragment.childFragmentManager.findFragmentByTag("demande_scan_upload_bottom_sheet") == null) {
                        val sheet = ScanCaptureFragment()
                        sheet.callback = fragment
                        sheet.show(fragment.childFragmentManager, "demande_scan_upload_bottom_sheet")
                    }
                }
                10 -> {
                    val fragment = target as DemandeScanProcessingFragment
                    // Tracks the shared rotate event before asking the view model to rotate the
                    // image, so tracking happens even if the rotation fails.
                    fragment.analyticsWrapper.trackEvent(event)
                    val viewModel: DemandeScanProcessingViewModel = fragment.viewModel
                    viewModel.rotateImage()
                }
                11 -> {
                    val fragment = target as DemandeScanReviewFragment
                    // The target step is resolved from STEP_SCAN_DOCUMENT through the fragment's
                    // event tracker, then handed to DemandeNavigator with this fragment as the
                    // origin.
                    DemandeNavigator.navigateToStep(fragment, fragment.eventTracker.stepFor(DemandeStep.STEP_SCAN_DOCUMENT))
                }
                12 -> {
                    val dialog = target as DocumentDetailDialog
                    dialog.dismiss()
                }
                13 -> {
                    val fragment = target as DemandeSnrPraticienNumeroNotFoundFragment
                    fragment.continueWithoutPraticien()
                }
                14 -> {
                    val sheet = target as NombreSeanceBottomSheetFragment
                    // The sheet is dismissed first. The selected value is then read from the
                    // binding's number selector and passed on only when a listener is set.
                    sheet.dismiss()
                    val listener = sheet.listener
                    if (listener != null) {
                        listener.onNumberSelected((sheet.binding!!.detailView as NumberSelectorView).selectedValue)
                    }
                }
                15 -> {
                    val fragment = target as GeniusCaptureFragment
                    // Opens the system app-details settings screen for the package named in the
                    // URI, using the fragment to start the activity.
                    fragment.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.example.customerspace")))
                }
                16 -> {
                    val fragment = target as ScanProcessingFragment
                    // Mirrors kind 10 for the other scan flow: the same event is tracked, then the
                    // view model's rotate is called.
                    fragment.analyticsWrapper.trackEvent(event)
                    val viewModel: ScanProcessingViewModel = fragment.viewModel
                    viewModel.rotate()
                }
                17 -> {
                    val dialog = target as ErrorDialogFragment
                    dialog.goHome()
                }
                18 -> {
                    val fragment = target as HomeCompteFragment
                    val navController = fragment.findNavController()
                    val bundle = Bundle()
                    // Navigates through settings_action with an empty bundle and no navigation
                    // options.
                    navController.navigate(R.id.settings_action, bundle, null)
                }
                19 -> {
                    val fragment = target as CompteCouvertureFragment
                    fragment.findNavController().popBackStack()
                }
                20 -> {
                    val fragment = target as EditAddressFragment
                    // Navigation is delegated to navigateToEditAddress, which receives this
                    // fragment.
                    EditAddressFragment.navigateToEditAddress(fragment)
                }
                21 -> {
                    val binding = target as SpinnerViewBinding
                    val spinner = binding.viewSpinner as Spinner
                    // Forwards the click to the spinner, so tapping the surrounding view opens its
                    // dropdown just as tapping the spinner would.
                    spinner.performClick()
                }
                22 -> {
                    val sheet = target as MailBottomSheetFragment
                    sheet.dismiss()
                }
                23 -> {
                    val fragment = target as EditEnterCodeFragment
                    fragment.findNavController().popBackStack()
                }
                24 -> {
                    val fragment = target as HomeCompteLegalNoticeFragment
                    fragment.findNavController().popBackStack()
                }
                25 -> {
                    val fragment = target as HomeCompteLegalNoticeCguFragment
                    val adapter = fragment.adapter
                    // The flag is set before notifyDataSetChanged so that the rows rebound by that
                    // call read the new value.
                    adapter.expandOnBind = true
                    adapter.notifyDataSetChanged()
                }
                26 -> {
                    val fragment = target as CompteRibFragment
                    fragment.findNavController().popBackStack()
                }
                27 -> {
                    val fragment = target as EditRibFinishFragment
                    val navController = fragment.findNavController()
                    val idRcuBeneficiaire = fragment.rcuBeneficiaireId
                    val bundle = Bundle()
                    // The beneficiary id is passed to the rib_action destination under the key
                    // idRcuBeneficiaire, and a null id is stored as null.
                    bundle.putString("idRcuBeneficiaire", idRcuBeneficiaire)
                    navController.navigate(R.id.rib_action, bundle, null)
                }
                28 -> {
                    val fragment = target as HomeFragment
                    fragment.homeViewModel.onHomeAction(HomeViewModel.HomeAction.SIMULATE)
                }
                else -> {
                    // Handles every kind not matched above. sendAction reports the parcours with a
                    // null second argument before the AUTRE home action is handled.
                    val fragment = target as HomeListFragment
                    fragment.homeViewModel.sendAction(ParcoursType.ACTUALITE_AUTRE_DEMANDE, null)
                    fragment.homeViewModel.onHomeAction(HomeViewModel.HomeAction.AUTRE)
                }
            }
        } finally {
            ClickTracer.onClickExit()
        }
    }
}
