/*
 * Holds the coverage screen's state in two LiveData fields the fragment observes, each with a
 * sealed type whose only case is a success carrying the contracts list or whether a guarantee card
 * exists. The dispatcher is public so the fragment can launch loads on it, and the SSO and
 * universe dependencies go to BaseSsoRedirectionViewModel.
 */
package com.fendedex.espaceclient.app.home.compte.couverture

import androidx.lifecycle.MutableLiveData
import app.auth.parsing.SuspendFetcher
import app.ui.ApiConfig
import app.ui.contract.UIContract
import dagger.hilt.android.lifecycle.HiltViewModel
import data.couverture.CarteGarantieRepository
import kotlinx.coroutines.CoroutineDispatcher
import repository.ContractsRepository
import app.sso.BaseSsoRedirectionViewModel
import app.universe.UniverseRepository
import javax.inject.Inject

@HiltViewModel
class CompteCouvertureViewModel @Inject constructor(
    val dispatcher: CoroutineDispatcher,
    internal val carteGarantieRepository: CarteGarantieRepository,
    internal val contractsRepository: ContractsRepository,
    internal val universeRepository: UniverseRepository,
    authenticationSsoRepository: SuspendFetcher,
    uriBuilder: ApiConfig
) : BaseSsoRedirectionViewModel(dispatcher, authenticationSsoRepository, universeRepository, uriBuilder) {

    val contractsState = MutableLiveData<ContractsState>()

    val carteGarantieState = MutableLiveData<CarteGarantieState>()

    sealed class ContractsState {
        data class ContractsSuccess(val contracts: List<UIContract>) : ContractsState()
    }

    sealed class CarteGarantieState {
        data class CarteGarantieSuccess(val hasCarteGarantie: Boolean) : CarteGarantieState()
    }
}
