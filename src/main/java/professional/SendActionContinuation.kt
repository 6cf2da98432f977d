/*
 * Builds a one-item list holding a RECHERCHE_DE_PS ParcoursItem with a null value, fetches the
 * site from the universe repository, and sends both to the actions repository.
 */
package professional

import com.fendedex.espaceclient.app.psv.appointment.result.list.ProfessionalViewModel
import parcours.ParcoursItem
import parcours.ParcoursType

internal suspend fun ProfessionalViewModel.sendAction() {
    val actionsRepository = actionsRepository
    val listOf = listOf(
        ParcoursItem(
            code = ParcoursType.RECHERCHE_DE_PS,
            valeur = null
        )
    )
    val site = universeRepository.getUniverseRequest()
    actionsRepository.sendItems(listOf, site)
}
