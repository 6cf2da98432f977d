package app.compte2

import parcours.ParcoursItem
import parcours.ParcoursType
import com.fendedex.espaceclient.app.home.compte.HomeCompteViewModel

class SendActionContinuation(
    private val model: HomeCompteViewModel,
    private val action: ParcoursType,
    private val value: Int? = null,
) {
    suspend fun execute() {
        // Sends a single item with its optional value, using the site fetched when execute runs.
        model.actionsRepository.sendItems(
            listOf(ParcoursItem(action, value)),
            model.universeRepository.getUniverseRequest()
        )
    }
}
