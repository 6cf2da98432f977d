/*
 * Fetches address predictions for the lower-cased query and publishes them as the search state; it
 * must be called on the main thread.
 */
package com.fendedex.espaceclient.app.home.compte.informations

import java.util.Locale

internal suspend fun InformationsViewModel.getAdressSuggestions(query: String) {
    val results = geocodingRepository.predictAddresses(query.lowercase(Locale.ROOT))
    addressSearchLiveData.value = InformationsViewModel.AddressSearchUIState(
        suggestions = results
    )
}
