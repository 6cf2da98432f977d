/*
 * Exposes the landing screen state by mapping each LandingViewModelState held in uiState through
 * toUiState into a StateFlow.
 */
package com.fendedex.espaceclient.app.pdd.landing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.parsing.AuthResponseParser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import landing.LandingUiState
import landing.LandingViewModelState

class LandingViewModel(
    internal val authenticationRepository: AuthResponseParser,
) : ViewModel() {

    val uiState = MutableStateFlow(LandingViewModelState())
    private val stateCollector = uiState.map { it.toUiState() }

    /**
     * Eager sharing in viewModelScope keeps the mapping running for the ViewModel's life, and the
     * initial value is computed from the starting state so state has a value before the first
     * emission.
     */
    val state: StateFlow<LandingUiState> = stateCollector.stateIn(
        scope = viewModelScope,
        initialValue = uiState.value.toUiState(),
        started = SharingStarted.Eagerly,
    )
}
