/*
 * Finishes an address edit from the current details state. If that state holds an enabled address,
 * the address is stamped with the validity start date, posted and then disabled. In any other
 * state, editing is only disabled.
 */
package com.fendedex.espaceclient.app.home.compte.informations

import kotlinx.coroutines.CoroutineScope

class PostAddressSelectedContinuation(
    private val viewModel: InformationsViewModel,
    private val validityStartDate: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Get address details state

        val addressDetailsLiveData = viewModel.addressDetailsLiveData

        // Reads the current value directly, so a value that was posted but not yet applied on the
        // main thread is not seen here.
        when (val addressDetailsState = addressDetailsLiveData.value) {

            // POST address and update state

            is InformationsViewModel.AddressDetailsState.AddressDetailsEnabled -> {
                addressDetailsState.addressDetails.dateDebutValiditeAdresse = validityStartDate
                viewModel.informationsRepository.postAddress(
                    viewModel.universeRepository.getUniverseRequest(),
                    addressDetailsState.addressDetails
                )
                // Reached only when postAddress returns normally. If it throws, the state stays
                // enabled.
                addressDetailsLiveData.postValue(InformationsViewModel.AddressDetailsState.AddressDetailsDisabled)
            }

            // Update state

            else -> addressDetailsLiveData.postValue(InformationsViewModel.AddressDetailsState.AddressDetailsDisabled)

        }
    }

}
