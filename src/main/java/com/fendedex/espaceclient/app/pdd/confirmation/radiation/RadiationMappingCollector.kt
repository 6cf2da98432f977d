package com.fendedex.espaceclient.app.pdd.confirmation.radiation

import kotlinx.coroutines.flow.FlowCollector
import app.radiation.beneficiary.BeneficiaryState
import app.radiation.beneficiary.RadiationViewModelState

// Converts each collected state to its UI state before passing it on.
class RadiationMappingCollector(
    internal val collector: FlowCollector<BeneficiaryState>,
) : FlowCollector<RadiationViewModelState> {
    /**
     * The conversion happens on the collecting coroutine. An exception from toUiState ends that
     * collection.
     */
    override suspend fun emit(value: RadiationViewModelState) {
        collector.emit(value.toUiState())
    }
}
