package com.fendedex.espaceclient.app.pdd.beneficiaire

import app.pdd.beneficiaire.BeneficiaireUiState
import app.pdd.beneficiaire.BeneficiaireViewModelState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Exposes the view model state flow as a flow of UI states.
class BeneficiaireStateMapper(
    private val source: Flow<BeneficiaireViewModelState>,
) : Flow<BeneficiaireUiState> {
    /**
     * Each collection starts its own collection of the source with its own wrapping collector, so
     * no state is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<BeneficiaireUiState>) {
        source.collect(BeneficiaireMappingCollector(collector))
    }
}
