/*
 * Publishes the add-wallet outcome through the view model's action state. It shows loading, reads
 * a URL from the wallet repository for the current universe request, then reports success with
 * that URL.
 */
package com.fendedex.espaceclient.app.home.compte

internal class AddWalletCoroutine(private val viewModel: HomeCompteViewModel) {
    suspend operator fun invoke() = viewModel.run {
        actionState.value = HomeCompteViewModel.ActionState.LoadingState

        val url = walletRepository.readBody(universeRepository.getUniverseRequest())

        // A null URL always ends in ErrorState().
        if (url != null) {
            actionState.value = HomeCompteViewModel.ActionState.SuccessState(url)
        } else {
            actionState.value = HomeCompteViewModel.ActionState.ErrorState()
        }
    }
}
