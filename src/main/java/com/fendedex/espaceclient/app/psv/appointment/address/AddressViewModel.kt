/*
 * Keeps the address screen's state in one mutable flow and republishes it as AddressState: a
 * loading value becomes Idle, and any other value has its four display fields copied into Ready.
 * The mapped flow is shared eagerly in viewModelScope, so it collects from construction until the
 * view model is cleared.
 */
package com.fendedex.espaceclient.app.psv.appointment.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.geocoding.GeocodingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import location.LocationDataSource
import app.repository.profil.ProfileRepository

class AddressViewModel(
    internal val geocodingRepository: GeocodingRepository,
    internal val locationRepository: LocationDataSource,
    internal val profileRepository: ProfileRepository,
) : ViewModel() {

    /**
     * Mutable state, written by the view model and its coroutines; screens see it only through
     * the mapped state below.
     */
    @JvmField internal val uiStateFlow: MutableStateFlow<AddressViewModelState> = MutableStateFlow(
        AddressViewModelState()
    )

    // Exposes the internal state as Idle while loading, Ready otherwise.
    val state: StateFlow<AddressState> = uiStateFlow.map {
        // isLoading wins over everything else, so addresses already held stay hidden and screens
        // see Idle until loading clears.
        when {
            it.isLoading -> AddressState.Idle
            else -> AddressState.Ready(
                userAddress = it.userAddress,
                locationAddress = it.locationAddress,
                requestPositionSettings = it.requestPositionSettings,
                navigateToUserAddress = it.navigateToUserAddress
            )
        }
    }.stateIn(
        scope   = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = uiStateFlow.value.let {
            // Repeats the mapping above on the current value, so state.value matches uiStateFlow
            // before the first emission; change both together.
            when {
                it.isLoading -> AddressState.Idle
                else -> AddressState.Ready(
                    userAddress = it.userAddress,
                    locationAddress = it.locationAddress,
                    requestPositionSettings = it.requestPositionSettings,
                    navigateToUserAddress = it.navigateToUserAddress
                )
            }
        }
    )
}
