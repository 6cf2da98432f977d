package com.fendedex.espaceclient.app.documentscan.process

import app.analytics.wrapper.ImageCompressor
import app.analytics.wrapper.ScanService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.geniusscansdk.core.Quadrangle
import dagger.hilt.android.lifecycle.HiltViewModel
import app.documents.ImageFile
import app.documents.Page
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ScanProcessingViewModel @Inject constructor(
    val dispatcher: CoroutineDispatcher,
    val geniusImageProcessor: ScanService,
    val analytics: ImageCompressor?
) : ViewModel() {

    sealed class UiState {
        object Idle : UiState()
        data class ReadyToValidate(val image: ImageFile) : UiState()
        data class Cropping(val image: ImageFile, val quadrangle: Quadrangle) : UiState()

    }

    /**
     * Must be assigned before any action below runs, since each one reads it.
     */
    lateinit var page: Page

    val state = MutableLiveData<UiState>()

    // onReady runs on the main thread before the page is analysed.
    fun onAnalyze(onReady: () -> Unit) {
        viewModelScope.launch(dispatcher) {
            // Waits for onReady on the main thread before detecting, so callers can register
            // observers first.
            withContext(Dispatchers.Main) { onReady() }
            val image = page.originalImage
            // postValue because this runs on dispatcher; if several posts land before the main
            // thread runs, only the last is delivered.
            state.postValue(UiState.Cropping(image, geniusImageProcessor.detectQuadrangle(image)))
        }
    }

    fun confirmCropping(quadrangle: Quadrangle) {
        viewModelScope.launch(dispatcher) {
            state.postValue(UiState.ReadyToValidate(geniusImageProcessor.crop(page, quadrangle)))
        }
    }

    fun rotate() {
        viewModelScope.launch(dispatcher) {
            state.postValue(UiState.ReadyToValidate(geniusImageProcessor.rotate(page)))
        }
    }

    fun resetCropping() {
        viewModelScope.launch(dispatcher) {
            val image = page.originalImage
            state.postValue(UiState.Cropping(image, geniusImageProcessor.detectQuadrangle(image)))
        }
    }

    fun validate() {
        // setValue, so this must be called on the main thread; observers see Idle at once.
        state.value = UiState.Idle
    }

}
