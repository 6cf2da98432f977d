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
import validationstate.NoOpAction
import app.ui.state.PageState
import app.ui.state.ValidationViewModelState

class ValidationViewModel(
    savedStateHandle: SavedStateHandle,
    private val situationConfirmationRepository: SituationConfirmationRepository,
    private val universeRepository: UniverseRepository,
    private val beneficiaireRepository: BeneficiaireRepository,
    private val attachmentPddRepository: AttachmentPddRepository,
    private val demarcheRepository: DemarcheRepository,
) : ViewModel() {
    /**
     * Internal state. Observers only see it through the mapped page state below.
     */
    private val uiState: MutableStateFlow<ValidationViewModelState> =
        MutableStateFlow(value = ValidationViewModelState(true, null, null, false, NoOpAction, emptyList(), false))

    /**
     * Read once at construction, so later changes to the saved state handle are not seen. Null
     * when nothing is stored under this key.
     */
    private val beneficiaryId: String? = savedStateHandle.get<String>("beneficiaryId")
    /**
     * Read once at construction, like beneficiaryId. Null when the key is absent.
     */
    private val situationCode: String? =
        savedStateHandle.get<String>("situationCode")

    /**
     * The initial value is mapped from the starting state, so the page state is defined before the
     * mapper emits.
     */
    val state: StateFlow<PageState> =
        ValidationStateMapper(uiState).stateIn(
            viewModelScope,
            SharingStarted.Companion.a,
            uiState.value.toUiState()
        )
}
