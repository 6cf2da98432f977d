/*
 * Models the address screen's state: Idle while loading, otherwise Ready with the user and
 * location addresses, a settings flag and pending navigation.
 */
package com.fendedex.espaceclient.app.psv.appointment.address

import com.fendedex.espaceclient.model.geocoding.AddressResult
import app.ui.NavigationState

sealed interface AddressState {
    object Idle : AddressState
    data class Ready(
        val userAddress: String?,
        val locationAddress: AddressResult?,
        val requestPositionSettings: Boolean,
        val navigateToUserAddress: NavigationState<AddressResult>?,
    ) : AddressState
}
