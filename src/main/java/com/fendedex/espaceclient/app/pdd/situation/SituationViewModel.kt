/*
 * Drives the situation screen. Callers write SituationViewModelState into uiState, and state
 * republishes each value as a SituationUiState, collected eagerly in viewModelScope. Loading the
 * tree and showing or hiding the tooltip each launch a separate coroutine in that scope, built
 * with a reference to this ViewModel. Those coroutines are cancelled when the ViewModel is
 * cleared.
 */
package com.fendedex.espaceclient.app.pdd.situation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.pdd.AttachmentPddRepository
import app.beneficiaire.BeneficiaireRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.situation.HideTooltipSuspendLambda
import app.situation.LoadArborescenceCoroutine
import app.situation.ShowTooltipSuspendLambda
import app.situation.SituationUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.situation.SituationViewModelState
import app.universe.UniverseRepository

class SituationViewModel(
    val attachmentPddRepository: AttachmentPddRepository,
    val beneficiaireRepository: BeneficiaireRepository,
    val universeRepository: UniverseRepository,
) : ViewModel() {

    val uiState = MutableStateFlow(SituationViewModelState())

    /**
     * isLoading is checked first, so a state with both flags set maps to Empty. A failure maps to
     * Loading, and any other state yields Ready with the selected index, name, tooltip and
     * situations.
     */
    private val stateCollector = uiState.map {
        when {
            it.isLoading -> SituationUiState.Empty
            it.isFailure -> SituationUiState.Loading
            else -> SituationUiState.Ready(
                selectedSituationIndex = it.selectedSituationIndex,
                befefName = it.benfName,
                tooltipText = it.tooltipText,
                situations = it.situations,
            )
        }
    }

    val state: StateFlow<SituationUiState> = stateCollector.stateIn(
        scope = viewModelScope,
        initialValue = uiState.value.let {
            when {
                it.isLoading -> SituationUiState.Empty
                it.isFailure -> SituationUiState.Loading
                else -> SituationUiState.Ready(
                    selectedSituationIndex = it.selectedSituationIndex,
                    befefName = it.benfName,
                    tooltipText = it.tooltipText,
                    situations = it.situations,
                )
            }
        },
        started = SharingStarted.Eagerly,
    )

    fun loadSituation(beneficiaryId: String) {
        // The coroutine object is built with this ViewModel and the id, then invoked with the
        // launched scope. Repeated calls start independent coroutines, and none is cancelled by a
        // later call.
        viewModelScope.launch { LoadArborescenceCoroutine(this@SituationViewModel, beneficiaryId)(this) }
    }

    @Suppress("UNCHECKED_CAST")
    fun showTooltip(message: String) {
        // The lambda object is cast to the CoroutineScope-receiver type that launch expects, and
        // the suppression covers that unchecked cast.
        viewModelScope.launch(block = ShowTooltipSuspendLambda(this, message, null) as suspend CoroutineScope.() -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    fun hideTooltip() {
        // Launched the same way as showTooltip, with the same cast.
        viewModelScope.launch(block = HideTooltipSuspendLambda(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
