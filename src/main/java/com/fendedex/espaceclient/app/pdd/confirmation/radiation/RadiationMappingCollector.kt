package com.fendedex.espaceclient.app.pdd.confirmation.radiation

import kotlinx.coroutines.flow.FlowCollector
import app.radiation.beneficiary.BeneficiaryState
import app.radiation.beneficiary.RadiationState

// Converts each collected state to its UI state before passing it on.
class RadiationMappingCollector(
    private val collector: FlowCollector<BeneficiaryState>,
) : FlowCollector<RadiationState> {
    /**
     * The conversion happens on the collecting coroutine. An exception from toUiState ends that
     * collection.
     */
    override suspend fun emit(value: RadiationState) {
        collector.emit(value.toUiState())
    }
}
