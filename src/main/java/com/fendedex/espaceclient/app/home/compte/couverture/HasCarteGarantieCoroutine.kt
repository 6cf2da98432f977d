package com.fendedex.espaceclient.app.home.compte.couverture

internal suspend fun CompteCouvertureViewModel.hasCarteGarantie() {
    // Only a success state is ever set. If the use case throws, carteGarantieState is left
    // unchanged.
    carteGarantieState.postValue(CompteCouvertureViewModel.CarteGarantieState.CarteGarantieSuccess(carteGarantieRepository.hasCarteGarantie(universeRepository.getUniverseRequest())))
}
