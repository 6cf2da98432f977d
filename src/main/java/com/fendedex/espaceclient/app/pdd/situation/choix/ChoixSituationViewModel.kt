package com.fendedex.espaceclient.app.pdd.situation.choix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.beneficiaire.BeneficiaireRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.radiation.ChoixSituationState
import app.radiation.RadiationState
import app.universe.UniverseRepository

class ChoixSituationViewModel(
    private val beneficiaireRepository: BeneficiaireRepository,
    private val universeRepository: UniverseRepository
) : ViewModel() {
    private val _situationState: MutableStateFlow<ChoixSituationState> = MutableStateFlow(ChoixSituationState())
    /**
     * Starts eagerly, seeded with the mapped current value, so the first read already holds a
     * RadiationState.
     */
    val situation: StateFlow<RadiationState> =
        _situationState.map { state: ChoixSituationState ->
            state.toRadiationState()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, _situationState.value.toRadiationState())
}

/**
 * isLoading is checked first and wins over a present beneficiaire. With no loading and no
 * beneficiaire the result is Loading.
 */
private fun ChoixSituationState.toRadiationState(): RadiationState =
    when {
        isLoading -> RadiationState.Error
        beneficiaire != null -> RadiationState.Ready(beneficiaire, showTooltipText)
        else -> RadiationState.Loading
    }
