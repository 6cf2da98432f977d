/*
 * Saves the given address with a validity start date, then switches the address-details state to
 * disabled.
 */
package com.fendedex.espaceclient.app.home.compte.informations

import com.fendedex.espaceclient.model.geocoding.AddressDetails

class PostAddressSaveContinuation(private val details: AddressDetails, private val validityStartDate: String?, private val viewModel: InformationsViewModel) {

    suspend operator fun invoke() {
        details.dateDebutValiditeAdresse = validityStartDate
        viewModel.informationsRepository.postAddress(
            viewModel.universeRepository.getUniverseRequest(),
            details
        )
        // Reached only if postAddress returns normally, so a thrown error leaves the details state
        // unchanged.
        viewModel.addressDetailsLiveData.postValue(InformationsViewModel.AddressDetailsState.AddressDetailsDisabled)
    }

}
