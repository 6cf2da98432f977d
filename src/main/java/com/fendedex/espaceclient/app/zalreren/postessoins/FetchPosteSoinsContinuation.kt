package com.fendedex.espaceclient.app.zalreren.postessoins

import app.postes.ui.PostUiItem
import kotlinx.coroutines.flow.update

// Loads the postes of the simulation tree and publishes them with their saved value and tooltip availability.
internal suspend fun PostesSoinsViewModel.fetchPosteSoins(posteId: String) {
    val site = universeRepository.getUniverseRequest()
    val arbre = arbreSimulationRepository.loadPostes(site, posteId)

    // Clears the loading flag and any previous error in the same update that publishes the postes.
    mutableState.update {
        it.copy(
            isLoading = false,
            postes = arbre.map { poste ->
                val icon = configurationRepository.getIcon(poste.idPoste)
                // An icon that is not a whole number becomes null; the tooltip flag is true
                // only when getTooltip returns non-null.
                PostUiItem(poste.idPoste, poste.libellePoste, icon?.toIntOrNull(), configurationRepository.getTooltip(poste.idPoste, null, null) != null)
            },
            error = null
        )
    }
}
