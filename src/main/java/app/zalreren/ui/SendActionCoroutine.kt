package app.zalreren.ui

import com.fendedex.espaceclient.app.remboursement.ParcoursAction
import com.fendedex.espaceclient.app.zalreren.simulation.ParcoursType
import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel

private suspend inline fun sendActionCoroutine(model: SimulerViewModel, it: ParcoursType) {
    // Sends exactly one action with a null second value, tagged with the current universe.
    model.actionsRepository.sendItems(listOf(ParcoursAction(it, null)), model.universeRepository.getUniverseRequest())
}
