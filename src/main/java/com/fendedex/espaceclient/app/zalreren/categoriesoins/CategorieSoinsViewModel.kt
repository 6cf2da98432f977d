/*
 * Holds a CategorieSoinsViewModelState flow that starts loading and turns each value into uiState
 * through resolveAction, collected eagerly in viewModelScope. Choosing a category and showing a
 * tooltip run as coroutines in viewModelScope, which are cancelled when the ViewModel is cleared.
 * Closing the tooltip edits the state in place.
 */
package com.fendedex.espaceclient.app.zalreren.categoriesoins

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.zalreren.categories.ShowTooltipCoroutine
import app.zalreren.categories.chooseCategorie
import app.remote.RemoteDataSource
import app.remote.RemoteService
import app.zalreren.categories.CategorieSoinsViewModelState
import app.universe.UniverseRepository

class CategorieSoinsViewModel(
    internal val arbreSimulationRepository: RemoteDataSource,
    internal val configurationRepository: RemoteService,
    internal val universeRepository: UniverseRepository,
) : ViewModel() {
    val state = MutableStateFlow(
        CategorieSoinsViewModelState(isLoading = true)
    )

    /**
     * Every update to state is passed through resolveAction again, and the starting state is
     * resolved the same way for the first value.
     */
    val uiState = state.map(CategorieSoinsViewModelState::resolveAction)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = state.value.resolveAction()
        )

    // A category was chosen: decides whether its sub-categories are shown or the simulation opens.
    fun launchCategorieChoice(idRcu: String, idPoste: String, idCategorie: String) {
        viewModelScope.launch { chooseCategorie(idRcu, idPoste, idCategorie) }
    }

    // Shows the tooltip of a category.
    fun launchPosteCategorie(posteId: String, categorieId: String) {
        // Builds a ShowTooltipCoroutine with this ViewModel and both ids, then invokes it inside
        // the launched coroutine.
        viewModelScope.launch { ShowTooltipCoroutine(this@CategorieSoinsViewModel, posteId, categorieId)() }
    }

    // Hides the tooltip dialog.
    fun refreshCategorieSoins() {
        // copy keeps all other fields, such as isLoading, and clears only tooltipText.
        state.update { it.copy(tooltipText = null) }
    }
}
