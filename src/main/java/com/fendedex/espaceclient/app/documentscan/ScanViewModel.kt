/*
 * Holds one scan session's state, read from SavedStateHandle: the scan mode, the optional scan
 * parameters, the growing list of scanned pages and the page being processed. Screens in the same
 * activity share this one instance, so pages added by one screen are seen by the others.
 * confirmationStateFlow is filled by emitConfirmationState once observed, and imageProcessFinished
 * runs the matching top-level function on the injected dispatcher inside viewModelScope.
 */
package com.fendedex.espaceclient.app.documentscan

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.documentscan.ConfirmationState
import app.documentscan.emitConfirmationState
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import app.documents.Page
import kotlinx.coroutines.CoroutineDispatcher
import app.documentscan.ScanPage
import app.documentscan.ScanParams
import app.analytics.wrapper.ScanService

public class ScanViewModel @ViewModelInject constructor(val dispatcher: CoroutineDispatcher, private val geniusImageProcessor: ScanService, @Assisted savedStateHandle: SavedStateHandle) :
    ViewModel() {
    /**
     * Must be present in the saved state: the !! throws when the key is absent; the capture screen
     * hides its page counter when this is 0.
     */
    val scanMode: Int = savedStateHandle[SCAN_MODE_KEY]!!
    val scanParams: ScanParams? = savedStateHandle[SCAN_PARAMS_KEY]

    // The documents list is kept in the saved state so it survives process recreation.
    val documents: MutableList<ScanPage> = savedStateHandle.getLiveData(DOCUMENT_KEY, mutableListOf<ScanPage>()).value!!

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var currentPage: Page

    companion object {
        const val SCAN_PARAMS_KEY = "SCAN_PARAMS_KEY"
        const val SCAN_MODE_KEY = "SCAN_MODE_KEY"
        const val DOCUMENT_KEY = "DOCUMENT_KEY"
    }

    /**
     * Same list object as documents, seen read-only, so its size follows every page added.
     */
    val documentItems : List<ScanPage> = documents

    val confirmationStateFlow: LiveData<ConfirmationState> = liveData { emitConfirmationState(this, this@ScanViewModel) }

    fun imageProcessFinished(page: Page, onDone: () -> Unit) {
        viewModelScope.launch(dispatcher) { app.documentscan.imageProcessFinished(this@ScanViewModel, page, onDone) }
    }
}
