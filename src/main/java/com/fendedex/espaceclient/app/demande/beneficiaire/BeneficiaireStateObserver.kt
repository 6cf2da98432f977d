/*
 * Turns beneficiary states into view changes. Loading shows the flipper's first child. Success
 * installs an adapter built from the list, then shows the second child.
 */
package com.fendedex.espaceclient.app.demande.beneficiaire

import app.demande.beneficiary.BeneficiaryAdapter
import app.demande.beneficiary.BeneficiarySelectHandler

internal class BeneficiaireStateObserver(private val fragment: DemandeBeneficiaireFragment):
        Function1<DemandeBeneficiaireViewModel.BeneficiaireState, Unit> {
    override fun invoke(state: DemandeBeneficiaireViewModel.BeneficiaireState) {
        when (state) {
            DemandeBeneficiaireViewModel.BeneficiaireState.Loading -> {
                // binding!! requires the fragment's view to exist. Observing with
                // viewLifecycleOwner stops delivery before onDestroyView clears binding.
                fragment.binding!!.demandeBeneficiaireViewFlipper.displayedChild = 0
            }
            is DemandeBeneficiaireViewModel.BeneficiaireState.Success -> {
                val beneficiaires = state.beneficiaires
                // A new adapter is built on each Success, so a refetch replaces the whole list.
                fragment.binding!!.beneficiaireRecyclerView.adapter =
                        BeneficiaryAdapter(beneficiaires, BeneficiarySelectHandler(fragment), fragment.analyticsWrapper)
                fragment.binding!!.demandeBeneficiaireViewFlipper.displayedChild = 1
            }
        }
    }
}
