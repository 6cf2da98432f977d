/*
 * Beneficiary-choice step of a request flow. It inflates its layout, exposes the header through
 * headerBinding, wires two observers to the view model, and fetches the list once the view is
 * created. State changes go to BeneficiaireStateObserver and nextStep goes to
 * SelectionResultObserver. fetchBeneficiaires lets other code ask for a refetch.
 */
package com.fendedex.espaceclient.app.demande.beneficiaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.demande.beneficiary.SelectionResultObserver
import binding.BeneficiaireBinding
import app.documents.DemandeStep
import domain.TypeDemande

class DemandeBeneficiaireFragment: BaseDemandeBeneficiaireFragment() {

    val viewModel: DemandeBeneficiaireViewModel by viewModels()
    override val currentStep = DemandeStep.STEP_BENEFICIAIRE

    var binding: BeneficiaireBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = BeneficiaireBinding.inflate(layoutInflater, container, false)
        // Set before onCreateView returns, so code reading headerBinding afterwards finds this
        // layout's header.
        headerBinding = binding!!.header

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are tied to the view lifecycle, so they stop before binding is nulled,
        // which the state observer dereferences with !!.
        viewModel.nextStep.observe(viewLifecycleOwner, SelectionResultObserver(this))
        viewModel.state.observe(viewLifecycleOwner, BeneficiaireStateObserver(this))

        // Runs on every view creation, including when the fragment comes back from the back stack,
        // so the list is reloaded each time.
        viewModel.onFetchBeneficiaires()
    }

    fun fetchBeneficiaires() {
        viewModel.onFetchBeneficiaires()
    }

    override fun onResume() {
        super.onResume()
        val screenNames = when(demandeRouter.getTypeDemande()) {
            TypeDemande.NOUVELLE_DEMANDE -> 57
            TypeDemande.COMPLEMENTAIRE -> 49
            // no screen view is logged for the other request types
            else -> return
        }
        analyticsWrapper.logScreenView(screenNames)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
