/*
 * Holds the assembling screen's UI state in a lazily built LiveData; the first read of uiStateFlow
 * creates it and launches the initial-state fetch in viewModelScope on the injected dispatcher, so
 * that work ends with the ViewModel.
 */
package com.fendedex.espaceclient.app.demande.scan.assembling

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.repository.pdd.AttachmentPddRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.repository.DevisRepository

/**
 * VM du fragment
 */
@HiltViewModel
class DemandeScanAssemblingViewModel @Inject constructor(
    val dispatcher: CoroutineDispatcher,
    val demandeSessionRepository: DevisRepository,
    val documentsHelper: AttachmentPddRepository,
) : ViewModel() {
    sealed class UiState {
        data class Success(val documentCount: Int, val hasReachedMaxDocumentCount: Boolean, val currentDocumentMimeType: Int) :
            UiState()
    }
    //region UI DATA

    // le flow d'UI pour toute la page
    val uiStateFlow: MutableLiveData<UiState> by lazy {
        val liveData: MutableLiveData<UiState> = MutableLiveData()
        // Runs only once because lazy caches the result, so observing again after a rotation
        // reuses the same LiveData without fetching again.
        viewModelScope.launch(dispatcher, block = DemandeScanAssemblingFetchInitialState(this, null) as suspend CoroutineScope.() -> Unit)
        // Returned without waiting for the launched block, so observers start with no value.
        liveData
    }


    //endregion
}
