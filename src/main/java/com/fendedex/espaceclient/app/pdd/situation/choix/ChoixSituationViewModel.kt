/*
 * Holds the situation-choice screen state in a MutableStateFlow and exposes it as a RadiationState
 * through toRadiationState. The tooltip methods change only showTooltipText, and each change
 * reaches state through the mapping.
 */
package com.fendedex.espaceclient.app.pdd.situation.choix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.beneficiaire.BeneficiaireRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.radiation.ChoixSituationViewModelState
import app.radiation.RadiationState
import app.universe.UniverseRepository

class ChoixSituationViewModel(
    val beneficiaireRepository: BeneficiaireRepository,
    val universeRepository: UniverseRepository
) : ViewModel() {
    val situationState: MutableStateFlow<ChoixSituationViewModelState> = MutableStateFlow(ChoixSituationViewModelState())
    /**
     * Eager sharing keeps the mapping active from construction, and the initial value is the
     * current state mapped the same way, so readers see a value at once.
     */
    internal val state: StateFlow<RadiationState> =
        situationState.map { state: ChoixSituationViewModelState ->
            state.toRadiationState()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, situationState.value.toRadiationState())

    fun showTooltip() {
        situationState.update { it.copy(showTooltipText = true) }
    }

    fun hideTooltip() {
        situationState.update { it.copy(showTooltipText = false) }
    }
}

private fun ChoixSituationViewModelState.toRadiationState(): RadiationState =
    when {
        isLoading -> RadiationState.Error
        // Ready carries the beneficiaire together with the current tooltip flag, so toggling the
        // tooltip produces a different Ready.
        beneficiaire != null -> RadiationState.Ready(beneficiaire, showTooltipText)
        else -> RadiationState.Loading
    }
