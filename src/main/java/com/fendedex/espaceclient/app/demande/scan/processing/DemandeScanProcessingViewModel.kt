package com.fendedex.espaceclient.app.demande.scan.processing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.geniusscansdk.core.Quadrangle
import app.documents.ImageFile
import app.documents.Page
import imaging.GeniusImageProcessor
import imaging.ImageFileSaver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import repository.DemandeSessionRepository

class DemandeScanProcessingViewModel(
    val dispatcher: CoroutineDispatcher,
    val demandeSessionRepository: DemandeSessionRepository,
    val geniusImageProcessor: GeniusImageProcessor,
    val imageFileSaver: ImageFileSaver,
) : ViewModel() {

    /**
     * Must be assigned before initialState is first read or either coroutine runs; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var page: Page

    /**
     * The coroutine starts only on the first read of this property, and only once per ViewModel,
     * because the value is lazy.
     */
    val initialState: LiveData<ProcessingState?> by lazy {
        MutableLiveData<ProcessingState?>().also {
            viewModelScope.launch(dispatcher) {
                initialState_CoroutineLogic()
            }
        }
    }

    /**
     * ScanStateObserver renders this, and it is reset to null after Completed.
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

        // A single shared instance, so observers match it by identity.
        object Completed : ProcessingState()
    }

    sealed class AssemblyState {
        data class Success(val documentNumberInProgress: Int) : AssemblyState()
    }
}
