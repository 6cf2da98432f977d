/*
 * Wraps one action as a parcours item with a null second value, fetches the universe request from
 * the view model, then sends both to the actions repository.
 */
package dalnorio

import com.fendedex.espaceclient.app.dalnoRio.DalnoRioViewModel
import parcours.ParcoursItem
import parcours.ParcoursType

class SendActionCoroutine(private val viewModel: DalnoRioViewModel, private val action: ParcoursType) {

    suspend fun invoke() {
        val items = listOf(ParcoursItem(action, null))

        val site = viewModel.universeRepository.getUniverseRequest()

        viewModel.actionsRepository.sendItems(items, site)
    }
}
