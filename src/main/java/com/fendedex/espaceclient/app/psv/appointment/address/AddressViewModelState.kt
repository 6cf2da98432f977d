package com.fendedex.espaceclient.app.psv.appointment.address

import com.fendedex.espaceclient.model.geocoding.AddressResult
import app.ui.NavigationState

/**
 * The ui state
 *
 * @property isLoading True if view model is loading data
 * @property userAddress The current user address
 * @property locationAddress The current location address
 * @property requestPositionSettings True if user need to go into settings app to enable GPS
 * @property navigateToUserAddress When user select one of suggested address, navigate to user address with AddressResult
 */
data class AddressViewModelState(
    val isLoading: Boolean = true,
    val userAddress: String? = null,
    val locationAddress: AddressResult? = null,
    val requestPositionSettings: Boolean = false,
    val navigateToUserAddress: NavigationState<AddressResult>? = null
)
