package com.fendedex.espaceclient.app.home.compte.informations

/**
 * Returns the type-voie list for the current universe request, as the repository gives it.
 */
class TypeVoieListContinuation(private val viewModel: InformationsViewModel) {

    suspend operator fun invoke(): List<GeocodingTypeVoie> {
        return viewModel.informationsRepository.getTypeVoieList(viewModel.universeRepository.getUniverseRequest())
    }

}
