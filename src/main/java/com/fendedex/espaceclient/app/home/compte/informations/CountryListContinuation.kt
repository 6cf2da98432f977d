/*
 * Fetches the country list for the current universe request, one of the three lists
 * ConfigurationListContinuation loads together.
 */
package com.fendedex.espaceclient.app.home.compte.informations

import config.ConfigObject

class CountryListContinuation(private val viewModel: InformationsViewModel) {

    suspend operator fun invoke(): List<ConfigObject> {
        return viewModel.informationsRepository.getCountries(viewModel.universeRepository.getUniverseRequest())
    }

}
