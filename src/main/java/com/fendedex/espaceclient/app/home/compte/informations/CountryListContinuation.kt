package com.fendedex.espaceclient.app.home.compte.informations

/**
 * Returns the country list for the current universe request, as the repository gives it.
 */
class CountryListContinuation(private val viewModel: InformationsViewModel) {

    suspend operator fun invoke(): List<GeocodingCountry> {
        return viewModel.informationsRepository.getCountryList(viewModel.universeRepository.getUniverseRequest())
    }

}
