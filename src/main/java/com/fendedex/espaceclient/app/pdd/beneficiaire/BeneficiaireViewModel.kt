/*
 * Keeps the beneficiary screen's state in a mutable flow and republishes each value, mapped
 * through toUiState, as a read-only StateFlow. load() starts the loading action, load(name, rcu)
 * stores a selection and reset() restores defaults.
 */
package com.fendedex.espaceclient.app.pdd.beneficiaire

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.beneficiaire.BeneficiaireRepository
import app.pdd.beneficiaire.BeneficiaireUiState
import app.pdd.beneficiaire.BeneficiaireViewModelState
import app.pdd.beneficiaire.LoadBeneficiairesAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.universe.UniverseRepository

class BeneficiaireViewModel(
    internal val beneficiaireRepository: BeneficiaireRepository,
    internal val universeRepository: UniverseRepository,
) : ViewModel() {
    @JvmField
    internal val uiState: MutableStateFlow<BeneficiaireViewModelState> = MutableStateFlow(BeneficiaireViewModelState())
    /**
     * Collection starts at construction, and the initial value is the mapped current state, so
     * readers always have a value.
     */
    val state: StateFlow<BeneficiaireUiState> =
        BeneficiaireStateMapper(uiState).stateIn(viewModelScope, SharingStarted.Eagerly, uiState.value.toUiState())

    fun load() {
        viewModelScope.launch { LoadBeneficiairesAction(this@BeneficiaireViewModel)() }
    }

    // Keeps the beneficiary chosen in the list, whose name the confirmation sheet shows.
    fun load(beneficiaireName: String, beneficiaireRcu: String) {
        uiState.update { it.copy(beneficiaireNameSelected = beneficiaireName, beneficiaireRcuSelected = beneficiaireRcu) }
    }

    fun reset() {
        // Replaces the whole state, selection included.
        uiState.update { BeneficiaireViewModelState() }
    }
}
