/*
 * Loads the country, street-type and street-complement lists and publishes them together as a
 * single FormDataLoaded form state.
 */
package com.fendedex.espaceclient.app.home.compte.informations

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async

class ConfigurationListContinuation(private val viewModel: InformationsViewModel) {

    suspend operator fun invoke() {
        // Request data

        val scope = viewModel.viewModelScope
        // All three requests start before any is awaited, so they run concurrently. If one throws,
        // its await rethrows here and no form state is posted.
        val countryRequest = scope.async {
            CountryListContinuation(viewModel)()
        }
        val typeVoieRequest = scope.async {
            TypeVoieListContinuation(viewModel)()
        }
        val complementVoieRequest = scope.async {
            ComplementVoieListContinuation(viewModel)()
        }

        // Update state

        viewModel.formDataLiveData.postValue(
            InformationsViewModel.FormDataState.FormDataLoaded(
                countryList = countryRequest.await(),
                typeVoieList = typeVoieRequest.await(),
                complementVoieList = complementVoieRequest.await()
            )
        )
    }

}
