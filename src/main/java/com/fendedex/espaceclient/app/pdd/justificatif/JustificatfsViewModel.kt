package com.fendedex.espaceclient.app.pdd.justificatif

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.pdd.AttachmentPddRepository
import card.NoOpAction
import card.NoOpEventHandler
import card.NoOpPageTypeListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.pdd.documents.DocumentPair
import card.loadPjDetails

/**
 * Internal state lives in uiState; state maps it and starts eagerly in viewModelScope, so readers
 * get a mapped value before anyone collects.
 */
class JustificatfsViewModel(
    internal val attachmentPddRepository: AttachmentPddRepository,
    internal val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Fields are passed by position, so reordering JustificatfsViewModelState's constructor parameters
     * silently changes this initial state.
     */
    internal val uiState = MutableStateFlow(
        JustificatfsViewModelState(
            true,
            false,
            0,
            null,
            0,
            0,
            NoOpPageTypeListener,
            NoOpAction,
            null,
            emptyMap(),
            false,
            NoOpEventHandler
        )
    )

    // Exposes the internal state mapped to the screen's view state.
    val state =
        uiState.map { it.toUiState() }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = uiState.value.toUiState()
        )

    // Reloads the step's document with the pages already picked on earlier steps and on this one.
    fun loadDocuments(situationCode: String, stepIndex: Int, previous: Map<String, DocumentPair>, current: Map<String, DocumentPair>) {
        viewModelScope.launch { loadPjDetails(situationCode, stepIndex, previous + current) }
    }
}
