package com.fendedex.espaceclient.app.home.suivi.remboursementdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.AuthenticationSsoRepository
import app.documents.RemboursementDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import repository.suivi.RemboursementDetailsRepository
import app.sso.BaseSsoRedirectionViewModel
import app.ui.ApiConfig
import app.universe.UniverseRepository

class RemboursementDetailsViewModel constructor(
    private val dispatcher: CoroutineDispatcher,
    authenticationSsoRepository: AuthenticationSsoRepository,
    universeRepository: UniverseRepository,
    uriBuilder: ApiConfig,
    private val remboursementDetailsRepository: RemboursementDetailsRepository,
) : BaseSsoRedirectionViewModel(
    dispatcher,
    authenticationSsoRepository,
    universeRepository,
    uriBuilder,
) {
    private val _details = MutableLiveData<RemboursementDetails>()
    val details = _details

    /**
     * Each call starts a new coroutine, and none is cancelled when another starts, so repeated
     * calls (for example on retry) run side by side.
     */
    fun fetchRemboursementDetails(numeroDossier: String, dateRemboursement: String) {
        viewModelScope.launch(dispatcher) {
            // postValue is used because the work runs on the injected dispatcher, which may be off
            // the main thread. If several results arrive before the main thread runs, observers
            // only get the last one.
            _details.postValue(
                remboursementDetailsRepository.getRemboursementDetails(numeroDossier, dateRemboursement)
            )
        }
    }
}
