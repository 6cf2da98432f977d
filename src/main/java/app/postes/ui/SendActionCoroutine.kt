/*
 * Sends a one-item list for the given parcours type, with no extra data, together with the view
 * model's current universe request.
 */
package app.postes.ui

import com.fendedex.espaceclient.app.zalreren.postessoins.PostesSoinsViewModel
import parcours.ParcoursItem
import parcours.ParcoursType

suspend fun sendAction(viewModel: PostesSoinsViewModel, parcours: ParcoursType) {
    val items = listOf(ParcoursItem(parcours, null))
    val site = viewModel.universeRepository.getUniverseRequest()
    viewModel.actionsRepository.sendItems(items, site)
}
