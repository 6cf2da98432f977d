package com.fendedex.espaceclient.app.zalreren.souscategoriesoins

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.categories.SousCategorieViewModelState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.remote.RemoteDataSource
import app.remote.RemoteService
import app.universe.UniverseRepository

class SousCategorieSoinsViewModel(
    private val arbreSimulationRepository: RemoteDataSource,
    private val configurationRepository: RemoteService,
    private val universeRepository: UniverseRepository
) : ViewModel() {
    /**
     * Starts from a state built with true, before any data is loaded.
     */
    private val uiState = MutableStateFlow(SousCategorieViewModelState(true))
    val sharedUiState = uiState.map { it.toContent() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = uiState.value.toContent()
        )

}
