/*
 * Fetches the street-complement options for the current universe request, one of the three lists
 * ConfigurationListContinuation loads together.
 */
package com.fendedex.espaceclient.app.home.compte.informations

import config.ConfigObject

class ComplementVoieListContinuation(private val viewModel: InformationsViewModel) {

    suspend operator fun invoke(): List<ConfigObject> {
        return viewModel.informationsRepository.getComplementVoies(viewModel.universeRepository.getUniverseRequest())
    }

}
