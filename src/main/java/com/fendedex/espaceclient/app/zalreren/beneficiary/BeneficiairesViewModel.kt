/*
 * Keeps the screen state in a MutableStateFlow of ZalrerenViewModelState that starts out loading.
 * It exposes that state as uiState by mapping each value through toUiState inside viewModelScope.
 * reset puts a fresh loading state back.
 */
package com.fendedex.espaceclient.app.zalreren.beneficiary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zalreren.beneficiary.ZalrerenViewModelState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.remote.ItemHistorySource
import app.universe.UniverseRepository

class BeneficiairesViewModel(
    internal val beneficiairesRepository: ItemHistorySource,
    internal val universeRepository: UniverseRepository
) : ViewModel() {

    internal val state = MutableStateFlow(
        ZalrerenViewModelState(isLoading = true)
    )

    /**
     * Collection starts eagerly when the ViewModel is built, and the starting loading state is
     * mapped up front, so readers see a mapped value from the start.
     */
    val uiState = state.map(ZalrerenViewModelState::toUiState)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = state.value.toUiState()
        )

    fun reset() {
        state.update {
            // Builds a new state instead of copying, so every field except isLoading returns to
            // its default.
            ZalrerenViewModelState(isLoading = true)
        }
    }
}
