/*
 * Shows the quote types loaded by DemandeTypeDevisViewModel in a view flipper, switching from the
 * loading child to the list once they arrive. Taps go through goToNextStep to a navigation action
 * or to the view model, whose nextStep events DevisResultObserver handles.
 */
package com.fendedex.espaceclient.app.demande.devis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.fendedex.espaceclient.R
import app.demande.arborescence.ChoiceAdapter
import devis.fragment.DevisResultObserver
import binding.ErrorTechnicalBinding
import app.documents.DemandeStep
import app.documents.CareItem

class DemandeTypeDevisFragment : BaseDemandeTypeDevisFragment() {
    companion object {
        private const val CODE = 0
    }

    private var binding1: ErrorTechnicalBinding? = null
    val viewModel: DemandeTypeDevisViewModel by viewModels()
    override val currentStep: DemandeStep = DemandeStep.STEP_TYPE_SOIN_DEVIS
    private lateinit var adapter: ChoiceAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = super.onCreateView(inflater, container, savedInstanceState).let {
        // The view from super.onCreateView is ignored; this binding's root becomes the fragment's
        // view, and its header is handed to the inherited headerBinding.
        binding1 = ErrorTechnicalBinding.inflate(layoutInflater, container, false)
        headerBinding = binding1!!.header
        binding1!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch runs on every view creation, so returning to this screen reloads the list.
        viewModel.onFetchTypeDevis()

        // Bound to viewLifecycleOwner, so no update arrives after onDestroyView has nulled
        // binding1.
        viewModel.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                is DemandeTypeDevisViewModel.UiState.Fetched -> {

                    // A new adapter is built on each Fetched state, so a retry replaces the list
                    // instead of appending to it.
                    adapter = ChoiceAdapter(it.typeDevis, ::goToNextStep)
                    binding1!!.demandeTypeDevisRecyclerView.adapter = adapter
                    // CODE + 1 is child 1, the list; Loading uses child 0.
                    binding1!!.demandeTypeDevisViewFlipper.displayedChild = CODE + 1                }
                DemandeTypeDevisViewModel.UiState.Loading -> {
                    binding1!!.demandeTypeDevisViewFlipper.displayedChild = CODE
                }
            }
    })

        viewModel.nextStep.observe(viewLifecycleOwner, DevisResultObserver(this))
    }

    // Optical quotes are redirected to their own screen, other items go to the next step
    private fun goToNextStep(item: CareItem) {
        if (item is CareItem.CareEstimate && item.isSnr4) {
            NavHostFragment.findNavController(this).navigate(R.id.demande_redirect_devis_optique_action, Bundle())
        } else {
            viewModel.nextStep(item as CareItem.CareEstimate)
        }
    }

    /**
     * Sets state back to Loading, so the flipper returns to child 0 until the new result arrives.
     */
    fun onRetry() {
        viewModel.onFetchTypeDevis()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs before onResume, so a fresh display logs 50 and then 51.
        analyticsWrapper.logScreenView(50)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding1 = null
    }

    override fun onResume() {
        super.onResume()
        analyticsWrapper.logScreenView(51)
    }

}
