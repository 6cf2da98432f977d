package com.fendedex.espaceclient.app.zalreren.categoriesoins

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.remote.RemoteDataSource
import app.remote.RemoteService
import app.zalreren.categories.CategorieSoinsViewModelState
import app.universe.UniverseRepository

class CategorieSoinsViewModel(
    private val arbreSimulationRepository: RemoteDataSource,
    private val configurationRepository: RemoteService,
    private val universeRepository: UniverseRepository,
) : ViewModel() {
    private val state = MutableStateFlow(
        CategorieSoinsViewModelState(isLoading = true)
    )

    /**
     * Eagerly keeps resolveAction running for the view model's lifetime, not only while observed.
     * initialValue resolves the same loading state, so uiState.value matches the map's first
     * emission before it arrives.
     */
    val uiState = state.map(CategorieSoinsViewModelState::resolveAction)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = state.value.resolveAction()
        )
}
