package com.fendedex.espaceclient.app.home.compte.couverture

import kotlinx.coroutines.CancellationException

internal suspend fun CompteCouvertureViewModel.hasCarteGarantie() {
    // Only a success state is ever set. If the use case fails, carteGarantieState is left
    // unchanged; a cancellation goes on to the caller.
    val hasCarteGarantie = try {
        carteGarantieRepository.hasCarteGarantie(universeRepository.getUniverseRequest())
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        return
    }
    carteGarantieState.postValue(CompteCouvertureViewModel.CarteGarantieState.CarteGarantieSuccess(hasCarteGarantie))
}
