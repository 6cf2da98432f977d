package com.fendedex.espaceclient.app.psv.appointment.address

import kotlinx.coroutines.flow.update
import app.ui.NavigationState

class SearchUserGpsCoordinateCoroutine(
    private val viewModel: AddressViewModel,
    private val query: String
) {
    suspend operator fun invoke() {
        // First show loading state
        viewModel.uiStateFlow.update {
            it.copy(
                isLoading = true,
            )
        }
        // Search for the given query and get first result from it
        val result = viewModel.geocodingRepository.predictAddresses(
            address = query,
        ).firstOrNull() ?: run {
            viewModel.uiStateFlow.update {
                it.copy(
                    isLoading = false,
                )
            }
            return
        }
        //Update view State with result
        viewModel.uiStateFlow.update {
            it.copy(
                isLoading = false,
                navigateToUserAddress = NavigationState(result)
            )
        }
    }
}
