package app.compte2

import app.parcours.ParcoursLambda
import app.parcours.ParcoursType
import com.fendedex.espaceclient.app.home.compte.HomeCompteViewModel

class SendActionContinuation(
    private val model: HomeCompteViewModel,
    private val action: ParcoursType
) {
    suspend fun execute() {
        // Sends a single item with no payload, using the site fetched when execute runs.
        model.actionSender.sendItems(
            listOf(ParcoursLambda(action, null)),
            model.change.fetchSite()
        )
    }
}
