package com.fendedex.espaceclient.app.home.compte.couverture

import androidx.lifecycle.MutableLiveData
import api.ApiUriBuilder
import auth.AuthenticationSsoRepository
import app.ui.contract.UIContract
import contract.UiContractMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import repository.CarteGarantieRepository
import repository.ContractsRepository
import app.sso.BaseSsoRedirectionViewModel
import app.universe.UniverseRepository
import javax.inject.Inject

/**
 * dispatcher is public so the fragment can launch this ViewModel's loads on it.
 */
@HiltViewModel
class CompteCouvertureViewModel @Inject constructor(
    val dispatcher: CoroutineDispatcher,
    private val contractUiMapper: UiContractMapper,
    private val carteGarantieRepository: CarteGarantieRepository,
    private val contractsRepository: ContractsRepository,
    universeRepository: UniverseRepository,
    authenticationSsoRepository: AuthenticationSsoRepository,
    uriBuilder: ApiUriBuilder
) : BaseSsoRedirectionViewModel(dispatcher, authenticationSsoRepository, universeRepository, uriBuilder) {

    val contractsState = MutableLiveData<ContractsState>()

    val carteGarantieState = MutableLiveData<CarteGarantieState>()

    /**
     * Only a Success state exists, so observers receive nothing until a load succeeds.
     */
    sealed class ContractsState {
        data class Success(val uiContracts: List<UIContract>) : ContractsState()
    }

    sealed class CarteGarantieState {
        data class Success(val hasCarteGarantie: Boolean) : CarteGarantieState()
    }

    /**
     * Assigning LiveData.value is only allowed on the main thread, which this relies on fnSuccess
     * providing.
     */
    suspend fun getContracts() {
        contractsRepository.getCachedProductsWithContracts()
            .flatMapFlat { productsWithContracts ->
                contractUiMapper.templatePlainePlus(couvertureContracts, productsWithContracts)
            }
            .collectOnMainThread(
                fnSuccess = { contracts ->
                    contractsState.value = ContractsState.Success(contracts)
                }
            )
    }

    suspend fun hasCarteGarantie() {
        carteGarantieRepository.hasCarteGarantie()
            .collectOnMainThread(
                fnSuccess = { hasCarteGarantie ->
                    carteGarantieState.value = CarteGarantieState.Success(hasCarteGarantie == true)
                }
            )
    }

}
