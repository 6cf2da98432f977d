package app.postes.ui

import com.fendedex.espaceclient.app.zalreren.postessoins.PostesSoinsViewModel
import app.auth.ParcoursItems
import app.auth.ParcoursType

/**
 * Sends one item for the given parcours, with a null second value, to the fetched site.
 */
suspend fun sendAction(viewModel: PostesSoinsViewModel, parcours: ParcoursType) {
    val items = listOf(ParcoursItems(parcours, null))
    val site = viewModel.universeRepository.fetchSite()
    viewModel.actionsRepository.sendItems(items, site)
}
