package com.fendedex.espaceclient.app.pdd.beneficiaire

import app.pdd.beneficiaire.BeneficiaireUiState
import app.pdd.beneficiaire.BeneficiaireViewModelState
import kotlinx.coroutines.flow.FlowCollector

// Converts each collected state to its UI state before passing it on.
class BeneficiaireMappingCollector(
    private val collector: FlowCollector<BeneficiaireUiState>,
) : FlowCollector<BeneficiaireViewModelState> {
    /**
     * The mapping runs in the collecting coroutine. If toUiState throws, the collection ends.
     */
    override suspend fun emit(value: BeneficiaireViewModelState) {
        collector.emit(value.toUiState())
    }
}
