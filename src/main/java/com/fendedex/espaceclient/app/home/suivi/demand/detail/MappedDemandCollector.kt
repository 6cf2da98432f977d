/*
 * Converts each view-model state with toUiState and passes it on to the downstream collector, one
 * emission per upstream value.
 */
package com.fendedex.espaceclient.app.home.suivi.demand.detail

import app.seltevo.SelteVoState
import app.seltevo.SelteVoViewModelState
import kotlinx.coroutines.flow.FlowCollector

class MappedDemandCollector<T>(private val downstream: FlowCollector<SelteVoState>) :
	FlowCollector<SelteVoViewModelState> {
	override suspend fun emit(value: SelteVoViewModelState) {
		downstream.emit(value.toUiState())
	}
}
