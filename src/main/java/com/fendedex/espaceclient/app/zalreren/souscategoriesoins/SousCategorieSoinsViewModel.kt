/*
 * Holds the sub-category screen's raw state in a mutable flow that starts from
 * SousCategorieViewModelState(true). It exposes each value to the UI as uiState, mapped through
 * toContent.
 */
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
    internal val arbreSimulationRepository: RemoteDataSource,
    internal val configurationRepository: RemoteService,
    internal val universeRepository: UniverseRepository
) : ViewModel() {
    val state = MutableStateFlow(SousCategorieViewModelState(true))
    /**
     * Eager sharing in viewModelScope keeps uiState.value current even with no collectors. The
     * initial value comes from the same starting state, so the first read already matches.
     */
    val uiState = state.map { it.toContent() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = state.value.toContent()
        )

}
