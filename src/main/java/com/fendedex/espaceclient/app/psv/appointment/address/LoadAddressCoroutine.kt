/*
 * Fills the address screen state in two steps: first the stored profile address with loading
 * cleared, then the current location turned into an address by reverse geocoding. Both steps
 * update the view model's shared state flow, so the second update keeps the profile address set by
 * the first.
 */
package com.fendedex.espaceclient.app.psv.appointment.address

import app.documents.PositionIsNotEnableException
import kotlinx.coroutines.flow.update

class LoadAddressCoroutine(private val viewModel: AddressViewModel) {
    suspend operator fun invoke() {
        // requestPositionSettings is reset here, so a prompt left from an earlier attempt is
        // cleared before the location is tried again.
        viewModel.uiStateFlow.update {
            it.copy(
                isLoading = false,
                userAddress = viewModel.profileRepository.getLocalStoredProfil()?.address,
                requestPositionSettings = false,
            )
        }
        // Now try and get the last location
        runCatching {
            viewModel.locationRepository.getCurrentLocation()
        }
            .onFailure { error ->
                viewModel.uiStateFlow.update {
                    // A failure leaves locationAddress unchanged; only a
                    // PositionIsNotEnableException sets requestPositionSettings.
                    it.copy(
                        isLoading = false,
                        requestPositionSettings = error is PositionIsNotEnableException
                    )
                }
            }
            .onSuccess { location ->
                // If we have the location, get the address from it
                val address = viewModel.geocodingRepository.reverseGeocode(
                    location.first,
                    location.second
                )
                // Update the state with the location address
                viewModel.uiStateFlow.update {
                    // Only the first geocoding result is kept; an empty list sets locationAddress
                    // to null.
                    it.copy(
                        isLoading = false,
                        locationAddress = address.firstOrNull()
                    )
                }
            }
    }
}
