package com.fendedex.espaceclient.app.home.compte.couverture

internal suspend fun CompteCouvertureViewModel.hasCarteGarantie() {
    // Only a success state is ever set. If the use case throws, carteGarantieState is left
    // unchanged.
    carteGarantieState.k(CompteCouvertureViewModel.CarteGarantieState.CarteGarantieSuccess(hasCarteGarantieUseCase.execute(userRepository.getUser())))
}
