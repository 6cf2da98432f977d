/*
 * Keeps the professional screen's state in a mutable flow and republishes every change as a Ready
 * view state. On creation it fetches the suggestion specialities once and stores them, leaving
 * response unchanged.
 */
package com.fendedex.espaceclient.app.psv.appointment.professional

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import appointment.repository.AppointmentRepository

class ProfessionalViewModel(internal val repository: AppointmentRepository) : ViewModel() {
    internal val state = MutableStateFlow(ProfessionalViewModelState())

    /**
     * Eager sharing starts mapping at creation, and the initial value comes from the current
     * state, so value is never missing.
     */
    val uiState = state
        .map { ProfessionalViewState.Ready(it.response, it.suggestions) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            state.value.let { ProfessionalViewState.Ready(it.response, it.suggestions) }
        )

    var job: Job? = null

    init {
        // Loads the suggestions once when the view model is created
        viewModelScope.launch {
            // The fetch suspends before the copy is stored, so uiState first holds null
            // suggestions, then updates once they arrive.
            state.update {
                it.copy(
                    suggestions = repository.fetchSpecialities(
                        "SUGGESTION"
                    )
                )
            }
        }
    }

}
