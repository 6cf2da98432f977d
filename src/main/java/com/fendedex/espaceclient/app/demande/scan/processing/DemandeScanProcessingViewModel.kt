/*
 * Holds one scanned page through its processing steps. Each public action launches a suspend
 * routine on the injected dispatcher inside viewModelScope, so that work is cancelled when the
 * ViewModel is cleared. The routines read and replace the shared page and report their outcome by
 * posting a ProcessingState to stateLiveData, which the fragment's observer renders. initialState
 * separately carries the assembly counter.
 */
package com.fendedex.espaceclient.app.demande.scan.processing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.geniusscansdk.core.Quadrangle
import app.documents.ImageFile
import app.documents.Page
import app.analytics.wrapper.ImageCompressor
import app.analytics.wrapper.ScanService
import app.repository.DevisRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DemandeScanProcessingViewModel(
    val dispatcher: CoroutineDispatcher,
    val demandeSessionRepository: DevisRepository,
    val geniusImageProcessor: ScanService,
    val imageFileSaver: ImageCompressor,
) : ViewModel() {

    /**
     * Reading this before it is assigned throws. The routines both set fields on it and replace it
     * with copies.
     */
    lateinit var page: Page

    val initialState: LiveData<AssemblyState> by lazy {
        MutableLiveData<AssemblyState>().also {
            // The fetch starts only on the first read of initialState, because the LiveData is
            // built lazily.
            viewModelScope.launch(dispatcher, block = DemandeScanProcessingFetchInitialState(this, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun analyse() {
        viewModelScope.launch(dispatcher, block = DemandeScanProcessingAnalyze(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun cropImage(quadrangle: Quadrangle) {
        viewModelScope.launch(dispatcher, block = DemandeScanProcessingCropValidation(this, quadrangle, null) as suspend CoroutineScope.() -> Unit)
    }

    fun rotateImage() {
        viewModelScope.launch(dispatcher, block = DemandeScanProcessingRotation(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun reinitCropping() {
        viewModelScope.launch(dispatcher) { CropDetectionCoroutine() }
    }

    /**
     * Written with postValue from background coroutines. Null means no pending state, and it is
     * set once Completed has been handled.
     */
    val stateLiveData: MutableLiveData<ProcessingState?> = MutableLiveData()

    sealed class ProcessingState {

        data class Cropping(
            val image: ImageFile,
            val quadrangle: Quadrangle
        ) : ProcessingState()

        data class ReadyToValidate(
            val image: ImageFile
        ) : ProcessingState()

        object Completed : ProcessingState()
    }

    sealed class AssemblyState {
        data class Success(val documentNumberInProgress: Int) : AssemblyState()
    }
}
