/*
 * Loads a quote's details or its PDF and publishes the result to the screen observers through a
 * single LiveData. Each fetch first sets LoadingState on the calling thread, then fetches on the
 * injected dispatcher using the current universe request, and posts Success or SuccessPdf. As a
 * result, observers see the loading state before the result.
 */
package com.fendedex.espaceclient.app.home.suivi.devis

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.parsing.SuspendFetcher
import app.auth.FileResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.devis.DevisDetail
import repository.suivi.DevisDetailsRepository
import app.sso.BaseSsoRedirectionViewModel
import app.universe.UniverseRepository
import app.ui.ApiConfig

class DevisViewModel(
    private val dispatcher: CoroutineDispatcher,
    authenticationSsoRepository: SuspendFetcher,
    uriBuilder: ApiConfig,
    private val universeRepository: UniverseRepository,
    private val devis: DevisDetailsRepository
) : BaseSsoRedirectionViewModel(
    dispatcher,
    authenticationSsoRepository,
    universeRepository,
    uriBuilder
) {

    sealed class DevisState {
        object LoadingState : DevisState()

        data class Success(val devisDetail: DevisDetail) : DevisState()

        data class SuccessPdf(val pdfResponse: FileResult) : DevisState()
    }

    /**
     * Details and PDF results share this LiveData, so whichever arrives last replaces the other as
     * the current value.
     */
    val state = MutableLiveData<DevisState>()

    fun fetchDevis(idDevis: String) {
        // setValue runs on the caller, which should be the main thread, while postValue is used
        // inside the coroutine because it runs on the dispatcher.
        state.value = DevisState.LoadingState
        viewModelScope.launch(dispatcher) {
            state.postValue(DevisState.Success(devis.getDevisDetails(universeRepository.getUniverseRequest(), idDevis)))
        }
    }

    fun fetchPdf(idDevis: String) {
        state.value = DevisState.LoadingState
        viewModelScope.launch(dispatcher) {
            state.postValue(DevisState.SuccessPdf(devis.getDevisPdf(universeRepository.getUniverseRequest(), idDevis)))
        }
    }
}
