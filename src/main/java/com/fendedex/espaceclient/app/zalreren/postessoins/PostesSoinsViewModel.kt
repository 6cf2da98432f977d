/*
 * Turns a mutable UiState into a StateFlow of PostesState for the screen. Each value written to
 * mutableState passes through toScreenState, and stateIn keeps the latest result. refresh resets
 * to loading, and sendAction runs the parcours helper in viewModelScope.
 */
package com.fendedex.espaceclient.app.zalreren.postessoins

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.postes.ui.PostUiItem
import remboursement.RemboursementSender
import app.remote.RemoteDataSource
import app.remote.RemoteService
import service.error.CodedServiceError
import app.ui.NavigationState
import app.universe.UniverseRepository
import parcours.ParcoursType

class PostesSoinsViewModel(
    internal val arbreSimulationRepository: RemoteDataSource,
    internal val universeRepository: UniverseRepository,
    internal val configurationRepository: RemoteService,
    internal val actionsRepository: RemboursementSender
) : ViewModel() {

    data class UiState(
        val isLoading: Boolean = false,
        val error: Exception? = null,
        val postes: List<PostUiItem> = emptyList(),
        val action: PosteAction? = null,
        val tooltipText: String? = null,
    ) {
        fun toScreenState(): PostesState {
            // Error takes priority over postes: a CodedServiceError becomes Error with its code,
            // and any other exception is rethrown to the caller, including the state flow's
            // collector.
            return error?.let { exception ->
                when (exception) {
                    is CodedServiceError -> PostesState.Error(exception.code)
                    else -> throw exception
                }
            } ?: if (postes.isEmpty()) {
                // isLoading is not consulted, so the initial UiState(isLoading = true) with no
                // postes maps to Empty.
                PostesState.Empty
            } else {
                // With postes present, a pending action is wrapped in NavigationState; without
                // one, Ready carries no navigation.
                val state = if (action != null) {
                    PostesState.Ready(
                        postes,
                        NavigationState(action),
                        tooltipText
                    )
                } else if (postes.isNotEmpty()) {
                    PostesState.Ready(
                        postes,
                        null,
                        tooltipText
                    )
                } else {
                    PostesState.Error()
                }
                state
            }
        }

        override fun toString(): String =
            "ArborescencesSoinsViewModelState(isLoading=$isLoading, error=$error, postes=$postes, action=$action, tooltipText=$tooltipText)"
    }

    /**
     * Internal, so code elsewhere in the module can write to it; in this file only refresh does.
     */
    internal val mutableState: MutableStateFlow<UiState> = MutableStateFlow(
        UiState(isLoading = true)
    )

    /**
     * Acts like mapping mutableState through toScreenState: each upstream value is converted and
     * re-emitted downstream, in order.
     */
    private class PostesStateFlow(
        private val upstream: MutableStateFlow<UiState>,
    ) : Flow<PostesState> {

        private class PostesStateCollector(
            private val collector: FlowCollector<PostesState>,
        ) : FlowCollector<UiState> {
            override suspend fun emit(
                value: UiState,
            ) {
                collector.emit(value.toScreenState())
            }
        }

        override suspend fun collect(
            collector: FlowCollector<PostesState>,
        ) {
            upstream.collect(
                collector = PostesStateCollector(collector = collector),
            )
        }
    }

    /**
     * Eagerly starts collecting in viewModelScope at once; the initial value comes from the
     * current UiState, which is Empty for the loading default.
     */
    val state: StateFlow<PostesState> =
        PostesStateFlow(upstream = mutableState).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            mutableState.value.toScreenState(),
        )

    // Reports a step of the user's journey (parcours) to the backend.
    fun sendAction(parcours: ParcoursType) {
        viewModelScope.launch { app.postes.ui.sendAction(this@PostesSoinsViewModel, parcours) }
    }

    fun refresh(
    ) {
        // Replaces the whole state, dropping postes, error, action and tooltip, so the screen
        // shows Empty until new data is written.
        mutableState.update { UiState(isLoading = true) }
    }
}
