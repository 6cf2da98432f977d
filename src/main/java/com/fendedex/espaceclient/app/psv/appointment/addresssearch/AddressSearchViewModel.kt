/*
 * Holds the address search screen state: a mutable flow that starts with an empty list and is
 * exposed as a read-only state flow. The dispatcher and geocoding repository are internal so that
 * code in this module can use them.
 */
package com.fendedex.espaceclient.app.psv.appointment.addresssearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.geocoding.GeocodingRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import location.LocationDataSource
import addresssearch.AddressSearchUiState

class AddressSearchViewModel(
    internal val dispatcher: CoroutineDispatcher,
    internal val geocodingRepository: GeocodingRepository,
    private val locationRepository: LocationDataSource
) : ViewModel() {

    internal val uiStateFlow = MutableStateFlow(
        AddressSearchUiState(emptyList())
    )
    /**
     * Eagerly starts collecting at once in viewModelScope, so state follows uiStateFlow from
     * creation onward.
     */
    val state = uiStateFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        uiStateFlow.value
    )
}
