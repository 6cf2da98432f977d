package com.fendedex.espaceclient.app.demande.scan.capture

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.FileSaver
import app.analytics.wrapper.ScanService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.repository.DevisRepository
import router.DemandeRouter

internal class ScannerCaptureViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val demandeSessionRepository: DevisRepository,
    private val geniusImageProcessor: ScanService,
    private val demandeRouter: DemandeRouter,
    private val fileProvider: FileSaver
) : ViewModel() {

    // The work is started the first time the state is requested
    val uiState: MutableLiveData<UiState> by lazy {
        // Building the LiveData schedules the Idle post, so only the first read of uiState starts
        // that work.
        MutableLiveData<UiState>()
            .also { fetchInitialState() }
    }
    /**
     * Nullable so an observer can clear a handled event to null, and the last event is not
     * replayed to a new observer.
     */
    val uiEvents: MutableLiveData<UiEvent?> = MutableLiveData()

    private fun fetchInitialState() {
        // The coroutine runs on the injected dispatcher, which may be off the main thread, so
        // postValue is used rather than setValue.
        viewModelScope.launch(dispatcher) {
            uiState.postValue(UiState.Idle)
        }
    }

    sealed class UiEvent {
        object ShowImagePicker : UiEvent()
        object ShowPdfPicker : UiEvent()
        object NavigateToPage : UiEvent()
    }

    sealed class UiState {
        object Failure : UiState()
        object Idle : UiState()
        data class Success(val documentNumberInProgress: Int) : UiState()
    }
}
