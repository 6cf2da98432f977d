/*
 * Holds the page under processing and runs each user action (analysis, rotation, crop
 * confirmation, crop reset and validation) as its own coroutine in viewModelScope on the injected
 * dispatcher. The fragment learns the outcome from the state LiveData, whose UiState cases choose
 * which panel to show or end processing.
 */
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.fendedex.espaceclient.app.documentscan.process.onAnalyze as analyzePage
import com.fendedex.espaceclient.app.documentscan.process.validate as compressPage

@HiltViewModel
class ScanProcessingViewModel @Inject constructor(
    val dispatcher: CoroutineDispatcher,
    val imageProcessor: ScanService,
    val analytics: ImageCompressor
) : ViewModel() {

    /**
     * Idle carries no data and ends processing. ReadyToValidate carries the image to preview, and
     * Cropping carries that image plus the starting crop outline.
     */
    sealed class UiState {
        object Idle : UiState()
        data class ReadyToValidate(val image: ImageFile) : UiState()
        data class Cropping(val image: ImageFile, val quadrangle: Quadrangle) : UiState()

    }

    /**
     * lateinit, so it must be assigned before it is read; the fragment assigns it in
     * onViewCreated.
     */
    lateinit var page: Page

    /**
     * Holds no value until one is set, so observers receive nothing before the first state.
     */
    val state = MutableLiveData<UiState>()

    // onReady runs on the main thread once the page is analysed.
    fun onAnalyze(onReady: () -> Unit) {
        viewModelScope.launch(dispatcher) { analyzePage(onReady) }
    }

    fun confirmCropping(quadrangle: Quadrangle) {
        viewModelScope.launch(dispatcher, block = CroppingValidationCoroutine(this, quadrangle, null) as suspend CoroutineScope.() -> Unit)
    }

    fun rotate() {
        viewModelScope.launch(dispatcher, block = RotationCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun resetCropping() {
        viewModelScope.launch(dispatcher) { cropImage() }
    }

    fun validate() {
        // The page is compressed first; Idle is posted once it is stored.
        viewModelScope.launch(dispatcher) { compressPage() }
    }

}
