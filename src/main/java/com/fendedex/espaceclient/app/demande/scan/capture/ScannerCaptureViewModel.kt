/*
 * Holds the scan capture screen's state and runs its work. Picture handling, session reset and
 * initial state loading are each launched on viewModelScope with the injected dispatcher, while
 * PDF uploads run synchronously on the caller's thread. The launched coroutine bodies receive the
 * view model itself, so they can reach its repository, router, file saver and LiveData fields.
 * Results reach the UI through LiveData for state, one-shot events, loading and errors.
 */
package com.fendedex.espaceclient.app.demande.scan.capture

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.documents.DocumentRef
import java.util.UUID
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.FileSaver
import app.analytics.wrapper.ScanService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.repository.DevisRepository
import routing.DemandeRouter
import app.documents.Page
import kotlinx.coroutines.CoroutineScope
import scancapture.ReinitDemandeSessionCoroutine

internal class ScannerCaptureViewModel(
    private val dispatcher: CoroutineDispatcher,
    val demandeSessionRepository: DevisRepository,
    private val geniusImageProcessor: ScanService,
    val demandeRouter: DemandeRouter,
    val fileProvider: FileSaver
) : ViewModel() {

    // The work is started the first time the state is requested
    val uiState: MutableLiveData<UiState> by lazy {
        MutableLiveData<UiState>()
            .also { fetchInitialState() }
    }
    /**
     * Events are nullable so an observer can reset the value to null once it has handled it.
     */
    val uiEvents: MutableLiveData<UiEvent?> = MutableLiveData()

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    val error: MutableLiveData<Throwable?> = MutableLiveData()

    /**
     * Adds the picked PDF to the request session as a document not typed yet.
     */
    fun onPdfUploaded(uri: Uri) {
        // LiveData.value is set directly here, so this method has to be called on the main thread.
        loading.value = true
        try {
            // A random UUID string gives each uploaded PDF its own identifier. Any exception is
            // reported through error instead of being thrown, and loading is set back to false
            // either way.
            demandeSessionRepository.setSearchListener(DocumentRef.NonTypePdfDocument(uri, UUID.randomUUID().toString()))
        } catch (e: Exception) {
            error.value = e
        }
        loading.value = false
    }

    private fun fetchInitialState() {
        viewModelScope.launch(dispatcher, block = ScannerCaptureFetchInitialState(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun onPictureTaken(page: Page) {
        viewModelScope.launch(dispatcher, block = ScannerCapturePictureTaken(this, page, null) as suspend CoroutineScope.() -> Unit)
    }

    fun reinitDemandeSession() {
        viewModelScope.launch(dispatcher, block = ReinitDemandeSessionCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    sealed class UiEvent {
        object ShowImagePicker : UiEvent()
        object ShowPdfPicker : UiEvent()
        object NavigateToPage : UiEvent()
        object ShowSearch : UiEvent()
        object ShowHome : UiEvent()
    }

    sealed class UiState {
        object Failure : UiState()
        object Idle : UiState()
        /**
         * documentNumberInProgress is the number that the fragment writes into its document
         * counter text.
         */
        data class Success(val documentNumberInProgress: Int) : UiState()
    }
}
