/*
 * Each journey step becomes an ActionDTO made of the step's enum name and its optional value, and
 * the whole list goes out for a site in one request.
 */
package remboursement

import app.documents.Site
import app.mock.ClientApi
import app.network.ServiceFactory
import com.fendedex.espaceclient.data.dto.actions.ActionDTO
import parcours.ParcoursItem
import parcours.ParcoursType

/**
 * Reports the user's journey steps to the backend (POST v1/actions).
 */
class RemboursementSenderImpl(private val serviceFactory: ServiceFactory<ClientApi>) : RemboursementSender {

    override suspend fun sendItem(item: ParcoursType, site: Site) {
        // Wraps the single step with a null value, so both entry points share one request path.
        sendItems(listOf(ParcoursItem(item, null)), site)
    }

    override suspend fun sendItems(list: List<ParcoursItem>, site: Site) {
        // valeur is passed through unchanged, null included, and an empty list still makes the
        // call.
        serviceFactory.create().postActions(site.value, list.map { ActionDTO(it.code.name, it.valeur) })
    }
}
