/*
 * Keeps the respond screen's document slots and submit status in a MutableStateFlow and exposes
 * them as view state. The slot list is also written to SavedStateHandle on every change, so it
 * survives recreation. Scanned pages are put first and the list is capped at five entries.
 * Submitting sends the non-null documents, then clears cached demand data.
 */
package com.fendedex.espaceclient.app.home.suivi.demand.respond

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.documentscan.ScanPage
import app.pdd.documents.DocumentItem
import app.universe.UniverseRepository
import completer.CompleterDemandeRepository
import repository.suivi.DemarcheRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.math.min

internal class RespondViewModel(
    private val completerDemandeRepository: CompleterDemandeRepository,
    private val universeRepository: UniverseRepository,
    private val savedStateHandle: SavedStateHandle,
    private val demarcheRepository: DemarcheRepository
) : ViewModel() {

    /**
     * Reuses the slots saved under "documents" if present, otherwise starts with one empty slot;
     * the callbacks are method references back into this view model.
     */
    val uiState = MutableStateFlow(
        RespondViewModelState(
            documents = savedStateHandle.get<List<DocumentItem?>>("documents") ?: listOf(null),
            onPjLoaded = ::onDocumentLoaded,
            onDocumentDeleted = ::onDocumentDeleted,
            onValidateClicked = ::onSubmitRespond,
            isLoading = false,
            succeeded = false,
        )
    )

    /**
     * Eager sharing means state holds the mapped initial value before anything collects it.
     */
    val state = uiState
        .map { it.toViewState() }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            uiState.value.toViewState()
        )

    private fun onDocumentLoaded(pages: List<ScanPage>) {
        uiState.update { currentState ->
            val newList = currentState.documents.toMutableList().also { documents ->
                documents.addAll(0, pages.map { DocumentItem(it, UUID.randomUUID().toString()) })
            }
            // Caps the list at 4 + 1 = 5: [d1, d2, d3, d4, null] plus two pages becomes [p1, p2,
            // d1, d2, d3], dropping d4 and the empty slot.
            val subList = newList.subList(0, min(4 + 1, newList.size)).toList()
            savedStateHandle["documents"] = subList
            currentState.copy(
                documents = subList
            )
        }
    }

    private fun onDocumentDeleted(page: ScanPage) {
        uiState.update { currentState ->
            val filteredList = currentState.documents.toMutableList()
                .filterNot { it?.page?.absolutePath == page.absolutePath }
            val newList = filteredList
                .subList(0, min(4 + 1, filteredList.size))
                .toMutableList()
            // Empty slot for adding another document
            if (newList.size < 4 + 1 && newList.indexOf(null) == -1) {
                newList.add(null)
            }
            val list = newList.toList()
            savedStateHandle["documents"] = list
            currentState.copy(
                documents = list
            )
        }
    }

    private fun onSubmitRespond(subject: String, message: String): Job {
        // Documents are read after isLoading is set, so whatever slots are in the state at that
        // moment are the ones sent.
        return viewModelScope.launch {
            uiState.update { it.copy(isLoading = true) }
            val documents = uiState.value.documents.filterNotNull()
            val universe = universeRepository.getUniverseRequest()
            completerDemandeRepository.completeDemande(subject, message, documents, universe)
            demarcheRepository.clearCachedDemandData()
            uiState.update { it.copy(isLoading = false, succeeded = true) }
        }
    }
}
