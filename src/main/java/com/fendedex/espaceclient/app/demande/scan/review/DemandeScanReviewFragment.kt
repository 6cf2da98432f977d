/*
 * Shows the scanned documents of a request for review, driven by the view model's state: a loading
 * child of the view flipper, an error snackbar, the document list with a size-limited Next button,
 * or a bottom sheet asking for the documents' type. The binding exists only between onCreateView
 * and onDestroyView. The state observer and the back-press callback are bound to the view
 * lifecycle, so they stop with it. Back press and the banner animation both open a dialog whose
 * confirm button finishes the hosting activity.
 */
package com.fendedex.espaceclient.app.demande.scan.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toFile
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.fendedex.espaceclient.R
import routing.navigateToStep
import mf.AddDocumentFunction
import mf.AskDocumentTypeBottomSheet
import mf.RemoveDocumentFunction
import mf.ScanCaptureController
import mf.ZoomClickFunction
import com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewViewModel.UiState
import app.documents.DemandeStep
import com.fendedex.espaceclient.databinding.DemandeDocumentReviewFragmentBinding

class DemandeScanReviewFragment :
    DemandeScanReviewFragmentBase(), ScanCaptureController {

    private val viewModel: DemandeScanReviewViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView; every !! below relies on the view
     * existing, which holds because the observer and listeners are tied to the view lifecycle.
     */
    private var binding: DemandeDocumentReviewFragmentBinding? = null

    override fun getStep() = 4

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData replays the latest state to a recreated view, so each branch must be safe to
        // run again.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                UiState.Loading -> {
                    // Child 1 of the flipper is the loading view and child 0 the document list.
                    binding!!.piecesJointesViewFlipper.displayedChild = 1
                }
                UiState.Error -> {
                    Snackbar.make(
                        binding!!.root,
                        getString(R.string.demande_error_message),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
                is UiState.Success -> {
                    val documents = state.documents
                    binding!!.documentReviewDescriptionTextView.text =
                            getString(R.string.demande_document_review_label, documents.size)
                    binding!!.piecesJointesItemView
                            .initAdapter(documents, AddDocumentFunction(this), RemoveDocumentFunction(this), ZoomClickFunction(this))
                    binding!!.piecesJointesViewFlipper.displayedChild = 0
                    // Sums sizes in kilobytes, each file truncated on its own: a 12,000,000-byte
                    // and a 9,000,000-byte file give 12000 + 9000 = 21000, above the 20000 limit,
                    // so Next stays disabled. toFile needs a file-scheme uri and throws otherwise.
                    val documentsTotalSize = documents.asSequence()
                            .map { it.uri.toFile().length() / 1000 }
                            .fold(0L, Long::plus)
                    binding!!.documentReviewNextButton.isEnabled =
                            documentsTotalSize <= 20000L && documents.isNotEmpty()
                }
                UiState.TypeSelectionRequired -> {
                    binding!!.piecesJointesViewFlipper.displayedChild =
                            1 // on affiche le "chargement" en attente de l’ouverture du bandeau
                    // The tag check keeps a replayed state from stacking a second sheet; the sheet
                    // cannot be dismissed by the user and gets this fragment as its controller.
                    if (childFragmentManager.findFragmentByTag("AdkDocumentTypeBottomSheetDialogFragment") == null
                    ) {
                        val bottomSheet = AskDocumentTypeBottomSheet()
                        bottomSheet.isCancelable = false
                        bottomSheet.scanCaptureController = this
                        bottomSheet.show(childFragmentManager, "AdkDocumentTypeBottomSheetDialogFragment")
                    }
                }
            }
        }
        binding!!.topBanner.footerView.setBackgroundResource(R.drawable.bg_piece_jointe)
        binding!!.topBanner.stepperView.visibility = View.GONE
        binding!!.topBanner.animationView.setOnClickListener { showCancelDialog() }
        binding!!.documentReviewNextButton.setOnClickListener { onContinueSelected() }

        // Back press opens the cancel dialog instead of leaving, for as long as this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { showCancelDialog() }
    }

    private fun showCancelDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.demande_document_cancel_popin_title))
        builder.setMessage(getString(R.string.demande_document_cancel_popin_message))
        builder.setPositiveButton(
                getString(R.string.demande_document_cancel_popin_positive_button)
        ) { _, _ -> onCancelEntireFlow() }
        builder.setNegativeButton(
                getString(R.string.demande_document_cancel_popin_negative_button)
        ) { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
        // Logged each time the dialog opens, whatever the user then chooses.
        analyticsWrapper.logScreenView(43)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        binding = DemandeDocumentReviewFragmentBinding.bind(
            layoutInflater.inflate(
                R.layout.demande_document_review_fragment,
                container,
                false
            )
        )
        return binding!!.root
    }

    override fun onAddDocument() {
        viewModel.onAddDevisDocument()
    }

    override fun onRemoveDocument() {
        viewModel.onAddRemboursementDocument()
    }

    /**
     * Called through ScanCaptureController; leaves this screen for the not-applicable step.
     */
    override fun onStepNotApplicable() {
        navigateToStep(DemandeStep.STEP_NON_APPLICABLE)
    }

    /**
     * Goes on to the step that the request type chosen for the documents leads to.
     */
    internal fun onContinueSelected() {
        navigateToStep(eventTracker.nextStepFrom(DemandeStep.STEP_SCAN_DOCUMENT))
    }

    /**
     * Leaves the request: the screens of the flow are closed with their activity.
     */
    private fun onCancelEntireFlow() {
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
