/*
 * Shows a bottom sheet for choosing a document type: each choice button gets a click handler, and
 * the view model's state is passed to DocumentTypeDialogStateHandler. After the view is created,
 * fetchDocumentType is started in the view model's scope. When the state is a DialogConfirmation
 * event, processUserConfirmation either opens the manual selection list or publishes
 * DocumentValidated, and processUserDecline opens the manual list with the proposed type. The
 * binding exists only from onCreateView until onDestroyView.
 */
package assembling

import app.analytics.wrapper.AnalyticsWrapper
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import binding.DemandeTypeDocumentBottomsheetBinding
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.demande.scan.assembling.DemandeTypeDocumentBottomSheetDialogViewModel
import com.fendedex.espaceclient.app.demande.scan.assembling.DocumentTypeDialogStateHandler
import com.fendedex.espaceclient.app.demande.scan.assembling.fetchDocumentType
import dagger.hilt.android.AndroidEntryPoint
import documents.ProfessionalInfoLayout
import documenttype.DocumentTypeSelectedListener
import app.ui.listeners.ClickHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.listeners.ViewClickHandler
import app.logging.Logger

@AndroidEntryPoint
class DocumentTypeBottomSheetFragment : CallListener() {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null assertions in onViewCreated
     * depend on onCreateView having run first.
     */
    internal var binding: DemandeTypeDocumentBottomsheetBinding? = null
    private val viewModel: DemandeTypeDocumentBottomSheetDialogViewModel by viewModels()

    var isTypeFactureSelected = false
    /**
     * Cleared in onDestroyView along with the binding, so the fragment holds no listener once its
     * view is gone.
     */
    var bottomSheetListener: DocumentTypeSelectedListener? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = layoutInflater.inflate(R.layout.demande_type_document_bottomsheet_fragment, container, false)
        binding = DemandeTypeDocumentBottomsheetBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so state updates stop reaching the handler
        // after the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, DocumentTypeDialogStateHandler(this))

        // Facture and devis share the same listener class and differ only in the number passed to
        // it.
        binding!!.factureChoiceButton.setOnClickListener(DocumentTypeClickListener(this, 0))
        binding!!.decompteSecuriteSocialeChoiceButton.setOnClickListener(DecompteClickListener(this, 0))
        binding!!.decompteAutreMutuelleChoiceButton.setOnClickListener(AutreMutuelleClickListener(this, 0))
        binding!!.ordonnanceChoiceButton.setOnClickListener(ClickHandler(3, this))
        binding!!.autreChoiceButton.setOnClickListener(ViewClickHandler(8, this))
        binding!!.devisButton.setOnClickListener(DocumentTypeClickListener(this, 1))

        // Runs in the view model's scope, not the view's lifecycle, so the fetch continues until
        // the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.fetchDocumentType() }
    }

    fun crossfadeViews(fadeOutView: View, fadeInView: ViewGroup) {
        // The incoming view is made visible before its alpha animates from 0 to 1; both views fade
        // together over 300 ms, and the listener receives only the outgoing view.
        fadeInView.visibility = View.VISIBLE
        val fadeOutAnim = ObjectAnimator.ofFloat(fadeOutView, View.ALPHA, 1f, 0f)
        val fadeInAnim = ObjectAnimator.ofFloat(fadeInView, View.ALPHA, 0f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.setDuration(300)
        animatorSet.playTogether(fadeOutAnim, fadeInAnim)
        animatorSet.start()
        animatorSet.addListener(HideOnAnimationEndListener(fadeOutView))
    }

    fun processUserConfirmation() {
        Logger.log("[processUserConfirmation] - START")
        val state = viewModel.state.value

        // With no state yet, nothing is decided and only the END log is written.
        if (state == null) {
            Logger.log("[processUserConfirmation] - END")
            return
        }

        Logger.log("[processUserConfirmation] - $state")
        when (state) {
            is DemandeTypeDocumentBottomSheetDialogViewModel.Event.DialogConfirmation -> {
                val validatedDocumentType = state.documentType

                // For example, DialogConfirmation(FACTURE) with hasFactureDocument true opens the
                // manual list with null. FACTURE with hasFactureDocument false, or any other type,
                // falls to the else branch and becomes DocumentValidated(type).
                if (validatedDocumentType == ProfessionalInfoLayout.FACTURE && viewModel.hasFactureDocument) {
                    //user confirmed the facture
                    //so the manual selection list is displayed instead
                    Logger.log("[processUserConfirmation] - current item is ${ProfessionalInfoLayout.FACTURE} -> showManualSelectionList")
                    viewModel.showManualSelectionList(null)
                } else {
                    Logger.log("[processUserConfirmation] - prediction accepted $validatedDocumentType is selected")
                    // Writing to mutableState sends DocumentValidated to the state observer
                    // registered in onViewCreated.
                    viewModel.mutableState.value = DemandeTypeDocumentBottomSheetDialogViewModel.Event.DocumentValidated(validatedDocumentType)
                }
            }
            else -> {}
        }

        Logger.log("[processUserConfirmation] - END")
    }

    fun processUserDecline() {
        Logger.log("[processUserDecline] - START")
        val state = viewModel.state.value

        if (state == null) {
            Logger.log("[processUserDecline] - END")
            return
        }

        Logger.log("[processUserDecline] - $state")
        // Only a DialogConfirmation state leads to an action. Unlike the confirmed-facture path,
        // the declined type is passed to the manual list instead of null.
        when (state) {
            is DemandeTypeDocumentBottomSheetDialogViewModel.Event.DialogConfirmation -> viewModel.showManualSelectionList(state.documentType)
            else -> {}
        }

        Logger.log("[processUserDecline] - END")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are dropped after super.onDestroyView, so neither outlives the view.
        bottomSheetListener = null
        binding = null
    }
}
