/*
 * Exposes view-model state as a flow of UI state. Each collect subscribes to the upstream state
 * flow and maps every value through MappedDemandCollector. Collection suspends until cancelled,
 * since a state flow never completes.
 */
package com.fendedex.espaceclient.app.home.suivi.demand.detail

import app.seltevo.SelteVoState
import app.seltevo.SelteVoViewModelState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class MappedDemandFlow(private val upstream: MutableStateFlow<SelteVoViewModelState>) :
	Flow<SelteVoState> {
	override suspend fun collect(collector: FlowCollector<SelteVoState>) {
		upstream.collect(MappedDemandCollector<SelteVoState>(collector))
	}
}
