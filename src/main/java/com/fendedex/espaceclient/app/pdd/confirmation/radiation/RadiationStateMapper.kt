package com.fendedex.espaceclient.app.pdd.confirmation.radiation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.radiation.beneficiary.BeneficiaryState
import app.radiation.beneficiary.RadiationViewModelState

// Exposes the view model state flow as a flow of UI states.
class RadiationStateMapper(
    internal val source: Flow<RadiationViewModelState>,
) : Flow<BeneficiaryState> {
    /**
     * Every collect starts a new collection of the source, wrapped in a fresh mapping collector.
     */
    override suspend fun collect(collector: FlowCollector<BeneficiaryState>) {
        source.collect(RadiationMappingCollector(collector))
    }
}
