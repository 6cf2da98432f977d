/*
 * Drives the validation confirmation screen. It reads beneficiaryId and situationCode from the
 * SavedStateHandle once, keeps raw state in a mutable flow and publishes it, mapped through
 * toUiState, as an eagerly started StateFlow. loadDocuments and onValidateClicked each launch a
 * function from app.ui.state in viewModelScope without waiting for it to finish.
 */
package com.fendedex.espaceclient.app.pdd.confirmation.validation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.beneficiaire.BeneficiaireRepository
import repository.suivi.DemarcheRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.repository.pdd.AttachmentPddRepository
import app.repository.pdd.SituationConfirmationRepository
import app.universe.UniverseRepository
import app.ui.state.NoOpAction
import app.ui.state.loadValidationState
import app.ui.state.validateSituation
import app.pdd.documents.DocumentPair
import kotlinx.coroutines.launch
import app.ui.state.PageState
import app.ui.state.ValidationViewModelState

class ValidationViewModel(
    savedStateHandle: SavedStateHandle,
    internal val situationConfirmationRepository: SituationConfirmationRepository,
    internal val universeRepository: UniverseRepository,
    internal val beneficiaireRepository: BeneficiaireRepository,
    internal val attachmentPddRepository: AttachmentPddRepository,
    internal val demarcheRepository: DemarcheRepository,
) : ViewModel() {
    internal val _uiState: MutableStateFlow<ValidationViewModelState> =
        MutableStateFlow(value = ValidationViewModelState(true, null, null, false, NoOpAction, emptyMap(), false))

    /**
     * Read once at construction; null when the key is absent, and later changes to the handle are
     * not seen.
     */
    internal val beneficiaryId: String? = savedStateHandle.get<String>("beneficiaryId")
    internal val situationCode: String? =
        savedStateHandle.get<String>("situationCode")

    val state: StateFlow<PageState> =
        ValidationStateMapper(_uiState).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            _uiState.value.toUiState()
        )

    fun loadDocuments(documents: Map<String, DocumentPair>?) {
        // The map may be null and is passed through unchanged.
        viewModelScope.launch { loadValidationState(documents) }
    }

    fun onValidateClicked() {
        // Each click starts its own coroutine; all of them stop when the view model is cleared.
        viewModelScope.launch { validateSituation() }
    }
}
