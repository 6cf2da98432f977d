/*
 * Holds the review screen's state as LiveData and runs each user action as a coroutine in
 * viewModelScope on the injected dispatcher, so pending work is cancelled when the view model is
 * cleared. The first read of state creates the LiveData and starts the session document fetch,
 * which therefore runs once per view model. Actions report their outcome through state, which the
 * fragment observes.
 */
package com.fendedex.espaceclient.app.demande.scan.review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import routing.DemandeRouter
import app.documents.DocumentRef
import app.repository.pdd.AttachmentPddRepository
import app.repository.DevisRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DemandeScanReviewViewModel(
    val dispatcher: CoroutineDispatcher,
    val demandeSessionRepository: DevisRepository,
    private val documentsHelper: AttachmentPddRepository,
    val router: DemandeRouter
) : ViewModel() {

    sealed class UiState {
        /**
         * Données en cours de chargement
         */
        object Loading : UiState()

        /**
         * Comportement inattendu
         */
        object Error : UiState()

        /**
         * Données chargées correctement
         */
        data class Success(val documents: List<DocumentRef.TypedDocument>) : UiState()

        /**
         * Le type des documents doit être choisi
         */
        object TypeSelectionRequired : UiState()
    }

    /**
     * Lazy so that the fetch starts on the first read of state rather than in the constructor, and
     * the LiveData already exists when the action posts to it.
     */
    private val stateLiveData: MutableLiveData<UiState> by lazy {
        MutableLiveData<UiState>().also {
            viewModelScope.launch(dispatcher, block = FetchSessionDocumentsAction(this, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    val state: MutableLiveData<UiState> get() {
        // chargement initial assuré ici, mais l’usage de la méthode est préférable à l’usage de la variable
        return stateLiveData
    }

    fun onAddDevisDocument() {
        viewModelScope.launch(dispatcher, block = DevisChosenAction(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun onAddRemboursementDocument() {
        viewModelScope.launch(dispatcher, block = RemboursementChosenAction(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The index refers to the repository's item list, untyped documents included, not only to the
     * typed ones shown.
     */
    fun onRemoveDocument(documentIndex: Int) {
        viewModelScope.launch(dispatcher) { removeDocument(documentIndex) }
    }
}
