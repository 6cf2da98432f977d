package com.fendedex.espaceclient.app.home.compte.informations

/**
 * Returns the complement-voie list for the current universe request, as the repository gives it.
 */
class ComplementVoieListContinuation(private val viewModel: InformationsViewModel) {

    suspend operator fun invoke(): List<GeocodingComplementVoie> {
        return viewModel.informationsRepository.getComplementVoieList(viewModel.universeRepository.getUniverseRequest())
    }

}
