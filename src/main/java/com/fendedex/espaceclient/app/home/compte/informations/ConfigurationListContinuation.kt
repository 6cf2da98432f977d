package com.fendedex.espaceclient.app.home.compte.informations

import ec.x0_2
import rm.f_2

class ConfigurationListContinuation(private val viewModel: InformationsViewModel) {

    suspend operator fun invoke() {
        // Request data

        val scope = x0_2.e0(viewModel)
        // The three list requests share one scope obtained from the view model.
        val countryRequest = f_2.a(scope) {
            CountryListContinuation(viewModel)()
        }
        val typeVoieRequest = f_2.a(scope) {
            TypeVoieListContinuation(viewModel)()
        }
        val complementVoieRequest = f_2.a(scope) {
            ComplementVoieListContinuation(viewModel)()
        }

        // Update state

        viewModel.formDataLiveData.k(
            InformationsViewModel.FormDataState.FormDataLoaded(
                countryList = countryRequest.w(),
                typeVoieList = typeVoieRequest.E(),
                complementVoieList = complementVoieRequest.E()
            )
        )
    }

}
