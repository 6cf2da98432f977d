package com.fendedex.espaceclient.app.demande.scan.assembling

import app.analytics.wrapper.AnalyticsWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.fendedex.espaceclient.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.DemandeScanAssemblingActivityBinding
import documents.ProfessionalInfoLayout
import assembling.DocumentTypeBottomSheetFragment
import assembling.DocumentTypeSelectedAction
import documenttype.DocumentTypeSelectedListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Page permettant de gérer les étapes optionnelles d'un formulaire de
 * remboursement/demande/sinistre on peut :
 * - ajouter le même document sur une nouvelle page
 * - ajouter un autre document
 * - passer à la prochaine étape
 */
@AndroidEntryPoint
class DemandeScanAssemblingFragment : DemandeScanAssemblingFragmentBase(), DocumentTypeSelectedListener {
    // ViewBinding
    internal var binding: DemandeScanAssemblingActivityBinding? = null

    // dépendances
    private val viewModel: DemandeScanAssemblingViewModel by viewModels()

    // choice variable, set to 1 on click on add page button, NO_CHOICE as long as no choice was made
    private val requestCode = 3
    /**
     * Stays at NO_CHOICE (0) until the add-page click sets it to 1. Selecting a document type
     * while it is still 0 throws.
     */
    var currentChoice = NO_CHOICE
    /**
     * The step this page reports is always requestCode, 3.
     */
    override fun getStep(): Int {
        return requestCode
    }
    //region LIFECYCLE
    /**
     * Construction de la vue
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Passing false leaves attaching the root to the fragment manager; attaching it here as
        // well would add it twice.
        val binding = DemandeScanAssemblingActivityBinding.inflate(layoutInflater, container, false)
        val root: View = binding.root
        this.binding = binding
        return root
    }

    /**
     * Cycle de vie à la destruction de la vue, on supprime la référence sur le binding
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every binding!! in the click listeners throws, so those listeners must not
        // fire once the view is destroyed.
        binding = null
    }

    /**
     * Cycle de vie à la création de la vue ou après re-création lors du changement d'orientation
     * On met en place les listeners sur les composants et on observe les livedatas des VM
     *
     * @param view               Vue
     * @param savedInstanceState bundle utilisé lors de la re-création de la vue
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners sur les composants
        val binding = binding
        binding!!.assemblingContinueButton.setOnClickListener(app.listeners.ViewClickHandler(7, this))
        binding!!.assemblingAddPageButton.setOnClickListener { addPageButton: View? -> onAddPageClick(this) }
        binding!!.assemblingAddDocumentButton.setOnClickListener(app.clicks.ClickDispatcher(5, this))
        // The continue button on the max-documents layout delegates to the main continue button,
        // so both run one handler.
        binding!!.assemblingMaxLayout.assemblingMaxContinueButton.setOnClickListener {
            binding!!.assemblingContinueButton.performClick()
        }

        // Observation des livedatas de la VM
        viewModel.uiStateFlow.observe(viewLifecycleOwner, ScanAssemblingStateHandler(this))
    }

    /**
     * On affiche la bottom sheet listant les types de documents proposés à l'utilisateur pour la pièce jointe
     */
    fun showDocumentTypeBottomSheet() {
        val tag = "demande_type_document_bottom_sheet"
        // The tag lookup keeps a second bottom sheet from opening on a repeated tap while one is
        // already shown.
        val fragment = childFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            val bottomSheetDialogFragment = DocumentTypeBottomSheetFragment()
            // The selection comes back through onDocumentTypeSelected on this fragment.
            bottomSheetDialogFragment.bottomSheetListener = this
            bottomSheetDialogFragment.show(childFragmentManager, tag)
        }
    }

    /**
     * On récupère le type de document choisi pour poursuivre le flow d'ajout de pièce jointe
     *
     * @param typeDocument document choisi
     */
    override fun onDocumentTypeSelected(typeDocument: ProfessionalInfoLayout) {
        // Runs on the injected dispatcher; navigation below waits for it, so the review lists the typed pages.
        runBlocking(viewModel.dispatcher) { DocumentTypeSelectedAction(viewModel, typeDocument).invoke() }
        //l'ajout est démarré depuis la page de choix de document
        if (currentChoice == NO_CHOICE) throw UninitializedPropertyAccessException("lateinit property currentChoice has not been initialized")
        // Navigates from step 3 with the recorded choice; the check above throws if no choice was
        // made.
        stepState.navigateToStep(this, requestCode, currentChoice)
    }

    companion object {
        //region CONSTANTES
        const val NO_CHOICE = 0
        //endregion

        //region ACTIONS DE CLICK
        internal fun onAddPageClick(fragment: DemandeScanAssemblingFragment) {
            // The event is tracked before navigating, labelled with the add-page button text.
            fragment.analyticsWrapper.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_AJOUT_DOCUMENT, fragment.getString(R.string.scan_assembling_add_page_button))
            //l'ajout est démarré depuis la page de choix de page
            fragment.currentChoice= 1;
            val navigator = fragment.stepState
            val currentChoice = fragment.currentChoice
            // This check cannot fire here, since currentChoice was set to 1 just above.
            if (currentChoice == NO_CHOICE) throw UninitializedPropertyAccessException("lateinit property currentChoice has not been initialized")
            navigator.navigateToStep(
                fragment, fragment.requestCode,
                fragment.currentChoice
            )
        }
        //endregion
    }
}
