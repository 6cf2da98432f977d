/*
 * Turns a private PsvViewModelState into a two-valued PsvState for the screen: Loading while
 * isLoading is true, Ready otherwise.
 */
package com.fendedex.espaceclient.app.psv

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.parsing.AuthResponseParser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import location.LocationDataSource
import ixvirel.PsvViewModelState

class PSVViewModel(
    private val authenticationRepository: AuthResponseParser,
    private val locationRepository: LocationDataSource,
) : ViewModel() {

    private val _psvViewModelState = MutableStateFlow(PsvViewModelState())

    /**
     * Shared eagerly in viewModelScope so it updates from construction; the initial value applies
     * the same isLoading test to the current state, keeping it in step with the map.
     */
    val psvViewModelState = _psvViewModelState.map { state ->
        if (state.isLoading) {
            PsvState.Loading
        } else {
            PsvState.Ready
        }
    }.stateIn(
        scope = viewModelScope,
        initialValue = if (_psvViewModelState.value.isLoading) PsvState.Loading else PsvState.Ready,
        started = SharingStarted.Eagerly,
    )
}
