/*
 * Holds the info screen's state as LiveData. Loading delegates to analyseDocument, inherited from
 * ArborescenceViewModel, and the dispatcher and session repository go to that base class.
 */
package com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import app.demande.arborescence.ArborescenceViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ia.IaRepository
import app.repository.SessionRepository

@HiltViewModel
class DemandeArborescenceInfoViewModel @Inject constructor(
    dispatcher: CoroutineDispatcher,
    sessionRepository: SessionRepository,
    internal val iaRepository: IaRepository
) : ArborescenceViewModel(dispatcher, sessionRepository) {

    sealed class ViewState {
        object Navigate : ViewState()
        object Loading : ViewState()
        object Waiting : ViewState()
    }

    /**
     * Starts empty. The fragment's observer treats null like any state other than Waiting, Loading
     * or Navigate.
     */
    val viewState = MutableLiveData<ViewState?>()

    suspend fun loadViewState() {
        analyseDocument()
    }
}
