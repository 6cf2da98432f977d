/*
 * Loads the details of one reimbursement and exposes them as LiveData for a screen to observe. It
 * extends the SSO redirection base and hands it the dispatcher, fetcher, universe repository and
 * URI builder. A fetch starts a coroutine on the injected dispatcher. That coroutine builds a
 * request from the current universe plus the file number and date, calls the repository, and posts
 * the result.
 */
package com.fendedex.espaceclient.app.home.suivi.remboursementdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.parsing.SuspendFetcher
import app.documents.RemboursementDetails
import app.documents.RemboursementDetailsRequestInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import repository.suivi.RemboursementDetailsRepository
import app.sso.BaseSsoRedirectionViewModel
import app.ui.ApiConfig
import app.universe.UniverseRepository

class RemboursementDetailsViewModel constructor(
    private val dispatcher: CoroutineDispatcher,
    authenticationSsoRepository: SuspendFetcher,
    internal val universeRepository: UniverseRepository,
    uriBuilder: ApiConfig,
    internal val remboursementDetailsRepository: RemboursementDetailsRepository,
) : BaseSsoRedirectionViewModel(
    dispatcher,
    authenticationSsoRepository,
    universeRepository,
    uriBuilder,
) {
    private val _details = MutableLiveData<RemboursementDetails>()
    val details = _details

    /**
     * Each call starts its own coroutine, so overlapping calls post in the order they finish and
     * the last to finish wins.
     */
    fun fetchRemboursementDetails(numeroDossier: String, dateRemboursement: String) {
        viewModelScope.launch(dispatcher) {
            // postValue is used because the dispatcher may not be the main thread.
            _details.postValue(
                remboursementDetailsRepository.getRemboursementDetails(
                    RemboursementDetailsRequestInfo(universeRepository.getUniverseRequest(), numeroDossier, dateRemboursement)
                )
            )
        }
    }
}
