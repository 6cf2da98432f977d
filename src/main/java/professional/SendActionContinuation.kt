package professional

import com.fendedex.espaceclient.app.psv.appointment.result.list.ProfessionalViewModel
import parcours.ParcoursAction
import parcours.ParcoursType

/**
 * Reports one RECHERCHE_DE_PS action with no info, sent together with the site fetched just
 * before.
 */
internal suspend fun ProfessionalViewModel.sendAction() {
    val actionsRepository = actionsRepository
    val listOf = listOf(
        ParcoursAction(
            type = ParcoursType.RECHERCHE_DE_PS,
            info = null
        )
    )
    val site = universeRepository.fetchSite()
    actionsRepository.sendItems(listOf, site)
}
