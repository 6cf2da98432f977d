package com.fendedex.espaceclient.app.dalnoRio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.universe.UniverseRepository
import data.couverture.CarteGarantieRepository
import data.couverture.CarteTiersPayantRepository
import remboursement.RemboursementSender

/**
 * The card PDF screen: fetches the tiers-payant card (document type 0) or the guarantees table
 * (any other type) into an app-private file, through uiState.
 */
class DalnoRioViewModel(
    val garantieRepository: CarteGarantieRepository,
    val actionsRepository: RemboursementSender,
    val tiersPayantRepository: CarteTiersPayantRepository,
    val universeRepository: UniverseRepository,
) : ViewModel() {

    val uiState = MutableLiveData<UiState>()

    sealed class UiState {
        object LoadingState : UiState()
        object ErrorState : UiState()
        data class SuccessState(val fileName: String) : UiState()
    }
}
