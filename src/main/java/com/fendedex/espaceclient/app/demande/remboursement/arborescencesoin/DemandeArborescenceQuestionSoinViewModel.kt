package com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.demande.arborescence.ArborescenceViewModel
import app.documents.QuestionDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.repository.DevisRepository
import app.arborescence.SessionStore

/**
 * This class is view model of questions in "soins" arborescence
 */
class DemandeArborescenceQuestionSoinViewModel(
    dispatcher: CoroutineDispatcher,
    sessionRepository: DevisRepository,
    private val repository: SessionStore,
) : ArborescenceViewModel(dispatcher, sessionRepository) {
    /**
     * Fetched is the only state, so the fragment's when handles only this case.
     */
    sealed class ViewState {
        /**
         * Indicates that the question details have been fetched and are available for use.
         *
         * @property details The question details that have been fetched.
         */
        data class Fetched(val details: QuestionDetails) : ViewState()
    }

    val state = MutableLiveData<ViewState>()

    fun fetchScreenDetailsQuestionSoin(identifier: String) {
        // Runs on the injected dispatcher and is cancelled when the view model is cleared. Each
        // call starts a new fetch.
        viewModelScope.launch(dispatcher) {
            val details = repository.lookup(identifier) ?: return@launch
            // postValue can be called from any thread; if several values are posted before the
            // main thread runs, only the last is delivered.
            state.postValue(ViewState.Fetched(details))
        }
    }
}
