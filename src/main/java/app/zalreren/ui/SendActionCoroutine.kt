/*
 * Sends a single action item of the given type, with no extra data, for the current universe.
 */
package app.zalreren.ui

import parcours.ParcoursItem
import parcours.ParcoursType
import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel

internal suspend fun sendActionCoroutine(model: SimulerViewModel, it: ParcoursType) {
    model.actionsRepository.sendItems(listOf(ParcoursItem(it, null)), model.universeRepository.getUniverseRequest())
}
